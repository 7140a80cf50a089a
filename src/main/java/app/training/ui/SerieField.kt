package app.training.ui

/**
 * The fields of a series that can be shown or edited.
 */
enum class SerieField {
    REP, LOAD, KILOGRAM, WEIGHT, DURATION, TIME, EXECUTION_TIME, PAUSE, REST_TIME, DISTANCE, DATE, HOUR
}
