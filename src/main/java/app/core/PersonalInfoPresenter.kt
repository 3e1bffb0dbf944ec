/*
 * Draws the personal-info form from the state's form items and turns taps and typing into
 * SignupEvents. Only visible items are drawn. Text rows write straight into their item's
 * submitValue. Dropdown and date rows set `picking`, which opens a dialog that writes the choice
 * back into the item. Continue runs checkInputs over every item, and only when that passes are the
 * visible items turned into input fields and sent as OnContinueClicks.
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
 * Compose view of the personal-info step: its form rows; continue checks them (checkInputs), each
 * row's result going to the interactor, and hands the rows on when all pass.
 */
class PersonalInfoPresenter(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<SignupUiState2, SignupEvent>,
) : PersonalInfoScreen.PersonalInfoView, ComposeViewConstructor {

    @Composable
    override fun View() {
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        // The row whose dialog is open, or null when none is. It is remembered so it survives
        // recomposition.
        var picking by remember { mutableStateOf<FormItem?>(null) }
        Column(Modifier.fillMaxSize().background(MaterialTheme.colors.background).padding(16.dp).verticalScroll(rememberScrollState())) {
            IconButton(onClick = { presenterHandler.handleEvent(SignupEvent.Dismissed) }) {
                Icon(painter = painterResource(R.drawable.arrow_back), contentDescription = null)
            }
            Text(text = stringResource(R.string.signup_personal_info_title), style = MaterialTheme.typography.h5)
            val shown = uiState.formItems.filter { it.visibility }
            // The index counts only shown rows, and it is the index checked against the state's
            // errorIndexes to decide whether a row shows its error.
            shown.forEachIndexed { index, item ->
                val error = item.error.takeIf { index in uiState.errorIndexes }
                when (item) {
                    is TextFieldFormItem -> {
                        // Keyed on the item, so a different item at this spot starts from its own
                        // submitValue rather than the previous text.
                        var text by remember(item) { mutableStateOf(item.submitValue) }
                        SignupTextRow(item.id, item.hint, text, error, number = item.inputType == 2) {
                            // Longer input is cut, not rejected: with a limit of 10, pasting 12
                            // characters keeps the first 10. The item and the local text both get
                            // the cut value, so what is shown matches what is sent.
                            val value = it.take(item.maxInputCharacter)
                            item.submitValue = value
                            text = value
                        }
                    }
                    is DropDownFormItem -> SignupPickRow(item.id, item.hint, item.value.value, error) { picking = item }
                    is DatePickerFormItem -> SignupPickRow(item.id, item.hint, item.value, error) { picking = item }
                    is ButtonFormItem -> VionaButton(
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("continue"),
                        onClick = { onContinue(uiState.formItems) },
                    ) { Text(item.text) }
                }
            }
        }
        // Drawn after the column, so the dialog sits over the form. Choosing or dismissing sets
        // picking back to null, which closes it.
        when (val item = picking) {
            is DropDownFormItem -> SignupChoiceDialog(
                title = item.hint,
                items = item.items.map { DialogItem(it.id, it.value) },
                selected = DialogItem(item.value.id, item.value.value),
                onSelect = {
                    item.value = SelectOption(it.key, it.value)
                    picking = null
                },
                onDismiss = { picking = null },
            )
            is DatePickerFormItem -> SignupDateDialog(item.hint, item.value, { item.value = it; picking = null }, { picking = null })
            else -> Unit
        }
    }

    /**
     * The two callbacks turn checkInputs' reports into IndexVisibleError and IndexClearError
     * events. A false result stops here and leaves the reported errors showing.
     */
    private fun onContinue(items: List<FormItem>) {
        val valid = checkInputs(
            items,
            { presenterHandler.handleEvent(SignupEvent.IndexVisibleError(it)) },
            { presenterHandler.handleEvent(SignupEvent.IndexClearError(it)) },
        )
        if (!valid) return
        // Only visible rows are sent, in form order, and button rows add nothing. Dropdowns send
        // their chosen id and text, and date rows send their value.
        val fields = ArrayList<BaseInputState>()
        items.filter { it.visibility }.forEach { item ->
            when (item) {
                is TextFieldFormItem -> fields += TextInputField().apply { id = item.id; value = item.submitValue }
                is DropDownFormItem -> fields += TextDialogField(value = DialogItem(item.value.id, item.value.value)).apply { id = item.id }
                is DatePickerFormItem -> fields += DateDialogField().apply { id = item.id; value = item.value }
            }
        }
        presenterHandler.handleEvent(SignupEvent.OnContinueClicks(fields))
    }

    /**
     * The view builds itself, so it serves as its own compose view constructor, and attach and
     * detach need no work.
     */
    override val composeViewConstructor: ComposeViewConstructor get() = this
    override fun onAttach() = Unit
    override fun onDetach() = Unit
}
