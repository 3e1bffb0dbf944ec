package app.core

import androidx.compose.runtime.Composable
import cab.snapp.driver.ride.units.offer.dehkhoda.OfferTexts

/** The offer unit's texts, as its screen provides them (TextContainer). */
object OfferTextsProvider {
    @Composable
    fun getOfferTexts(): OfferTexts = LocalDehkhodaTexts.current as OfferTexts
}

@Composable
fun getOfferTexts(): OfferTexts = OfferTextsProvider.getOfferTexts()
