package app.fragments.account

/** A value observed once: the first read takes it, later reads get null. */
class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandles(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
