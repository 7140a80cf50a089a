/*
 * Ignores its argument and always returns null.
 */
package app.ui.search

object NullResultFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
