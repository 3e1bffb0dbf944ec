/*
 * Shortens a stack trace by finding blocks of frames that repeat right after themselves, using a
 * map from each frame to the index where it was last recorded. Output is gathered in a scratch
 * array the size of the input and copied to an exact-size array at the end; the input array itself
 * comes back when nothing was dropped.
 */
package app.core;

import java.util.HashMap;

public final class TrimmedStackTraceFilter implements StackTraceTrimmer {
    public final int maxRepeats;

    public TrimmedStackTraceFilter(int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }

    // Collapses consecutively repeated blocks of frames, keeping at most maxRepeats copies of each block.
    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] elements) {
        // Keys rely on StackTraceElement.equals and hashCode, so identical frames share one entry
        // holding their latest recorded index.
        HashMap map = new HashMap();
        StackTraceElement[] traceElements = new StackTraceElement[elements.length];
        int i = 0;
        int size = 0;
        // Counts copies of the current repeated block already in the output, first occurrence
        // included; only a frame copied singly resets it to 1, so consecutive matched blocks share
        // one count.
        int repeats = 1;
        while (i < elements.length) {
            StackTraceElement key = elements[i];
            Integer matchStartIndex = (Integer) map.get(key);
            boolean match = false;
            int lastIndex = i;
            if (matchStartIndex != null) {
                int currentStartIndex = matchStartIndex.intValue();
                // Distance back to the earlier occurrence, taken as the length of a candidate
                // block: frames a, b then a at index 2 give 2 - 0 = 2.
                int matchBlockLength = i - currentStartIndex;

                // The candidate block must fit before the end of the trace; otherwise the frame is
                // copied singly.
                if (i + matchBlockLength <= elements.length) {
                    boolean isEqual = true;
                    for (int skipIndex = 0; skipIndex < matchBlockLength; skipIndex++) {
                        isEqual = elements[currentStartIndex + skipIndex].equals(elements[i + skipIndex]);
                        if (!isEqual) break;
                    }
                    if (isEqual) {
                        int skipStartIndex = i;
                        int skippedElementsCount = skipStartIndex - matchStartIndex.intValue();
                        // With maxRepeats 1 on a,b,a,b,a,b,c both repeated a,b blocks are dropped,
                        // giving a,b,c; with maxRepeats 2 the first repeat is kept, giving
                        // a,b,a,b,c.
                        if (repeats < this.maxRepeats) {
                            System.arraycopy(elements, skipStartIndex, traceElements, size, skippedElementsCount);
                            size += skippedElementsCount;
                            repeats++;
                        }
                        // Jumps past the whole matched block whether or not it was copied.
                        lastIndex = i + skippedElementsCount - 1;
                        match = true;
                    }
                }
            }
            if (!match) {
                traceElements[size] = elements[i];
                size++;
                repeats = 1;
            }
            // Only the frame at a block's start has its index updated; frames inside a skipped
            // block keep their earlier indexes.
            map.put(key, i);
            i = lastIndex + 1;
        }

        StackTraceElement[] filteredTraceElements = new StackTraceElement[size];
        System.arraycopy(traceElements, 0, filteredTraceElements, 0, size);
        // Because the input is returned when nothing shrank, callers may get the very same array
        // back.
        return (size < elements.length) ? filteredTraceElements : elements;
    }

    public TrimmedStackTraceFilter() {
        // With 1, every repeat of a block is dropped and only its first occurrence stays.
        this(1);
    }
}
