/*
 * Draws the address step from the presenter's state and keeps the four entered values in
 * remembered Compose state, so the interactor sees them only through events. Continue checks each
 * field here, sends a show or clear error event for each index, and sends ContinueClicks only when
 * all four pass. The interactor answers through uiState, whose errorIndexes mark the failing rows
 * and whose cities fill the city picker.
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
 * Compose view of the signup's address step: province, city (picked from the signup's cities),
 * district and region, all needed; continue reports each field's check and hands them on when all
 * pass.
 */
class AddressInfoComposeView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<AddressInfoViewState, AddressInfoEvent>,
) : AddressInfoInteractor.AddressInfoPresenter, ComposeViewConstructor {

    @Composable
    override fun View() {
        // Collected with the lifecycle, so state updates are not collected while the lifecycle is
        // below started.
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        // Held with remember, not rememberSaveable, so the typed values do not survive a
        // configuration change.
        var province by remember { mutableStateOf("") }
        // The DialogItem picked from uiState.cities; null means none is picked yet, which fails
        // check 1.
        var city by remember { mutableStateOf<DialogItem?>(null) }
        var district by remember { mutableStateOf("") }
        var region by remember { mutableStateOf("") }
        // While true the city dialog below is shown; selecting or dismissing clears it.
        var pickCity by remember { mutableStateOf(false) }
        // Gives a row its error text only when its index is in errorIndexes; for example, with
        // errorIndexes {1, 3} the city and region rows show errors and the other two show none.
        fun error(index: Int, text: Int) = if (index in uiState.errorIndexes) text else null
        Column(Modifier.fillMaxSize().background(MaterialTheme.colors.background).padding(16.dp).verticalScroll(rememberScrollState())) {
            IconButton(onClick = { presenterHandler.handleEvent(AddressInfoEvent.NavigationBackClick) }) {
                Icon(painter = painterResource(R.drawable.arrow_back), contentDescription = null)
            }
            Text(text = stringResource(R.string.signup_address_title), style = MaterialTheme.typography.h5)
            SignupTextRow("province", stringResource(R.string.signup_address_province_hint), province,
                error(0, R.string.signup_address_province_error)?.let { stringResource(it) }) { province = it }
            // This row is not typed into: a tap opens the dialog, and it shows the picked item's
            // value or an empty string.
            SignupPickRow("city", stringResource(R.string.signup_address_city_hint), city?.value.orEmpty(),
                error(1, R.string.signup_address_city_error)?.let { stringResource(it) }) { pickCity = true }
            SignupTextRow("district", stringResource(R.string.signup_address_district_hint), district,
                error(2, R.string.signup_address_district_error)?.let { stringResource(it) }) { district = it }
            SignupTextRow("region", stringResource(R.string.signup_address_region_hint), region,
                error(3, R.string.signup_address_region_error)?.let { stringResource(it) }) { region = it }
            // The checks keep the index order of errorIndexes. An event is sent for every check,
            // so a field that now passes loses its old error. For example, a blank district alone
            // sends ShowIndexError(2) and three ClearIndexError events, and no ContinueClicks.
            VionaButton(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("continue"),
                onClick = {
                    val checks = listOf(province.isNotBlank(), city != null, district.isNotBlank(), region.isNotBlank())
                    checks.forEachIndexed { index, valid ->
                        presenterHandler.handleEvent(if (valid) AddressInfoEvent.ClearIndexError(index) else AddressInfoEvent.ShowIndexError(index))
                    }
                    if (checks.all { it }) {
                        // city is non-null here because check 1 passed in this same click. The ids
                        // tell the signup which value is which.
                        presenterHandler.handleEvent(
                            AddressInfoEvent.ContinueClicks(
                                arrayListOf(
                                    TextInputField().apply { id = "province"; value = province },
                                    TextDialogField(value = city!!).apply { id = "city" },
                                    TextInputField().apply { id = "district"; value = district },
                                    TextInputField().apply { id = "region"; value = region },
                                ),
                            ),
                        )
                    }
                },
            ) { Text(stringResource(R.string.singup_continue_button)) }
        }
        // Selecting stores the item and closes the dialog; dismissing closes it and leaves city as
        // it was.
        if (pickCity) {
            SignupChoiceDialog(
                title = stringResource(R.string.signup_address_city_hint),
                items = uiState.cities,
                selected = city,
                onSelect = { city = it; pickCity = false },
                onDismiss = { pickCity = false },
            )
        }
    }

    /**
     * The view builds itself; attach and detach have no work because state lives in the
     * composition and presenterHandler.
     */
    override val composeViewConstructor: ComposeViewConstructor get() = this
    override fun onAttach() = Unit
    override fun onDetach() = Unit
}
