/*
 * Three change kinds, so one observer can tell an edited, added or removed serie apart.
 */
package series

/**
 * What was done to one serie of the series editor, in the order the editor's observer reads.
 */
enum class SerieAction {
    EDIT, ADD, REMOVE
}
