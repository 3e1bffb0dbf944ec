/*
 * Decodes an AI 393 element from GS1 DataBar Expanded bits. It builds a compressed GTIN, then
 * (393n) with n from a 2-bit field, then a zero-padded three-digit number from 10 bits, then the
 * general-purpose field starting at bit 60.
 */
package app.core;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class Gs1Code393Parser extends AbstractInformationParser {
    public Gs1Code393Parser(BitData information) {
        super(information);
    }

    @Override
    public String parseInformation() throws NotFoundException, FormatException {
        if (this.information.getSize() < 48) {
            throw NotFoundException.getNotFoundInstance();
        }
        StringBuilder buf = new StringBuilder();
        appendCompressedGtin(8, buf);
        int lastDigit = FieldDecoder.decodeNumeric(48, 2, (BitData) this.generalDecoder.bits);
        buf.append("(393");
        buf.append(lastDigit);
        buf.append(')');
        int firstThreeDigits = FieldDecoder.decodeNumeric(50, 10, (BitData) this.generalDecoder.bits);
        // Pads to three digits: 7 becomes 007, 42 becomes 042, and 978 stays as is.
        if (firstThreeDigits / 100 == 0) {
            buf.append('0');
        }
        if (firstThreeDigits / 10 == 0) {
            buf.append('0');
        }
        buf.append(firstThreeDigits);
        buf.append(this.generalDecoder.decodeField(60, null).value);
        return buf.toString();
    }
}
