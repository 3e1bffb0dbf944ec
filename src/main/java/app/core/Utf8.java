/*
 * UTF-8 helpers: one computes the encoded byte length of a char sequence, one encodes a sequence
 * into a region of a byte array, and one inspects a trailing partial sequence. A shared
 * Utf8Processor handles validity checks. The length and encoding methods each walk the input once,
 * taking a fast path over a leading ASCII run before handling multi-byte characters. Both throw
 * UnpairedSurrogateException for a surrogate that has no partner.
 */
package app.core;

public final class Utf8 {
  public static final Utf8Processor processor;

  static {
    if (UnsafeSupport.unsafeEnabled && UnsafeSupport.platformSupported) {
      int version = PlatformVersion.version;
    }
    processor = new Utf8Processor();
  }

  public static boolean isValid(byte[] bytes, int index, int size) {
    // Delegates to the shared processor and treats a returned state of 0 as valid.
    return processor.partialState(bytes, index, size) == 0;
  }

  public static int partialState(byte[] bytes, int index, int limit) {
    // index is the position just after the lead byte, and limit - index counts the trailing bytes
    // from 0 to 2; any other count throws AssertionError. The method returns -1 when a byte rules
    // out an incomplete sequence. That happens when the lead is above -12 or a trailing byte is
    // above -65, meaning it is not a continuation byte. Otherwise it returns the bytes packed from
    // low to high.
    int byte0 = bytes[index - 1];
    switch (limit - index) {
      case 0: {
        return byte0 > -12 ? -1 : byte0;
      }
      case 1: {
        byte byte1 = bytes[index];
        return byte0 > -12 || byte1 > -65 ? -1 : byte0 ^ byte1 << 8;
      }
      case 2: {
        byte byte1 = bytes[index];
        byte byte2 = bytes[index + 1];
        return byte0 > -12 || byte1 > -65 || byte2 > -65 ? -1 : byte1 << 8 ^ byte0 ^ byte2 << 16;
      }
    }
    throw new AssertionError();
  }

  public static int encodedLength(CharSequence sequence) {
    int utf16Length = sequence.length();
    int extra = 0;
    int i;
    // Skip the leading ASCII run, which encodes one byte per char.
    for (i = 0; i < utf16Length && sequence.charAt(i) < '\u0080'; i++) {}
    int utf8Length = utf16Length;
    while (i < utf16Length) {
      char c = sequence.charAt(i);
      if (c < '\u0800') {
        // (127 - c) >>> 31 is 1 when c is above 127 and 0 otherwise, which adds the second byte of
        // a two-byte char without a branch. For example, 'é' (0xE9) adds 1, so "aé" gives a length
        // of 3.
        utf8Length += 127 - c >>> 31;
        i++;
        continue;
      }
      // From the first char at or above 0x800, this loop handles the rest of the input. Each such
      // char adds 2, for three bytes in all. A valid surrogate pair adds 2 for its two chars and
      // skips the low one, for four bytes.
      int length = sequence.length();
      for (; i < length; i++) {
        char c1 = sequence.charAt(i);
        if (c1 < '\u0800') {
          extra += 127 - c1 >>> 31;
        } else {
          extra += 2;
          if (c1 >= '\ud800' && c1 <= '\udfff') {
            if (Character.codePointAt(sequence, i) < 65536) {
              throw new UnpairedSurrogateException(i, length);
            }
            i++;
          }
        }
      }
      utf8Length += extra;
      break;
    }
    // An overflowing sum wraps negative and so drops below utf16Length. The message adds 2^32 back
    // to show the true length.
    if (utf8Length < utf16Length) {
      throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
    }
    return utf8Length;
  }

  public static int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
    int utf16Length = in.length();
    int limit = length + offset;
    int i;
    for (i = 0; i < utf16Length; i++) {
      // ASCII fast path: copies chars below 0x80 directly as bytes while they fit before limit.
      int index = i + offset;
      if (index >= limit) {
        break;
      }
      char c = in.charAt(i);
      if (c >= '\u0080') {
        break;
      }
      out[index] = (byte) c;
    }
    int j;
    // All input was ASCII and fit, so the end index follows directly from the length.
    if (i == utf16Length) {
      j = offset + utf16Length;
    } else {
      j = offset + i;
      for (; i < utf16Length; i++) {
        char c = in.charAt(i);
        if (c < '\u0080' && j < limit) {
          out[j] = (byte) c;
          j++;
        } else if (c < '\u0800' && j <= limit - 2) {
          // Two-byte form: for example, 'é' (0xE9) is written as 0xC3 and then 0xA9.
          out[j] = (byte) (c >>> 6 | 0x3c0);
          out[j + 1] = (byte) (c & 0x3f | 0x80);
          j += 2;
        } else {
          // Entered for any surrogate, or when fewer than three bytes remain. A surrogate pair
          // needs four free bytes to be written.
          if (c >= '\ud800' && c <= '\udfff' || j > limit - 3) {
            if (j <= limit - 4) {
              int next = i + 1;
              if (next != in.length()) {
                char low = in.charAt(next);
                if (Character.isSurrogatePair(c, low)) {
                  int codePoint = Character.toCodePoint(c, low);
                  out[j] = (byte) (codePoint >>> 18 | 0xf0);
                  out[j + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                  out[j + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                  out[j + 3] = (byte) (codePoint & 0x3f | 0x80);
                  j += 4;
                  i = next;
                  continue;
                }
                i = next;
              }
              throw new UnpairedSurrogateException(--i, utf16Length);
            }
            if (c >= '\ud800' && c <= '\udfff') {
              int next = i + 1;
              if (next == in.length() || !Character.isSurrogatePair(c, in.charAt(next))) {
                throw new UnpairedSurrogateException(i, utf16Length);
              }
            }
            // A char that is not a surrogate, or a valid pair, but has no room left is reported as
            // ArrayIndexOutOfBoundsException.
            throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + j);
          }
          out[j] = (byte) (c >>> 12 | 0x1e0);
          out[j + 1] = (byte) (c >>> 6 & 0x3f | 0x80);
          out[j + 2] = (byte) (c & 0x3f | 0x80);
          j += 3;
        }
      }
    }
    // Returns the index one past the last byte written, not a count; subtract offset to get the
    // number of bytes.
    return j;
  }
}
