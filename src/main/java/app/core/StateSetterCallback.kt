/*
 * Routes one untyped callback argument into a Compose MutableState, choosing how to cast and what
 * to store by a fixed index. Most indices cast the argument to String, Int or Boolean and assign
 * it. Index 4 derives a Dp from a text layout, index 5 moves a text field's cursor when focus is
 * gained, and index 15 keeps the whole layout result. Because the class implements (Any?) -> Unit,
 * one instance can be passed wherever a typed single-argument callback is expected.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp

/**
 * Callers must pair index with a state whose value type matches that branch. The cast of the
 * argument throws ClassCastException on a mismatch, but the state cast is unchecked and is not
 * verified here.
 */
internal class StateSetterCallback(
    private val state: MutableState<*>,
    private val index: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // The String branches (0–3, 6–8, 12 and 16–28) behave the same; a null argument
                // fails the non-null cast and throws.
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            1 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            2 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            3 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            4 -> {
                // Worked example: firstBaseline 40 and getLineTop(0) 8 give (40/2 + 8)/2 = 14 Dp;
                // the raw layout numbers are wrapped directly as Dp values.
                val value = p1 as TextLayoutResult
                // Vertical center of the first line: halfway between its top and half its baseline
                (state as MutableState<Dp>).value =
                    (value.firstBaseline.let(::Dp).div(other = 2f) + value.getLineTop(0).let(::Dp))
                        .div(other = 2f)
            }

            5 -> {
                // Losing focus leaves the state untouched; only gaining focus rewrites it.
                val isFocused = (p1 as FocusState).isFocused
                if (isFocused) {
                    // Move the cursor to the end of the text on focus
                    val textFieldState = state as MutableState<TextFieldValue>
                    // copy keeps the text and replaces only the selection with a collapsed range
                    // at its end, so the text "abc" gives TextRange(3).
                    textFieldState.value =
                        textFieldState.value.copy(
                            selection =
                                TextRange(
                                    textFieldState.value.text.length,
                                ),
                        )
                }
            }

            6 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            7 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            8 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            // Indices 9, 10, 13 and 14 expect Int arguments, and 11 expects a Boolean.
            9 -> {
                val value = p1 as Int
                (state as MutableState<Int>).value = value
            }

            10 -> {
                val value = p1 as Int
                (state as MutableState<Int>).value = value
            }

            11 -> {
                val value = p1 as Boolean
                (state as MutableState<Boolean>).value = value
            }

            12 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            13 -> {
                val value = p1 as Int
                (state as MutableState<Int>).value = value
            }

            14 -> {
                val value = p1 as Int
                (state as MutableState<Int>).value = value
            }

            15 -> {
                // Unlike index 4, this branch stores the full layout result, in a state typed as
                // nullable TextLayoutResult.
                val value = p1 as TextLayoutResult
                (state as MutableState<TextLayoutResult?>).value = value
            }

            16 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            17 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            18 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            19 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            20 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            21 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            22 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            23 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            24 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            25 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            26 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            27 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            28 -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
            }

            else -> {
                // Any index not listed above, including negative values and values above 28, falls
                // back to the String cast.
                val value = p1 as String
                (state as MutableState<String>).value = value
            }
        }
    }
}
