package state

/** Outcome of the launch's token check. */
enum class LaunchResult {
    /** This version is no longer accepted: update first. */
    UPDATER,

    /** No valid session: sign in. */
    LOGIN,

    /** The stored session is valid. */
    HOME
}
