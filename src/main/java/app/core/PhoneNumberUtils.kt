package app.core

/** This text without its first character when that is [char], e.g. "0912" to "912". */
fun String.removeCharIfStartsWith(char: Char): String = if (startsWith(char)) substring(1) else this
