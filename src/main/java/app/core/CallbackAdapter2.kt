/*
 * Adapts one untyped value per call and forwards the result to a single callback. The integer
 * fixed at construction picks the adaptation. Kinds 2, 4 and 12 pass the value through and 0 drops
 * nulls. Kinds 1 and 3 turn errors into DataLayerError, and 6 to 8 extract a layout height. Kinds
 * 10, 11 and 13 cast, 5 tests the sign and 9 formats a date. Any other kind filters strings by
 * length.
 */
package app.core

import androidx.compose.ui.layout.LayoutCoordinates
import cab.snapp.driver.network.models.DataLayerError

// Wraps a callback; [kind] selects how the incoming value is adapted before it is forwarded.
class CallbackAdapter2(
    private val callback: (Any?) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                if (p1 != null) {
                    callback(p1)
                }
            }
            1 -> {
                // An input that is null or not a Throwable makes this cast throw instead of
                // reaching the callback, and the same holds for every cast below.
                val throwable = p1 as Throwable
                if (throwable is DataLayerError) {
                    callback(throwable)
                } else {
                    // Other throwables go through DataLayerError.fromNetworkThrowable, so in this
                    // kind the callback always receives a DataLayerError.
                    callback(DataLayerError.fromNetworkThrowable(throwable))
                }
            }
            2 -> {
                callback(p1)
            }
            3 -> {
                val throwable = p1 as Throwable
                if (throwable is DataLayerError) {
                    callback(throwable)
                } else {
                    callback(DataLayerError.fromNetworkThrowable(throwable))
                }
            }
            4 -> {
                callback(p1)
            }
            5 -> {
                val offset = p1 as Float
                // A Boolean is forwarded that is true only for strictly negative offsets: -3.5f
                // gives true, while 0.0f gives false.
                callback(offset < 0.0f)
            }
            6 -> {
                val layoutCoordinates = p1 as LayoutCoordinates
                // Only the measured height in pixels is forwarded, as an Int, and the width is
                // ignored.
                callback(layoutCoordinates.size.height)
            }
            7 -> {
                val layoutCoordinates = p1 as LayoutCoordinates
                callback(layoutCoordinates.size.height)
            }
            8 -> {
                val layoutCoordinates = p1 as LayoutCoordinates
                callback(layoutCoordinates.size.height)
            }
            9 -> {
                val date = p1 as DateValue
                // The parts are joined without zero padding, so month 3 and day 7 appear as -3-7
                // rather than -03-07.
                callback(date.year.toString() + "-" + date.month + "-" + date.day)
            }
            10 -> {
                callback(p1 as Float)
            }
            11 -> {
                callback(p1 as Float)
            }
            12 -> {
                callback(p1)
            }
            13 -> {
                callback(p1 as String)
            }
            else -> {
                val text = p1 as String
                // Strings of at most 7 characters are forwarded. An 8-character input is dropped
                // without calling the callback.
                if (text.length <= 7) {
                    callback(text)
                }
            }
        }
    }
}
