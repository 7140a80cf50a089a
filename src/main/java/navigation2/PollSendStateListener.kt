/*
 * One callback; implementers switch their send control on or off from the flag.
 */
package navigation2

/** Told whether a custom poll can be sent (every question answered). */
interface PollSendStateListener {
    fun onSendStateChanged(enabled: Boolean)
}
