/*
 * Steps through the string in the given zzat's field a one character at a time, returning each
 * character as a new zzat built from a one-character string.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzat;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterates over the characters of the given string, yielding each as a new value.
public final class StringCharIterator implements Iterator {
    public final zzat string;
    public int index;

    public StringCharIterator(zzat string) {
        this.string = string;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return index < string.a.length();
    }

    @Override
    public final Object next() {
        int current = this.index;
        zzat source = this.string;
        if (current < source.a.length()) {
            // index moves past the character before it is returned. For "ab", next yields "a" and
            // then "b"; after that hasNext is false and next throws NoSuchElementException.
            this.index = current + 1;
            String character = String.valueOf(source.a.charAt(current));
            return new zzat(character);
        }
        throw new NoSuchElementException();
    }
}
