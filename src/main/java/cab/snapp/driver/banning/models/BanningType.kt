package cab.snapp.driver.banning.models

import app.core.GJ1

enum class BanningType(val value: Int) {
    @GJ1("0")
    BLOCKED(0),

    @GJ1("1")
    BANNING_FROM_OFFER(1);

    companion object {
        fun getType(integer: Int?): BanningType? {
            // Returns null for a null input or an unmatched value.
            return values().firstOrNull { integer != null && it.value == integer }
        }
    }
}
