/*
 * Decodes several barcodes from one image into an array, with a second form that takes ZXing
 * decode hints. Both declare NotFoundException.
 */
package app.core;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;

import java.util.Map;

public interface MultipleBarcodeDecoder {
  DecodedBarcode[] decodeMultiple(BarcodeImage image) throws NotFoundException;

  DecodedBarcode[] decodeMultiple(BarcodeImage image, Map<DecodeHintType, ?> hints)
      throws NotFoundException;
}
