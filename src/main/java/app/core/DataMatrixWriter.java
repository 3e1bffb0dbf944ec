/*
 * Encodes a non-empty string as a Data Matrix symbol and returns it as a scaled, centred
 * BitMatrix. Shape and size hints narrow the symbol choice. The text is high-level encoded and a
 * symbol size is looked up for the codeword count. Error correction is appended and the bits are
 * placed into the data region. Alignment patterns are drawn around each data region, and the grid
 * is scaled by a whole-number factor into the requested area.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Map;

public final class DataMatrixWriter implements Writer2 {
    @Override // Writer2
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    @Override // Writer2
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        // Stays null unless the hints carry a MIN_SIZE entry.
        Dimension2 minSize;
        Map<EncodeHintType, ?> hints2 = hints;
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        } else if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + "x" + height);
        } else {
            // Without a shape hint, FORCE_NONE leaves both square and rectangular symbols open to
            // the size lookup.
            SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
            Dimension2 maxSize = null;
            if (hints2 != null) {
                SymbolShapeHint requestedShape = (SymbolShapeHint) hints2.get(EncodeHintType.DATA_MATRIX_SHAPE);
                if (requestedShape != null) {
                    shape = requestedShape;
                }
                // The size hints are read independently, so either bound may be given alone.
                minSize = (Dimension2) hints2.get(EncodeHintType.MIN_SIZE);
                if (minSize != null) {
                    maxSize = (Dimension2) hints2.get(EncodeHintType.MAX_SIZE);
                    if (maxSize == null) {
                        maxSize = null;
                    }
                } else {
                    minSize = null;
                    maxSize = (Dimension2) hints2.get(EncodeHintType.MAX_SIZE);
                    if (maxSize == null) {
                        maxSize = null;
                    }
                }
            } else {
                minSize = null;
            }
            String encodedString = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);
            // Picks a symbol that fits the encoded codewords under the shape and size limits. The
            // trailing true makes the lookup fail rather than return nothing when no symbol fits.
            SymbolInfo symbolInfo = SymbolInfo.lookup(encodedString.length(), shape, minSize, maxSize, true);
            // Appends error-correction codewords to the data, then lays the bits out over the data
            // area, which excludes the alignment patterns.
            DefaultPlacement placement = new DefaultPlacement(ErrorCorrection.encodeECC200(encodedString, symbolInfo), symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
            placement.place();
            int symbolWidth = symbolInfo.getSymbolDataWidth();
            int symbolHeight = symbolInfo.getSymbolDataHeight();
            // The grid covers the full symbol, so each data region gains a border of one module on
            // every side.
            BitGrid2 bitGrid = new BitGrid2(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());
            int matrixY = 0;
            int y = 0;
            while (y < symbolHeight) {
                int matrixX = 0;
                // Top edge of each region: modules alternate, set on even x. Here row is the
                // column index despite its name.
                if (y % symbolInfo.matrixHeight == 0) {
                    int row = 0;
                    for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                        bitGrid.set(row, matrixY, x % 2 == 0);
                        row++;
                    }
                    matrixY++;
                }
                int row2 = 0;
                int x2 = 0;
                while (x2 < symbolWidth) {
                    // Left edge of each region is solid, written before the region's first data
                    // column.
                    if (x2 % symbolInfo.matrixWidth == 0) {
                        bitGrid.set(row2, matrixY, true);
                        row2++;
                    }
                    bitGrid.set(row2, matrixY, placement.getBit(x2, y));
                    row2++;
                    // After the last data column of a region, the right edge alternates, set on
                    // even data rows.
                    if (x2 % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1) {
                        bitGrid.set(row2, matrixY, y % 2 == 0);
                        row2++;
                    }
                    x2++;
                }
                int matrixY2 = matrixY + 1;
                // Bottom edge of each region is a solid row. matrixY skips past it so the next
                // region's top row lands below it.
                if (y % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1) {
                    while (matrixX < symbolInfo.getSymbolWidth()) {
                        bitGrid.set(matrixX, matrixY2, true);
                        matrixX++;
                    }
                    matrixY = matrixY2 + 1;
                } else {
                    matrixY = matrixY2;
                }
                y++;
            }
            int matrixWidth = bitGrid.getWidth();
            int matrixHeight = bitGrid.getHeight();
            int outputWidth = Math.max(width, matrixWidth);
            int outputHeight = Math.max(height, matrixHeight);
            // Integer scale keeps every module square. Example: a 10x10 grid in a 35x25 request
            // gives scale min(3,2)=2 and offsets (35-20)/2=7 and (25-20)/2=2.
            int scale = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
            int outputX = (outputWidth - (matrixWidth * scale)) / 2;
            int outputY = (outputHeight - (matrixHeight * scale)) / 2;
            BitMatrix output2;
            // If the request is smaller than the grid in either direction, the output is the bare
            // grid at scale 1 with no margin.
            if (height >= matrixHeight && width >= matrixWidth) {
                output2 = new BitMatrix(width, height);
            } else {
                output2 = new BitMatrix(matrixWidth, matrixHeight);
                outputX = 0;
                outputY = 0;
            }
            output2.clear();
            int outputX2 = outputX;
            for (int inputY = 0; inputY < matrixHeight; inputY++) {
                int outputX3 = outputX2;
                for (int inputX = 0; inputX < matrixWidth; inputX++) {
                    // Each set module becomes a scale-by-scale block, and unset modules stay clear
                    // from the clear() call above.
                    if (bitGrid.get(inputX, inputY) == 1) {
                        output2.setRegion(outputX3, outputY, scale, scale);
                    }
                    outputX3 += scale;
                }
                outputY += scale;
            }
            return output2;
        }
    }
}
