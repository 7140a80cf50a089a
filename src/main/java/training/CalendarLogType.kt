/*
 * Four constants; their ordinals follow declaration order, from SESSION at 0.
 */
package training

/** What a calendar log is: a routine session, a center class, a sport or a machine workout. */
enum class CalendarLogType {
    SESSION, CLASSES, SPORT, WORKOUT
}
