package app.core;

/**
 * Thrown when a surrogate character at the given index has no matching partner.
 */
public final class UnpairedSurrogateException extends IllegalArgumentException {

    public UnpairedSurrogateException(int index, int size) {
        // The message joins the index and the size with the two given fragments.
        super(IndexMessages.format(index, size, "Unpaired surrogate at index ", " of "));
    }
}
