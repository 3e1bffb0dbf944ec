package app.core

/** The text with its digits written in Persian. */
fun String.getPersianMessage(): String = map { if (it in '0'..'9') '۰' + (it - '0') else it }.joinToString("")

fun List<String>.getPersianMessage(): List<String> = map { it.getPersianMessage() }
