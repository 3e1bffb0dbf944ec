package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.ride.units.postRideFeedback.dehkhoda.PostRideFeedBackTexts
import cab.snapp.driver.ride.units.postride.dehkhoda.PostRideTexts

/** The post-ride container's texts, as its screen provides them (TextContainer). */
@Composable
@ReadOnlyComposable
fun getPostRideTexts(): PostRideTexts = LocalDehkhodaTexts.current as PostRideTexts

/** The post-ride feedback's texts, as its screen provides them (TextContainer). */
val postRideFeedBackTexts: PostRideFeedBackTexts
    @Composable
    @ReadOnlyComposable
    get() = LocalDehkhodaTexts.current as PostRideFeedBackTexts
