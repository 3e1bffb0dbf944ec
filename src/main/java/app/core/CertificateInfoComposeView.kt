/*
 * Renders the signup's certificate step and checks it on the client. The licence type, date and
 * years of validity are kept in remembered local state, while uiState supplies only the licence
 * type choices and the field indexes that show an error. On continue, one ClearIndexError or
 * ShowIndexError is sent for each field (0 type, 1 date, 2 valid-for). ContinueClick, with the
 * values packed as input fields with ids, is sent only when all three checks pass. A small picker
 * number decides which dialog, type or date, is open over the form.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.driver.auth.R

/**
 * Compose view of the signup's certificate step: the driving licence's type (picked), date and
 * years of validity, all needed; continue reports each field's check and hands them on when all pass.
 */
class CertificateInfoComposeView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<ConfirmUiState, CertificateInfoEvent>,
) : CertificateInfoController.CertificateInfoView, ComposeViewConstructor {

    @Composable
    override fun View() {
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        // The three values stay local until continue and are not seeded from uiState, so they
        // start empty whenever the view enters composition.
        var type by remember { mutableStateOf<DialogItem?>(null) }
        var date by remember { mutableStateOf("") }
        var validFor by remember { mutableStateOf("") }
        // 0 means no dialog, 1 the licence type choice, 2 the date picker; setting it back to 0
        // closes the dialog.
        var picker by remember { mutableStateOf(0) }
        // Returns the text only when the field's index is in errorIndexes, otherwise null. For
        // example, errorIndexes {1} shows only the date error. These indexes must match the order
        // of the checks in the continue click.
        fun error(index: Int, text: String) = text.takeIf { index in uiState.errorIndexes }
        Column(Modifier.fillMaxSize().background(MaterialTheme.colors.background).padding(16.dp).verticalScroll(rememberScrollState())) {
            IconButton(onClick = { presenterHandler.handleEvent(CertificateInfoEvent.NavigationBtnClick) }) {
                Icon(painter = painterResource(R.drawable.arrow_back), contentDescription = null)
            }
            Text(text = stringResource(R.string.signup_certificate_info_title), style = MaterialTheme.typography.h5)
            SignupPickRow("licenseType", stringResource(R.string.singup_confirm_title_license_type), type?.value.orEmpty(),
                error(0, stringResource(R.string.signup_certificate_type_error))) { picker = 1 }
            SignupPickRow("licenseDate", stringResource(R.string.singup_confirm_title_license_date), date,
                error(1, stringResource(R.string.signup_car_date_error))) { picker = 2 }
            // take(2) keeps at most two characters: typing a third digit after "12" leaves "12".
            // Whether non-digits can be typed depends on SignupTextRow's handling of number.
            SignupTextRow("licenseValidFor", stringResource(R.string.singup_confirm_title_license_valid_for), validFor,
                error(2, stringResource(R.string.signup_certificate_valid_for_error)), number = true) { validFor = it.take(2) }
            // The checks are made only at click time, so errors are refreshed on continue, not
            // while typing. Each valid field gets an explicit ClearIndexError, which removes an
            // error left by an earlier click.
            VionaButton(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("continue"),
                onClick = {
                    val checks = listOf(type != null, date.isNotEmpty(), validFor.isNotEmpty())
                    checks.forEachIndexed { index, valid ->
                        presenterHandler.handleEvent(if (valid) CertificateInfoEvent.ClearIndexError(index) else CertificateInfoEvent.ShowIndexError(index))
                    }
                    if (checks.all { it }) {
                        // type is non-null here because the first check passed. The ids
                        // "license_type", "license_date" and "license_valid_for" are how the
                        // receiver tells the three fields apart.
                        presenterHandler.handleEvent(
                            CertificateInfoEvent.ContinueClick(
                                arrayListOf(
                                    TextDialogField(value = type!!).apply { id = "license_type" },
                                    TextInputField().apply { id = "license_date"; value = date },
                                    TextInputField().apply { id = "license_valid_for"; value = validFor },
                                ),
                            ),
                        )
                    }
                },
            ) { Text(stringResource(R.string.singup_continue_button)) }
        }
        // The dialogs are drawn after the Column so they overlay the form. Confirming stores the
        // value and resets picker; dismissing only resets it, which keeps the previous value.
        when (picker) {
            1 -> SignupChoiceDialog(stringResource(R.string.singup_confirm_title_license_type), uiState.licenseTypes, type, { type = it; picker = 0 }, { picker = 0 })
            2 -> SignupDateDialog(stringResource(R.string.singup_confirm_title_license_date), date, { date = it; picker = 0 }, { picker = 0 })
        }
    }

    /**
     * The view serves as its own compose view constructor, and its attach and detach hooks do
     * nothing.
     */
    override val composeViewConstructor: ComposeViewConstructor get() = this
    override fun onAttach() = Unit
    override fun onDetach() = Unit
}
