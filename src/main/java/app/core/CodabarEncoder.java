/*
 * Turns a Codabar string into a row of modules for LinearBarcodeWriter, where true is a bar and
 * false is a space. It first checks the start and end guards or adds them, then sums each
 * character's width to size the array. Finally it writes each character as seven elements taken
 * from CodabarTables, with a one-module gap after each character except the last.
 */
package app.core;

public final class CodabarEncoder extends LinearBarcodeWriter {

    public static final char[] abcdGuards = {'A', 'B', 'C', 'D'};

    /**
     * A string that starts with one of these must also end with one of these; mixing them with A
     * to D guards is rejected.
     */
    public static final char[] tnGuards = {'T', 'N', '*', 'E'};

    public static final char[] separators = {'/', ':', '+', '.'};

    public static final char defaultGuard = abcdGuards[0];

    @Override
    public boolean[] encode(String s) {
        String contents = s;
        char guard;
        int i;
        int length = s.length();
        // Strings of 0 or 1 characters are wrapped in A guards without any guard checks, so ""
        // becomes "AA" and "5" becomes "A5A".
        if (length < 2) {
            char startGuard = defaultGuard;
            contents = startGuard + s + startGuard;
        } else {
            char start = Character.toUpperCase(s.charAt(0));
            char end = Character.toUpperCase(s.charAt(s.length() - 1));
            boolean startIsAbcd = CodabarTables.arrayContains(abcdGuards, start);
            boolean endIsAbcd = CodabarTables.arrayContains(abcdGuards, end);
            boolean startIsTn = CodabarTables.arrayContains(tnGuards, start);
            boolean endIsTn = CodabarTables.arrayContains(tnGuards, end);
            // Guards are compared after upper-casing, but the string keeps its case, so "a12b"
            // passes unchanged and is upper-cased only while its modules are written.
            if (startIsAbcd) {
                if (!endIsAbcd) {
                    throw new IllegalArgumentException("Invalid start/end guards: ".concat(s));
                }
            } else if (startIsTn) {
                if (!endIsTn) {
                    throw new IllegalArgumentException("Invalid start/end guards: ".concat(s));
                }
            } else if (endIsAbcd || endIsTn) {
                throw new IllegalArgumentException("Invalid start/end guards: ".concat(s));
            } else {
                guard = defaultGuard;
                contents = guard + s + guard;
            }
        }

        // Start and end guards take 20 modules; each inner character adds 9 or 10.
        int width = 20;
        for (i = 1; i < contents.length() - 1; i++) {
            if (Character.isDigit(contents.charAt(i)) || contents.charAt(i) == '-' || contents.charAt(i) == '$') {
                width += 9;
            } else if (CodabarTables.arrayContains(separators, contents.charAt(i))) {
                width += 10;
            } else {
                // Letters are rejected between the guards, guard letters included, as is any
                // symbol outside the two groups.
                throw new IllegalArgumentException("Cannot encode : '" + contents.charAt(i) + '\'');
            }
        }

        // One gap module sits between each pair of characters. For "A123A" the width is 20 + 3 * 9
        // = 47, and the array holds 4 + 47 = 51 modules.
        boolean[] result = new boolean[(contents.length() - 1) + width];
        int position = 0;
        for (int index = 0; index < contents.length(); index++) {
            char character = Character.toUpperCase(contents.charAt(index));
            // The alternative guards T, N, * and E are written as A, B, C and D.
            if (index == 0 || index == contents.length() - 1) {
                if (character != '*') {
                    if (character != 'E') {
                        if (character != 'N') {
                            if (character == 'T') {
                                character = 'A';
                            }
                        } else {
                            character = 'B';
                        }
                    } else {
                        character = 'D';
                    }
                } else {
                    character = 'C';
                }
            }
            int lookupIndex = 0;
            int encoding = 0;
            while (true) {
                char[] alphabet = CodabarTables.ALPHABET;
                if (lookupIndex >= alphabet.length) {
                    lookupIndex = 0;
                    break;
                } else if (character == alphabet[lookupIndex]) {
                    // The table index links the character to its seven-bit pattern in
                    // CHARACTER_ENCODINGS.
                    encoding = CodabarTables.CHARACTER_ENCODINGS[lookupIndex];
                    break;
                } else {
                    lookupIndex++;
                }
            }
            // Seven alternating bars and spaces; a set bit makes the element two modules wide.
            int element = 0;
            int wideCount = 0;
            boolean color = true;
            while (true) {
                if (element >= 7) {
                    break;
                }
                result[position] = color;
                position++;
                // Bits are read from bit 6 down to bit 0, one per element. wideCount lets a set
                // bit write exactly one extra module of the same color before the color switches,
                // so a pattern with two set bits fills 9 modules.
                if (((encoding >> (6 - element)) & 1) == 0 || wideCount == 1) {
                    color = !color;
                    element++;
                    wideCount = 0;
                } else {
                    wideCount++;
                }
            }
            // No gap follows the last character, which is why the array length adds one less than
            // the character count.
            if (index < contents.length() - 1) {
                result[position] = false;
                position++;
            }
        }
        return result;
    }
}
