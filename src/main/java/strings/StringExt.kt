package strings

/** The text with its first letter in upper case: "good" gives "Good". */
fun String.capitalized(): String = replaceFirstChar { it.uppercaseChar() }
