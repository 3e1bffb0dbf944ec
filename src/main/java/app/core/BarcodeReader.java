/*
 * Decodes a barcode from an image frame into a DecodeResult, optionally guided by ZXing decode
 * hints. Failures surface as ZXing's not-found, checksum or format exceptions.
 */
package app.core;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

public interface BarcodeReader {

  DecodeResult decode(final ImageFrame image) throws NotFoundException, ChecksumException, FormatException;

  /**
   * The hints map lets a caller narrow or tune the search. The single-argument overload takes no
   * hints.
   */
  DecodeResult decode(final ImageFrame image, final Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException;

  /**
   * Resets any necessary state between decoding invocations.
   */
  void reset();
}
