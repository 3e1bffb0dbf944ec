/*
 * String-to-number helpers that return null instead of throwing on bad input. The decimal and
 * floating-point parsers first test the text against a shared number pattern and also catch
 * NumberFormatException, while the integer parser checks each character against the radix before
 * building a BigInteger.
 */
package app.core;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

public class StringNumberKt extends StringNumberConversionsBase {


    public static final BigDecimal toBigDecimalOrNull(String str) {
        BigDecimal bigDecimal;
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            // Text that fails the pattern gives null without parsing, and the catch turns any
            // parse failure of matching text into null as well.
            bigDecimal = NumberRegexHolder.value.matches(str) ? new BigDecimal(str) : null;
        } catch (NumberFormatException unused) {
            bigDecimal = null;
        }
        return bigDecimal;
    }

    public static final BigInteger toBigIntegerOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Uses radix 10; e.g. "-42" gives -42, while "1.5" gives null because '.' is not a digit.
        return toBigIntegerOrNull(str, 10);
    }

    public static Float toFloatOrNull(String str) {
        Float fOrNull;
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            fOrNull = NumberRegexHolder.value.matches(str) ? Float.parseFloat(str) : null;
        } catch (NumberFormatException unused) {
            fOrNull = null;
        }
        return fOrNull;
    }

    public static final BigInteger toBigIntegerOrNull(final String str, int radix) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        kotlin.text.a.checkRadix(radix);
        int length = str.length();
        // Empty text returns null at once, so the charAt(0) calls below always have a character to
        // read.
        if (length == 0) {
            return null;
        }
        // A single character must itself be a digit, so "-" alone gives null, while longer text
        // may start with one minus sign.
        if (length != 1) {
            // a leading minus sign is skipped when checking the digits
            int index = str.charAt(0) == '-' ? 1 : 0;
            while (index < length) {
                if (kotlin.text.a.digitOf(str.charAt(index), radix) < 0) {
                    return null;
                }
                index++;
            }
        } else if (kotlin.text.a.digitOf(str.charAt(0), radix) < 0) {
            return null;
        }
        // checkRadix returns the radix it validates, so it also serves as the constructor
        // argument.
        BigInteger bigInteger = new BigInteger(str, kotlin.text.a.checkRadix(radix));
        return bigInteger;
    }

    public static final BigDecimal toBigDecimalOrNull(String str, MathContext mathContext) {
        BigDecimal bigDecimal;
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(mathContext, "mathContext");
        try {
            // Works like the one-argument version but rounds to mathContext; e.g. "3.14159" with a
            // precision of 3 digits gives 3.14.
            bigDecimal = NumberRegexHolder.value.matches(str) ? new BigDecimal(str, mathContext) : null;
        } catch (NumberFormatException unused) {
            bigDecimal = null;
        }
        return bigDecimal;
    }

    public static Double toDoubleOrNull(String str) {
        Double dOrNull;
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            dOrNull = NumberRegexHolder.value.matches(str) ? Double.parseDouble(str) : null;
        } catch (NumberFormatException unused) {
            dOrNull = null;
        }
        return dOrNull;
    }
}
