/*
 * Static helpers around Gson's JSON element adapter. parse reads one value from a JsonReader and
 * maps low-level exceptions onto Gson's unchecked parse exceptions. write sends an element to a
 * JsonWriter through the same adapter. writerForAppendable adapts any Appendable to a Writer.
 * AppendableWriter forwards every call straight to its Appendable and reuses one CharSequence
 * wrapper for char-array writes.
 */
package app.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

public final class JsonElements {

    /**
     * Throwing here means the class can't be instantiated, even by reflection.
     */
    private JsonElements() {
        throw new UnsupportedOperationException();
    }

    public static JsonElement parse(final JsonReader reader) throws JsonParseException {
        // Set to true only once peek() has found a first token. This is what tells an empty
        // document apart from one cut off partway through.
        boolean success = false;
        try {
            reader.peek();
            success = true;
            return JsonAdapters.JSON_ELEMENT.read(reader);
        } catch (final EOFException e) {
            // End of input before the first token means an empty document.
            if (success) {
                // EOF after the first token means truncated input, so it is reported as a syntax
                // error.
                throw new JsonSyntaxException(e);
            } else {
                return JsonNullElement.INSTANCE;
            }
        } catch (final MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (final IOException e) {
            throw new JsonIOException(e);
        } catch (final NumberFormatException e) {
            // Numbers the reader can't convert count as syntax errors, not as I/O failures.
            throw new JsonSyntaxException(e);
        }
    }

    public static void write(final JsonElement jsonElement, final JsonWriter jsonWriter) throws IOException {
        JsonAdapters.JSON_ELEMENT.write(jsonWriter, jsonElement);
    }

    public static Writer writerForAppendable(final Appendable appendable) {
        // A Writer is returned as is, so its own close and flush still apply. Only other
        // Appendables get wrapped.
        if (appendable instanceof Writer) {
            return (Writer) appendable;
        } else {
            return new AppendableWriter(appendable);
        }
    }

    public static final class AppendableWriter extends Writer {
        public final Appendable appendable;
        public final CharSequenceBuffer charBuffer;

        public AppendableWriter(final Appendable appendable) {
            this.charBuffer = new CharSequenceBuffer();
            this.appendable = appendable;
        }

        /**
         * A no-op, so closing this wrapper never closes the Appendable; the caller keeps that
         * responsibility.
         */
        @Override
        public void close() {
        }

        /**
         * A no-op for the same reason: the Appendable is never flushed through this wrapper.
         */
        @Override
        public void flush() {
        }

        @Override
        public void write(int i) throws IOException {
            appendable.append((char) i);
        }

        @Override
        public void write(final String str, final int off, final int len) throws IOException {
            Objects.requireNonNull(str);
            // Appendable takes an end index rather than a length, hence off + len. For example,
            // off 2 and len 3 append indices 2 to 4.
            appendable.append(str, off, off + len);
        }

        @Override
        public Writer append(final CharSequence charSequence) throws IOException {
            appendable.append(charSequence);
            return this;
        }

        @Override
        public Writer append(final CharSequence charSequence, final int start, final int end) throws IOException {
            appendable.append(charSequence, start, end);
            return this;
        }

        @Override
        public void write(final char[] chars, final int off, final int len) throws IOException {
            // Points the shared buffer at the caller's array without copying it. It also clears
            // the string cached from the previous array, so toString can't return stale text.
            this.charBuffer.chars = chars;
            this.charBuffer.cachedString = null;
            appendable.append(charBuffer, off, off + len);
        }

        /** Reusable view of a char array as a CharSequence. */
        public static final class CharSequenceBuffer implements CharSequence {
            public char[] chars;
            /**
             * Built lazily from the whole array, and reset on each char-array write.
             */
            public String cachedString;

            private CharSequenceBuffer() {
                super();
            }

            @Override
            public char charAt(final int index) {
                return chars[index];
            }

            @Override
            public int length() {
                // Always the full array length. The offset and length of a write reach the
                // Appendable as the start and end arguments of append.
                return chars.length;
            }

            @Override
            public CharSequence subSequence(final int start, final int end) {
                // Copies only the requested range into a new String; it doesn't use the cached
                // string.
                return new String(chars, start, end - start);
            }

            @Override
            public String toString() {
                if (cachedString == null) {
                    cachedString = new String(chars);
                }
                return cachedString;
            }

        }

    }

}
