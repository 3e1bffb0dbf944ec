package app.core

/** Turns a value into the text stored in one column and back. */
interface StringConverter<T> {
    fun to(raw: String): T

    fun from(data: T): String
}
