/*
 * Holds the shared component styles that Compose reads through LocalAppComponents, which falls
 * back to a default AppComponents when nothing is provided. ButtonComponents builds ButtonColors
 * from the current MaterialTheme, so each call reflects the theme in force where it is composed.
 */
package app.core

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The styles of the app's shared components, read through AppTheme.components.
 */
@Immutable
class AppComponents(
    val button: ButtonComponents = ButtonComponents(),
    val card: CardComponents = CardComponents(),
)

/**
 * Button colours of the app: primary, secondary (outlined look on the surface), error, and
 * primary_ro, the primary colours of a button that only shows (disabled look stays readable).
 */
@Immutable
class ButtonComponents {
    /**
     * disabledContentColor defaults to contentColor at ContentAlpha.disabled, so passing only
     * contentColor also sets the disabled text colour; borderColor stays null unless given.
     */
    @Composable
    fun primary(
        backgroundColor: Color = MaterialTheme.colors.primary,
        contentColor: Color = MaterialTheme.colors.onPrimary,
        borderColor: Color? = null,
        disabledContentColor: Color = contentColor.copy(alpha = ContentAlpha.disabled),
    ): ButtonColors = BorderedButtonColors(
        ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledContentColor = disabledContentColor,
        ),
        borderColor,
    )

    /**
     * Same BorderedButtonColors wrapper as primary, but with gray04 as its border colour.
     */
    @Composable
    fun secondary(): ButtonColors = BorderedButtonColors(
        ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.surface,
            contentColor = MaterialTheme.colors.primary,
        ),
        AppTheme.extraColors.gray04,
    )

    /**
     * Plain Material button colours, without the bordered wrapper.
     */
    @Composable
    fun error(): ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.error,
        contentColor = MaterialTheme.colors.onError,
    )

    /**
     * The disabled colours equal the enabled ones, so a disabled button looks the same as an
     * active primary one.
     */
    @Composable
    fun primary_ro(): ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.primary,
        contentColor = MaterialTheme.colors.onPrimary,
        disabledBackgroundColor = MaterialTheme.colors.primary,
        disabledContentColor = MaterialTheme.colors.onPrimary,
    )
}

@Immutable
class CardComponents(val backgroundColor: Color = Color.White)

/**
 * Being a static local, changing the provided value recomposes all content under it rather than
 * only its readers, which suits a value that rarely changes.
 */
val LocalAppComponents = staticCompositionLocalOf { AppComponents() }
