package app.ui.search

/**
 * Envuelve un callback (Boolean) -> Unit en una lambda nueva que le reenvía el valor.
 */
fun BooleanCallbackAdapter(callback: (Boolean) -> Unit): (Boolean) -> Unit {
    // Each call builds a new lambda object, even when given the same callback.
    return { value -> callback(value) }
}
