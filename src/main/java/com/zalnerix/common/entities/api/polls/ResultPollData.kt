/*
 * Bundles a poll with its send, skip and close callbacks; send may be null, so a poll can have no
 * send action.
 */
package com.zalnerix.common.entities.api.polls

/** A poll to show, with what its send, skip and close do. */
class ResultPollData(
    val pollDataItem: PollDataItem,
    val onClickSendCustomPoll: OnSendCustomPollListener?,
    val onClickSkipPoll: OnSkipPollListener,
    val onClickClose: OnClosePollListener
)

/**
 * A fun interface, so a lambda can be passed as the listener.
 */
fun interface OnSendCustomPollListener {
    fun onSendCustomPoll(params: ParamsAnswerPoll)
}

/**
 * Receives the id of the poll being skipped.
 */
fun interface OnSkipPollListener {
    fun onClickSkipPoll(idPoll: Int)
}

/**
 * Receives the id of the poll being closed.
 */
fun interface OnClosePollListener {
    fun onClick(idPoll: Int)
}
