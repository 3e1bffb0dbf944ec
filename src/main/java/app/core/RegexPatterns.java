/*
 * Holds shared compiled patterns for local phone numbers, international phone numbers and e-mail
 * addresses. The two phone patterns are mutable static fields set in the static initializer and
 * can be replaced through setters that reject null; the e-mail pattern is final.
 */
package app.core;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class RegexPatterns {
    public static final RegexPatterns INSTANCE = new RegexPatterns();
    public static Pattern PHONENUMBER_PATTERN;
    public static Pattern GLOBAL_PHONENUMBER_PATTERN;
    public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    static {
        // The pattern is anchored only at the start, so find or lookingAt also accepts a longer
        // string. matches() requires exactly 09 followed by nine digits, eleven characters in all.
        Pattern pattern = Pattern.compile("^(09)[0-9]{9}");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(\"^(09)[0-9]{9}\")");
        PHONENUMBER_PATTERN = pattern;
        // Literal +989 followed by nine digits, thirteen characters in all.
        Pattern globalPattern = Pattern.compile("^(\\+989)[0-9]{9}");
        Intrinsics.checkNotNullExpressionValue(globalPattern, "compile(\"^(\\\\+989)[0-9]{9}\")");
        GLOBAL_PHONENUMBER_PATTERN = globalPattern;
    }

    private RegexPatterns() {
    }

    public final Pattern getEMAIL_ADDRESS_PATTERN$ktx_utility_release() {
        return EMAIL_ADDRESS_PATTERN;
    }

    public final Pattern getGLOBAL_PHONENUMBER_PATTERN() {
        return GLOBAL_PHONENUMBER_PATTERN;
    }

    public final Pattern getPHONENUMBER_PATTERN() {
        return PHONENUMBER_PATTERN;
    }

    public final void setGLOBAL_PHONENUMBER_PATTERN(Pattern pattern) {
        Intrinsics.checkNotNullParameter(pattern, "<set-?>");
        GLOBAL_PHONENUMBER_PATTERN = pattern;
    }

    public final void setPHONENUMBER_PATTERN(Pattern pattern) {
        Intrinsics.checkNotNullParameter(pattern, "<set-?>");
        PHONENUMBER_PATTERN = pattern;
    }
}
