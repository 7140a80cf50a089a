/*
 * The cards of the diary home, numbered 0 to 6 with no gaps or repeats, one number per card.
 */
package com.zalnerix.common.entities.uimodel.diary

/** The cards of the diary home; value is the card's view type in DiaryAdapter. */
enum class DiaryComponentEnum(val value: Int) {
    ASSISTANT(0), WEIGHT(1), TRAINING(2), DIET(3), DIARY(4), CHAT(5), SHOP(6)
}
