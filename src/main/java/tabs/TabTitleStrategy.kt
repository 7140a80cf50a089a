/*
 * Titles each tab with its page number, counting from one.
 */
package tabs

import com.google.android.material.tabs.TabLayoutMediator

/** The questionnaire's tabs: each page by its number. */
object TabTitleStrategy {
    @JvmField
    val DEFAULT = TabLayoutMediator.TabConfigurationStrategy { tab, position -> tab.text = (position + 1).toString() }
}
