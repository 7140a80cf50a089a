package chatclient

/** The chat connection's state; the conversation screen reads its ordinal (0 connect first, 2 send). */
enum class ConnectionState { DISCONNECT, CONNECTING, CONNECTED }
