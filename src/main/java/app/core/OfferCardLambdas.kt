package app.core

import androidx.compose.runtime.Composable

/** The offer card's fixed lambdas: the accept button's long tap, and the tooltip it explains. */
object OfferCardLambdas {
    val noOpLongClick: () -> Unit = {}

    val longClickTooltip: @Composable () -> Unit = { OfferLongClickTooltip() }
}
