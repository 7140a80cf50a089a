package app.util

/** A name from the server, shown as is; missing becomes empty. */
fun String?.fixString(): String = this.orEmpty()
