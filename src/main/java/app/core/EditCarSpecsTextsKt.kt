package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.profile.units.carspecs.dehkhoda.EditCarSpecsTexts

/** The car-specs form's texts, from its TextContainer. */
val editCarSpecsTexts: EditCarSpecsTexts
    @Composable
    @ReadOnlyComposable
    get() = LocalDehkhodaTexts.current as EditCarSpecsTexts
