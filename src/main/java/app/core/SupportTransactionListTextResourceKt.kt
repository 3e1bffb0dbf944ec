package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.support.units.supportTransactionHistoryList.textResource.SupportTransactionListTextResource

/**
 * This throws ClassCastException unless the nearest provided LocalDehkhodaTexts is a
 * SupportTransactionListTextResource.
 */
@Composable
@ReadOnlyComposable
public fun getSupportTransactionListTextResource(): SupportTransactionListTextResource = LocalDehkhodaTexts.current as SupportTransactionListTextResource
