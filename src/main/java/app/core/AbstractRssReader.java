/*
 * Holds scratch arrays and static helpers for decoding bar widths in a one-dimensional reader.
 * Subclasses fill the count and rounding-error arrays. The two adjust helpers then move one module
 * count up or down, toward the width with the largest or smallest error. A separate ratio test
 * screens four candidate widths.
 */
package app.core;

public abstract class AbstractRssReader extends OneDReader {
    public final int[] oddCounts = new int[4];
    public final int[] dataCharacterCounts = new int[8];
    public final float[] oddRoundingErrors = new float[4];
    public final float[] evenRoundingErrors = new float[4];
    /**
     * Sized to half of dataCharacterCounts, so it has 4 slots, matching evenCountsLast.
     */
    public final int[] oddCountsLast = new int[dataCharacterCounts.length / 2];
    public final int[] evenCountsLast = new int[dataCharacterCounts.length / 2];

    /**
     * Finds the smallest rounding error and decrements the count at that index; on ties the
     * earliest index wins. The loop runs to count.length, so roundingError must be at least that
     * long, and an empty roundingError throws on index 0.
     */
    public static void decrementMinimumError(int[] count, float[] roundingError) {
        int minInd = 0;
        float minVal = roundingError[0];
        for (int ind = 1; ind < count.length; ind++) {
            float error = roundingError[ind];
            if (error < minVal) {
                minVal = error;
                minInd = ind;
            }
        }
        count[minInd]--;
    }

    /**
     * Mirror of decrementMinimumError: increments the count whose rounding error is largest, with
     * ties again kept at the earliest index.
     */
    public static void incrementMaximumError(int[] count, float[] roundingError) {
        int maxInd = 0;
        float maxVal = roundingError[0];
        for (int ind = 1; ind < count.length; ind++) {
            float error = roundingError[ind];
            if (error > maxVal) {
                maxVal = error;
                maxInd = ind;
            }
        }
        count[maxInd]++;
    }

    /**
     * Accepts four widths when the first two make up between 19/24 (about 0.79) and 25/28 (about
     * 0.89) of the total, and the largest width is under ten times the smallest. Example: 11,9,2,2
     * gives 20/24 ≈ 0.83, and 11 < 2*10, so it returns true.
     */
    public static boolean isFinderRatio(int[] finderPattern) {
        int firstTwoSum = finderPattern[0] + finderPattern[1];
        float ratio = ((float) firstTwoSum) / (finderPattern[2] + firstTwoSum + finderPattern[3]);
        if (ratio >= 19.0f / 24.0f && ratio <= 25.0f / 28.0f) {
            int maxVal = Integer.MIN_VALUE;
            int minVal = Integer.MAX_VALUE;
            for (int val : finderPattern) {
                if (val > maxVal) {
                    maxVal = val;
                }
                if (val < minVal) {
                    minVal = val;
                }
            }
            if (maxVal < minVal * 10) {
                return true;
            }
        }
        return false;
    }
}
