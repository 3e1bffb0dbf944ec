package app.core

import androidx.compose.runtime.Composable
import cab.snapp.driver.settings.dehkhoda.SettingTexts

/** The settings texts of the enclosing TextContainer (empty ones outside it). */
@Composable
fun getSettingTexts(): SettingTexts = LocalDehkhodaTexts.current as? SettingTexts ?: SettingTexts()
