/*
 * Spells int amounts as Persian words and appends a rial or toman unit, and formats rates with up
 * to two decimals. toWords splits a number by magnitude, looks up word tables filled in the static
 * block, and recurses on the quotient and remainder, joining the parts with the separator.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class PersianCurrencyFormatter {

    public static final String[] hundredsWords;

    public static final PersianCurrencyFormatter INSTANCE = new PersianCurrencyFormatter();

    public static final String[] largeUnits;

    public static final String rial;

    public static final String separator;

    public static final String[] smallNumbers;

    public static final String[] tensWords;

    public static final String toman;

    public static final int $stable;

    static {
        // Indexed directly by values 0 to 19, so the table must keep exactly twenty entries in
        // order.
        final String[] numberWords = {"صفر", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه", "ده", "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده"};
        smallNumbers = numberWords;
        // Indices 0 and 1 are empty because values under 20 never reach this table.
        tensWords = new String[]{"", "", "\u0628\u06cc\u0633\u062a", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود"};
        hundredsWords = new String[]{"", "یکصد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد", "هفتصد", "هشتصد", "نهصد"};
        largeUnits = new String[]{"هزار", "میلیون", "میلیارد", "تریلیون", "کادریلیون", "کوینتریلیون", "سکستریلیون", "سپتریلیون", "اکتریلیون", "نونیلیون", "دسیلیون"};
        toman = "تومان";
        rial = "ریال";
        separator = " و ";
        $stable = 8;
    }

    private PersianCurrencyFormatter() {
    }

    /**
     * Example: 1250 gives thousands 1 and rest 250, so the result is toWords(1), the wrapped
     * thousand unit, the separator, then toWords(250), which itself becomes hundredsWords[2],
     * separator, tensWords[5].
     */
    public static String toWords(int n) {
        if (n < 20) {
            return smallNumbers[n];
        }
        String str = separator;
        if (n < 100) {
            int tens = n / 10;
            int rest = n % 10;
            return tensWords[tens] + (rest > 0 ? str + toWords(rest) : "");
        }
        if (n < 1000) {
            int hundreds = n / 100;
            int rest = n % 100;
            return hundredsWords[hundreds] + (rest > 0 ? str + toWords(rest) : "");
        }
        String[] strArr = largeUnits;
        if (n < 1000000) {
            int thousands = n / 1000;
            int rest = n % 1000;
            String strWrapWithSpaces = wrapWithSpaces(strArr[0]);
            if (rest > 0) {
                return toWords(thousands) + strWrapWithSpaces + str + toWords(rest);
            }
            return toWords(thousands) + strWrapWithSpaces + "";
        }
        if (n < 1000000000) {
            int millions = n / 1000000;
            int rest = n % 1000000;
            String strWrapWithSpaces2 = wrapWithSpaces(strArr[1]);
            if (rest > 0) {
                return toWords(millions) + strWrapWithSpaces2 + str + toWords(rest);
            }
            return toWords(millions) + strWrapWithSpaces2 + "";
        }
        // This branch covers 1,000,000,000 up to Integer.MAX_VALUE, so the quotient is at most 2
        // and only largeUnits[2] is used here; the higher units stay unread.
        int billions = n / 1000000000;
        int rest = n % 1000000000;
        String strWrapWithSpaces3 = wrapWithSpaces(strArr[2]);
        if (rest > 0) {
            return toWords(billions) + strWrapWithSpaces3 + str + toWords(rest);
        }
        return toWords(billions) + strWrapWithSpaces3 + "";
    }

    public static String wrapWithSpaces(String word) {
        return " " + word + " ";
    }

    public final String convertToRial(int n) {
        // trim() drops leading and trailing chars up to U+0020
        return toWords(n).trim() + " " + rial;
    }

    public final String convertToToman(int n) {
        // Integer division converts rial to toman and drops the last digit: 125 becomes 12, and
        // any n from 0 to 9 yields the zero word.
        return toWords(n / 10).trim() + " " + toman;
    }

    public final String rateToString(double rate) {
        // Pattern #.## keeps at most two fraction digits and drops trailing zeros, so 4.567 gives
        // 4.57 and 4.0 gives 4; symbols follow the default locale.
        String str = new DecimalFormat("#.##").format(rate);
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        return str;
    }
}
