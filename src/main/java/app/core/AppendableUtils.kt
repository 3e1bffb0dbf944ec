package app.core

/**
 * Append specified CharSequence values to [this] appendable.
 * @param value: Specified CharSequence to append to [this] appendable
 * @return: Appendable with all values appended.
 */
public fun <T : Appendable> T.append(vararg value: CharSequence): T {
    // Values are appended in argument order. With no arguments the receiver is returned unchanged.
    for (item in value) append(item)
    return this
}

/**
 * Appends a particular element as the given transformed value.
 * @param element: Item To append as transformed element.
 * @param transform: Transform function.
 */
public fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        // A transform, when given, is used even for null or CharSequence elements.
        transform != null -> append(transform.invoke(element))
        // Per Appendable, a null CharSequence is appended as the text "null".
        element == null || element is CharSequence -> append(element as? CharSequence)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * Appends the given range of CharSequence from start inclusive to to exclusive to [this]
 * @param value: The target range of CharSequence.
 * @param startIndex: The start range of CharSequence.
 * @param endIndex: The end range of CharSequence.
 *
 * @return: the appendable returned by the append call.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Appendable> T.appendRange(value: CharSequence, startIndex: Int, endIndex: Int): T {
    // Appendable.append returns Appendable, so the cast gives back the receiver's type. For
    // example, "hello" with 1 and 3 appends "el".
    return append(value, startIndex, endIndex) as T
}
