/*
 * Parser whose parseInformation returns InformationDecoder.decode called with the fixed value 5
 * and a new empty StringBuilder; NotFoundException and FormatException from decode reach the
 * caller.
 */
package app.core;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class InformationParser extends AbstractInformationParser {
    public InformationParser(InformationBits information) {
        super(information);
    }

    @Override
    public String parseInformation() throws NotFoundException, FormatException {
        StringBuilder result = new StringBuilder();
        return InformationDecoder.decode(5, result);
    }
}
