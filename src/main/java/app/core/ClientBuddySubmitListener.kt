/*
 * Validates the client buddy dialog when submit is clicked. If the checks pass, it builds a
 * DynamicEndpointEntity from the dialog's selections, passes it to dialog.onSubmit and dismisses
 * the dialog. Email checks run first, and only when the dialog enables them. Environment and
 * access-level checks follow. Any failure leaves the dialog open with messageText shown.
 */
package app.core

import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.TextView
import cab.snapp.qe.R
import cab.snapp.qe.endpoints.DehkhodaResourceStrategy
import com.google.android.material.textfield.TextInputEditText

/**
 * Listener for dialog's submit and add new dynamic endpoint.
 */
class ClientBuddySubmitListener(
    private val environmentRadioGroup: RadioGroup,
    private val accessLevelRadioGroup: RadioGroup,
    private val rememberCheckBox: CheckBox,
    private val dialog: ClientBuddyDialog,
    private val messageText: TextView,
    private val clientBuddyEmailInput: TextInputEditText,
    private val descriptionInput: TextInputEditText,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // RadioGroup reports -1 when nothing is checked, which the > 0 tests below treat as unset.
        val environmentId = environmentRadioGroup.checkedRadioButtonId
        val accessLevelId = accessLevelRadioGroup.checkedRadioButtonId

        val isChecked = rememberCheckBox.isChecked
        var isValid = true
        if (dialog.emailValidationEnabled) {
            val clientBuddyEmail = clientBuddyEmailInput.text.toString()
            if (EmailValidator.isEmailValid(clientBuddyEmail)) {
                val domainValidationList: List<String> = dialog.clientBuddyConfig?.domainValidationList ?: emptyList()
                if (domainValidationList.isNotEmpty() &&
                    !domainValidationList.contains(clientBuddyEmail.substringAfter("@"))
                ) {
                    // The error names only the first allowed domain, even when several are listed.
                    messageText.text = dialog.context!!.getString(
                        R.string.client_buddy_email_validation_domain_error,
                        domainValidationList.first(),
                    )
                    isValid = false
                }
            } else {
                messageText.setText(R.string.client_buddy_email_error)
                isValid = false
            }
        }
        // An email error written above stays as the message unless a missing environment or access
        // level overwrites it in the else branch.
        if (environmentId > 0 && accessLevelId > 0 && isValid) {
            // environment and access level are both set
            messageText.visibility = View.GONE
            dialog.onSubmit(
                DynamicEndpointEntity(
                    descriptionInput.text.toString(),
                    dialog.environments.find { it.id == environmentId }!!.value!!,
                    dialog.environments.find { it.id == environmentId }!!.accessLevels.find { it.id == accessLevelId }!!.name,
                    when (dialog.selectedSandboxId) {
                        // Sandbox radio ids map to 0 to 3 in this order, and an unknown id falls
                        // back to 0, just as UI mode and the resource strategy below fall back to
                        // their defaults.
                        R.id.offSandboxRadioBtn -> 0
                        R.id.loggedInSandBoxRadioBtn -> 1
                        R.id.waitingSandBoxRadioBtn -> 2
                        R.id.inRideSandBoxRadioBtn -> 3
                        else -> 0
                    },
                    isChecked,
                    when (dialog.selectedUiModeId) {
                        R.id.defaultUiModeRadioBtn -> UiMode.Auto
                        R.id.lightUiModeRadioBtn -> UiMode.Day
                        R.id.darkUiModeRadioBtn -> UiMode.Night
                        else -> UiMode.Auto
                    },
                    when (dialog.selectedDehkhodaId) {
                        R.id.dehkhodaRadioBtnDefault -> DehkhodaResourceStrategy.Default
                        R.id.dehkhodaRadioBtnLocal -> DehkhodaResourceStrategy.LocalOnly
                        R.id.dehkhodaRadioBtnRemote -> DehkhodaResourceStrategy.RemoteOnly
                        else -> DehkhodaResourceStrategy.Default
                    },
                    if (dialog.emailValidationEnabled) {
                        // The email is stored only when validation ran; otherwise the entity gets
                        // null.
                        clientBuddyEmailInput.text.toString()
                    } else {
                        null
                    },
                ),
            )
            dialog.dismiss()
        } else {
            messageText.visibility = View.VISIBLE
            // Environment is checked before access level, so only one of the two messages shows.
            if (environmentId <= 0) messageText.setText(R.string.de_error_msg)
            else if (accessLevelId <= 0) messageText.setText(R.string.de_error_msg_access)
        }
    }
}
