/*
 * PollFragment implements this, and each action there ends by dismissing the dialog.
 */
package navigation2

/** The custom poll's send, skip and close. */
interface CustomPollActionListener {
    fun onClickPollSend()

    fun onClickPollSkip()

    fun onClickPollClose()
}
