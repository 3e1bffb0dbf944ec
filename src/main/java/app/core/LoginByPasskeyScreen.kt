/*
 * Renders the passkey login screen for a driver whose phone number is already known. It offers
 * passkey login, a switch to OTP login and a link to change the number. The single composable is
 * stateless: everything it shows comes from an OtpViewState, and every user action goes back
 * through a callback, so the caller owns all state changes. A scrolling column holds the texts,
 * the illustration and two buttons. Two optional error snackbars sit over it in the same Box, each
 * appearing only when its message is non-null and both shown or hidden by one shared flag.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection

import app.galdeto.compose_uikit.components.snackbar.VionaSnackbarDuration

import cab.snapp.driver.auth.R
import cab.snapp.driver.common.R as CommonR

/**
 * Callers must pass the four required callbacks. The two dismissal callbacks default to empty
 * lambdas, so leaving them out means tapping a snackbar's okay action reaches nothing in the
 * caller. The screen recomposes whenever uiState changes, for example when a loading flag flips or
 * an error message arrives.
 */
@Composable
fun LoginByPasskeyScreen(
        uiState: OtpViewState,
        onPasskeyClick: () -> Unit,
        onOtpClick: () -> Unit,
        onEditNumberClick: () -> Unit,
        onToastShown: () -> Unit,
        onPasskeyErrorDismissed: () -> Unit = {},
        onSecurityErrorDismissed: () -> Unit = {},
) {
    // The Box stacks its children in declaration order, so the snackbars declared after the Column
    // are drawn above the scrolling content instead of pushing it down.
    Box {
        // Modifier order matters here. The background comes before padding, so the color fills the
        // whole screen. verticalScroll comes after padding, so the scrollable viewport sits inside
        // the standard margin. Content taller than the screen, such as on small devices or with
        // large font scaling, scrolls instead of being clipped.
        Column(
                modifier =
                        Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colors.background)
                                .padding(
                                        dimensionResource(CommonR.dimen.margin_standard)
                                )
                                .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
        ) {
            // The extra top margin pushes the greeting down from the top edge. All sizes come from
            // the common dimension resources, which keeps spacing consistent with other screens
            // using them.
            Text(
                    modifier =
                            Modifier.fillMaxWidth().padding(
                                    top = dimensionResource(CommonR.dimen.margin_3xlarge)
                            ),
                    text = otpTexts.welcome,
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h3,
            )

            // The same medium spacer separates each line of the header block, so changing
            // margin_medium changes all three gaps together.
            Spacer(Modifier.height(dimensionResource(CommonR.dimen.margin_medium)))

            Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = otpTexts.youAreLoggingWithBelowNumber,
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.body1
            )

            Spacer(Modifier.height(dimensionResource(CommonR.dimen.margin_medium)))

            // The phone number is always shown left-to-right
            CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Ltr
            ) {
                // Only this Text sees the LTR direction, and the surrounding Column keeps the
                // inherited direction for every other child. wrapContentSize keeps the Text as
                // wide as the number itself.
                Text(
                        modifier = Modifier.wrapContentSize(),
                        text = uiState.passkeyCellphone,
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.h3,
                )
            }

            Spacer(Modifier.height(dimensionResource(CommonR.dimen.margin_medium)))

            // This is a plain clickable Text rather than a button, drawn in the primary color to
            // mark it as tappable. Its touch target is only as large as the text.
            Text(
                    modifier =
                            Modifier.clickable {
                                onEditNumberClick()
                            },
                    text = otpTexts.edit,
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.body1
            )

            // contentDescription is null, so accessibility services treat the illustration as
            // decorative and skip it. It fills the width and is centered horizontally below the
            // header.
            Image(
                    painter = painterResource(id = R.drawable.create_passkey),
                    contentDescription = null,
                    modifier =
                            Modifier.fillMaxWidth()
                                    .padding(
                                            top = dimensionResource(CommonR.dimen.margin_2xlarge)
                                    )
                                    .align(Alignment.CenterHorizontally)
            )

            // Holds the two login options, start-aligned and stacked with the OTP button below the
            // passkey button.
            Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
            ) {
                // This is the primary action. Its loading spinner is driven only by
                // passkeyLoadingPasskeyButton, so it is independent of the OTP button's loading
                // state. The primary color is set both through the rounded background modifier and
                // through buttonColors, so restyling the button means changing both together.
                VionaButton(
                        text = {
                                VionaText(
                                        text = otpTexts.loginByPasskey,
                                        color = MaterialTheme.colors.background,
                                        style = MaterialTheme.typography.button,
                                )
                        },
                        isLoading = uiState.passkeyLoadingPasskeyButton,
                        modifier =
                                Modifier.padding(
                                                start = dimensionResource(CommonR.dimen.padding_standard),
                                                end = dimensionResource(CommonR.dimen.padding_standard)
                                        )
                                        .fillMaxWidth()
                                        .height(
                                                height =
                                                        dimensionResource(CommonR.dimen.button_height_small)
                                        )
                                        .background(
                                                color = MaterialTheme.colors.primary,
                                                shape =
                                                        RoundedCornerShape(
                                                                dimensionResource(
                                                                        CommonR.dimen.button_corner_radius
                                                                )
                                                        )
                                        ),
                        onClick = { onPasskeyClick() },
                        colors =
                                ButtonDefaults.buttonColors(
                                        backgroundColor = MaterialTheme.colors.primary
                                ),
                )
                // This secondary action uses the screen's background color. Because its fill
                // matches the background, loadingColor is set to onBackground so the spinner stays
                // visible, and divider = true is passed to VionaButton. The top padding separates
                // it from the passkey button, and its loading state comes from
                // passkeyLoadingOtpButton.
                VionaButton(
                        text = {
                                VionaText(
                                        text = otpTexts.logInByOtp,
                                        color = MaterialTheme.colors.onBackground,
                                        style = MaterialTheme.typography.button,
                                )
                        },
                        divider = true,
                        isLoading = uiState.passkeyLoadingOtpButton,
                        loadingColor = MaterialTheme.colors.onBackground,
                        modifier =
                                Modifier.padding(
                                                start =
                                                        dimensionResource(
                                                                CommonR.dimen.padding_standard
                                                        ),
                                                end =
                                                        dimensionResource(
                                                                CommonR.dimen.padding_standard
                                                        ),
                                                top = dimensionResource(
                                                        CommonR.dimen.padding_standard
                                                )
                                        )
                                        .fillMaxWidth()
                                        .height(
                                                height =
                                                        dimensionResource(CommonR.dimen.button_height_small)
                                        ),
                        onClick = { onOtpClick() },
                        colors =
                                ButtonDefaults.buttonColors(
                                        backgroundColor = MaterialTheme.colors.background,
                                ),
                )
            }
        }

        // The snackbar is composed only while passkeyError is non-null. Setting the message to
        // null removes it immediately, whatever the value of passkeyShowError.
        uiState.passkeyError?.let {
            // Tapping okay reports through onPasskeyErrorDismissed, while onDisappear reports
            // through onToastShown when the snackbar leaves. The caller can use either signal to
            // clear its error state before the next error.
            SnackbarInApp(
                    text = it,
                    show = uiState.passkeyShowError,
                    duration = VionaSnackbarDuration.Short,
                    outsideActionText = otpTexts.okay,
                    type = SnackbarType.Error,
                    onOutsideActionClick = { onPasskeyErrorDismissed() },
                    onDisappear = { onToastShown() }
            )
        }

        // The security error follows the same pattern but reads the same passkeyShowError flag. If
        // both messages are set, the two snackbars show and hide together, with this one drawn on
        // top because it is declared last.
        uiState.passkeySecurityError?.let {
            // Only the okay callback differs from the snackbar above. Both snackbars report
            // disappearance through the same onToastShown, so the caller cannot tell from that
            // callback which one closed.
            SnackbarInApp(
                    text = it,
                    show = uiState.passkeyShowError,
                    duration = VionaSnackbarDuration.Short,
                    outsideActionText = otpTexts.okay,
                    type = SnackbarType.Error,
                    onOutsideActionClick = { onSecurityErrorDismissed() },
                    onDisappear = { onToastShown() }
            )
        }
    }
}
