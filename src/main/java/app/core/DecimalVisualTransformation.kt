/*
 * Shows a digit string in a Compose text field grouped in threes with the English grouping
 * separator, followed by a space and fractionPart when the input is not empty. filter builds that
 * text and then picks an OffsetMapping: the fixed one pins the cursor to the end, while the masked
 * one maps cursor positions by skipping non-digit characters.
 */
package app.core

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.max

internal class DecimalVisualTransformation(
    private val isFixedLength: Boolean = true,
    private val fractionPart: String
) : VisualTransformation {

    private val symbols: DecimalFormatSymbols =
        DecimalFormatSymbols.getInstance(Locale.ENGLISH)

    override fun filter(text: AnnotatedString): TransformedText {

        val thousands = symbols.groupingSeparator
        val numeric = text.text

        // Grouping runs from the right: "1234567" reverses to "7654321", chunks to 765/432/1,
        // joins to "765,432,1" and reverses back to "1,234,567".
        val formatted = numeric
            .reversed()
            .chunked(3)
            .joinToString(thousands.toString())
            .reversed()

        val formattedWithCodeAndSpace = if (formatted.isNotEmpty()) "$formatted $fractionPart" else formatted

        val transformedText = AnnotatedString(
            formattedWithCodeAndSpace,
            text.spanStyles,
            text.paragraphStyles
        )

        val offsetMapping = if (!isFixedLength) {
            MaskedOffsetMapping(
                unmaskedText = text.toString(),
                maskedText = transformedText.toString(),
                digitCount = fractionPart.length
            )
        } else {
            FixedOffsetMapping(
                originalLength = numeric.length,
                transformedLength = formattedWithCodeAndSpace.length
            )
        }.also {
            return TransformedText(transformedText, it)
        }
    }

    private class FixedOffsetMapping(
        private val originalLength: Int,
        private val transformedLength: Int
    ) : OffsetMapping {

        /**
         * Every offset maps to the end of the other text, so the cursor always stays after the
         * last character.
         */
        override fun originalToTransformed(offset: Int): Int = transformedLength

        override fun transformedToOriginal(offset: Int): Int = originalLength
    }

    private class MaskedOffsetMapping(
        private val unmaskedText: String,
        private val maskedText: String,
        private val digitCount: Int
    ) : OffsetMapping {

        override fun originalToTransformed(offset: Int): Int {
            if (unmaskedText.length > digitCount) {
                // FORWARD TRANSFORMATION
                var countDigits = 0
                var countMissing = 0
                // Counts the non-digits met before the (offset+1)-th digit. With unmasked "1234"
                // shown as "1,234 X", offset 2 passes '1', ',' and '2', then stops at '3', giving
                // 2 + 1 = 3.
                for (maskIndex in maskedText.indices) {
                    if (!maskedText[maskIndex].isDigit()) {
                        countMissing++
                    } else {
                        countDigits++
                        if (countDigits > offset) {
                            break
                        }
                    }
                }
                return (offset + countMissing)
            } else {
                // BACKWARD TRANSFORMATION
                val unmaskedMissingCount = unmaskedText.length - offset
                return (maskedText.length - unmaskedMissingCount)
            }
        }

        override fun transformedToOriginal(offset: Int): Int {
            if (unmaskedText.length <= digitCount) {
                // BACKWARD TRANSFORMATION
                val maskedMissingCount = maskedText.length - offset
                // Clamped so that positions inside the appended text never map below 0.
                return max(unmaskedText.length - maskedMissingCount, 0)
            } else {
                // FORWARD TRANSFORMATION
                val maskedMissingCount = maskedText.take(offset).count { !it.isDigit() }
                return (offset - maskedMissingCount)
            }
        }
    }
}
