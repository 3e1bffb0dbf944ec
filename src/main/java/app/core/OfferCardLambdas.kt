package app.core

import androidx.compose.runtime.Composable

/** The offer card's fixed lambdas: the accept button's long tap, and the tooltip it explains. */
object OfferCardLambdas {
    val lambda1: () -> Unit = {}

    val lambda2: @Composable () -> Unit = { OfferLongClickTooltip() }
}
