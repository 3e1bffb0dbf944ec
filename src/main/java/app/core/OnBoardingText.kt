package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import cab.snapp.facialbiometrics.units.onBraoding.dehkhoda.OnBoardingText

/**
 * The cast throws if LocalDehkhodaTexts holds a value of another type.
 */
val onBoardingText: OnBoardingText
    @Composable
    @ReadOnlyComposable
    get() = LocalDehkhodaTexts.current as OnBoardingText
