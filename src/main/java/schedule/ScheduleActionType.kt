/*
 * Actions on a class, each handled by its own branch of ScheduleFragment.onScheduleAction.
 */
package schedule

enum class ScheduleActionType {
    ADD_TO_WAITING_LIST,
    CANCEL_TO_WAITING_LIST,
    CANCEL_BOOKING,
    SHOW_DESCRIPTION
}
