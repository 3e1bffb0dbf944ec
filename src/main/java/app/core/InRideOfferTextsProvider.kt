/*
 * Exposes the in-ride offer texts to composables through one getter, which the top-level property
 * and function both reuse.
 */
package app.core

import androidx.compose.runtime.Composable
import cab.snapp.driver.ride.units.inrideoffer.dehkhoda.InRideOfferTexts

/** The in-ride offer unit's texts, as its screen provides them (TextContainer). */
object InRideOfferTextsProvider {
    val inRideOfferTexts: InRideOfferTexts
        /**
         * as? gives null for a value of another type, so that case or a missing value yields a
         * default InRideOfferTexts.
         */
        @Composable get() = LocalDehkhodaTexts.current as? InRideOfferTexts ?: InRideOfferTexts()
}

val inRideOfferTexts: InRideOfferTexts
    @Composable get() = InRideOfferTextsProvider.inRideOfferTexts

/**
 * JvmName keeps this function apart on the JVM from the property getter above, which would also be
 * named getInRideOfferTexts.
 */
@Composable
@JvmName("currentInRideOfferTexts")
fun getInRideOfferTexts(): InRideOfferTexts = InRideOfferTextsProvider.inRideOfferTexts
