/*
 * Converts a luminance image into a black-and-white bit matrix using local thresholds. Images of
 * at least 40x40 pixels are split into 8x8 blocks. Each block gets a black point from its mean,
 * or, when the block is flat, from its minimum and its neighbours. Each pixel is then compared
 * with the mean black point of the 5x5 blocks around its own block. Smaller images use the
 * parent's global histogram result. The matrix is kept in cachedMatrix, so later calls on the same
 * instance return it without recomputing.
 */
package app.core;

import com.google.zxing.NotFoundException;

public final class BlackMatrixBinarizer extends GlobalHistogramBinarizer {
    /**
     * Null until the first getBlackMatrix call fills it. An instance made by createBinarizer
     * starts with it unset.
     */
    public BitMatrix cachedMatrix;

    public BlackMatrixBinarizer(LuminanceSource source) {
        super(source);
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new BlackMatrixBinarizer(source);
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        BitMatrix cached = this.cachedMatrix;
        if (cached != null) {
            return cached;
        }
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();
        // small images fall back to the global histogram
        if (width >= 40 && height >= 40) {
            byte[] luminances = source.getMatrix();
            // 8x8 pixel blocks, a partial block at an edge counts as a whole one
            int subWidth = width >> 3;
            if ((width & 7) != 0) {
                subWidth++;
            }
            int subHeight = height >> 3;
            if ((height & 7) != 0) {
                subHeight++;
            }
            int maxYOffset = height - 8;
            // Block origins are clamped so an edge block never reads past the image. For width 45
            // there are 6 block columns (45 >> 3 = 5, plus one for the 5 leftover pixels). The
            // last column starts at min(40, 37) = 37 and overlaps its neighbour.
            int maxXOffset = width - 8;
            int[][] blackPoints = new int[subHeight][subWidth];
            for (int y = 0; y < subHeight; y++) {
                int yOffset = Math.min(y << 3, maxYOffset);
                for (int x = 0; x < subWidth; x++) {
                    int xOffset = Math.min(x << 3, maxXOffset);
                    int sum = 0;
                    int min = 255;
                    int max = 0;
                    for (int yy = 0, offset = yOffset * width + xOffset; yy < 8; yy++, offset += width) {
                        for (int xx = 0; xx < 8; xx++) {
                            int pixel = luminances[offset + xx] & 0xff;
                            sum += pixel;
                            if (pixel < min) {
                                min = pixel;
                            }
                            if (pixel > max) {
                                max = pixel;
                            }
                        }
                        // enough contrast already: only the sum of the remaining rows is needed
                        if (max - min > 24) {
                            // The leading yy++ skips the row just scanned. This loop runs yy up to
                            // 8, so the outer loop's own increment then ends the block too.
                            for (yy++, offset += width; yy < 8; yy++, offset += width) {
                                for (int xx = 0; xx < 8; xx++) {
                                    sum += luminances[offset + xx] & 0xff;
                                }
                            }
                        }
                    }
                    // Shifting by 6 divides by 64, the number of pixels in a block, which gives
                    // the block's mean luminance.
                    int average = sum >> 6;
                    if (max - min <= 24) {
                        // low-contrast block: treat as background unless the neighbours are darker
                        average = min / 2;
                        // Blocks in the first row or column have no neighbour values yet, so they
                        // keep min / 2. Example: min 120 with up 140, left 130 and up-left 150
                        // gives (140 + 260 + 150) / 4 = 137. That is above 120, so 137 is used.
                        if (y > 0 && x > 0) {
                            int neighbourAverage =
                                    (blackPoints[y - 1][x] + 2 * blackPoints[y][x - 1] + blackPoints[y - 1][x - 1]) / 4;
                            if (min < neighbourAverage) {
                                average = neighbourAverage;
                            }
                        }
                    }
                    blackPoints[y][x] = average;
                }
            }
            BitMatrix matrix = new BitMatrix(width, height);
            for (int y = 0; y < subHeight; y++) {
                int yOffset = Math.min(y << 3, maxYOffset);
                // Clamping the window centre to the range 2 to subHeight - 3 keeps all five rows
                // in bounds. The 40-pixel minimum guarantees at least 5 block rows, so this range
                // is never empty.
                int top = y < 2 ? 2 : Math.min(y, subHeight - 3);
                for (int x = 0; x < subWidth; x++) {
                    int xOffset = Math.min(x << 3, maxXOffset);
                    int left = x < 2 ? 2 : Math.min(x, subWidth - 3);
                    // average of the surrounding 5x5 blocks is the threshold
                    int sum = 0;
                    for (int z = -2; z <= 2; z++) {
                        int[] row = blackPoints[top + z];
                        sum = row[left - 2] + row[left - 1] + row[left] + row[left + 1] + row[left + 2] + sum;
                    }
                    int average = sum / 25;
                    for (int yy = 0, offset = yOffset * width + xOffset; yy < 8; yy++, offset += width) {
                        for (int xx = 0; xx < 8; xx++) {
                            // A pixel at or below the local threshold is darker than it, so it
                            // becomes a set bit.
                            if ((luminances[offset + xx] & 0xff) <= average) {
                                matrix.set(xOffset + xx, yOffset + yy);
                            }
                        }
                    }
                }
            }
            this.cachedMatrix = matrix;
        } else {
            this.cachedMatrix = super.getBlackMatrix();
        }
        return this.cachedMatrix;
    }
}
