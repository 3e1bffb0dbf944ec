package app.core

import kotlin.math.roundToInt
import kotlin.math.roundToLong

object MathUtils {
    /** [number] rounded to the nearest multiple of [closest], e.g. 13530 to 13500 with 500. */
    fun round(number: Double, closest: Double): Double = (number / closest).roundToLong() * closest

    /** [value] rounded to the nearest whole number. */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
