/*
 * The three tones a result dialog can take, set through ResultData's level.
 */
package com.zalnerix.common.entities.uimodel.commons

/** Tone of a result dialog, shown by the colour of its icon. */
enum class LevelResultScreen {
    SUCCESS,
    WARNING,
    ERROR
}
