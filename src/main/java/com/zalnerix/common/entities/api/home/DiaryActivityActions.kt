/*
 * Ties each kind of diary entry to the numeric id the server sends for it.
 */
package com.zalnerix.common.entities.api.home

/** What a diary entry opens: a class of the timetable, a video call, an induction task or a service. */
enum class DiaryActivityActions(val id: Int) {
    /**
     * The ids start at 1, so compare an entry's action with id and never with ordinal.
     */
    ACTIVITY(1), ACTIVITY_TO_WEB(2), INDUCTION_TASK(3), SERVICE(4)
}
