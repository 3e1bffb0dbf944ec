/*
 * Reusable composable lambdas stored as fields of one object, so each lambda is created once and
 * the same instance is passed wherever it is used. Each draws a fixed piece of UI from string and
 * dimension resources, colored through AppTheme.extraColors. The receiver type of each lambda
 * limits where it can run: a lazy list item, an animated-visibility block, or any composable slot.
 */
package app.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import cab.snapp.driver.common.R

internal object AuthComposableSingletons {

    /**
     * Used as a lazy list item body: hint text, a medium gap, then a full-width divider whose
     * thickness comes from a dimension resource.
     */
    val ownerHintWithDivider: @Composable LazyItemScope.() -> Unit = {
        Text(text = stringResource(id = cab.snapp.driver.auth.R.string.singup_car_info_is_owner_hint))
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_medium)))
        Divider(
            Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = cab.snapp.driver.auth.R.dimen.divider_height))
                .background(AppTheme.extraColors.gray03)
        )
    }

    val continueButtonText: @Composable () -> Unit = {
        Text(text = stringResource(id = cab.snapp.driver.auth.R.string.singup_continue_button))
    }

    /**
     * Runs inside an AnimatedVisibility block, so the small spacer above the red text appears and
     * disappears with the text instead of leaving a gap behind.
     */
    val emptyFieldMessage: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_small)))
        Text(text = stringResource(id = R.string.singup_personal_empty), color = AppTheme.extraColors.red)
    }

    /**
     * Renders exactly the same content as emptyFieldMessage.
     */
    val secondEmptyFieldMessage: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_small)))
        Text(text = stringResource(id = R.string.singup_personal_empty), color = AppTheme.extraColors.red)
    }
}
