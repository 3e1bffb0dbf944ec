/*
 * Maps integer ban codes to ban types; getType returns null for a null or unmatched code, e.g. 2.
 */
package cab.snapp.driver.banning.models

import com.google.gson.annotations.SerializedName

enum class BanningType(val value: Int) {
    @SerializedName("0")
    BLOCKED(0),

    @SerializedName("1")
    BANNING_FROM_OFFER(1);

    companion object {
        fun getType(integer: Int?): BanningType? {
            return values().firstOrNull { integer != null && it.value == integer }
        }
    }
}
