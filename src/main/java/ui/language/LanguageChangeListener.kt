package ui.language

/**
 * Listener notified when a language is picked from the list.
 */
interface LanguageChangeListener {

    /**
     * Invoked when this language is selected
     */
    fun onLanguageSelected(language: String)
}
