package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.ride.units.online.dehkhoda.OnlineTexts

/**
 * Provides access to [OnlineTexts] via [DehkhodaTextsProvider] composition local.
 */
@Composable
@ReadOnlyComposable
fun getOnlineTexts(): OnlineTexts = LocalDehkhodaTexts.current as OnlineTexts
