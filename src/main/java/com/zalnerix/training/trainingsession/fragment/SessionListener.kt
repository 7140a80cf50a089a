/*
 * Callback contract for the sessions list: the listener receives either a picked index or a close.
 */
package com.zalnerix.training.trainingsession.fragment

/**
 * What the routine's sessions list reports: a session picked, by its index in the sessions, or the
 * list closed.
 */
interface SessionListener {
    fun onSessionSelected(session: Int)
    fun onClose()
}
