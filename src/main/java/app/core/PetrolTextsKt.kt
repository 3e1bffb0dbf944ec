package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.profile.units.petrol.dehkhoda.PetrolTexts

/** The petrol form's texts, from its TextContainer. */
val petrolTexts: PetrolTexts
    @Composable
    @ReadOnlyComposable
    get() = LocalDehkhodaTexts.current as PetrolTexts
