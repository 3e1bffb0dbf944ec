/*
 * Builds the QE environment dialog when it is created. It fills the environment radio group from
 * environments, rebuilds the access-level group whenever an environment is checked, and, when
 * current is given, preselects every control from it. Each environment and each access level gets
 * a generated view id, and that id is how a checked button maps back to its entry. The submit
 * listener is handed the groups, the inputs and this dialog, and onSubmit forwards an entity to
 * the callback.
 */
package app.core

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import cab.snapp.qe.R
import cab.snapp.qe.endpoints.DehkhodaResourceStrategy
import com.google.android.material.textfield.TextInputEditText

/**
 * The QE switcher of non-production builds: the tester picks an environment (one region of
 * [regions]) and its access level, the sandbox state, the UI mode and the dictionary source, may
 * give an e-mail, and submits; [onSubmit] gets the chosen endpoint. [current] is preselected.
 */
class ClientBuddyDialog(
    context: Context,
    regions: Array<String>,
    private val current: DynamicEndpointEntity?,
    private val cancelable: Boolean,
    private val showSandbox: Boolean,
    private val showDehkhoda: Boolean,
    val clientBuddyConfig: ClientBuddyConfig?,
    private val callback: (DynamicEndpointEntity) -> Unit,
) : Dialog(context) {
    /**
     * True only when a config is given and its emailEnabled is true; a null config hides the email
     * input.
     */
    val emailValidationEnabled: Boolean = clientBuddyConfig?.emailEnabled == true

    /**
     * Each region is used as both the name and the value of an environment, and every environment
     * and access level takes an id from View.generateViewId.
     */
    val environments: List<DynamicEndpointRegion> = regions.map { region ->
        DynamicEndpointRegion(View.generateViewId(), region, region, ACCESS_LEVELS.map { DynamicEndpointRegionAccess(View.generateViewId(), it) })
    }

    /**
     * These groups are assigned in onCreate, so reading them, or the selected id getters below,
     * before onCreate throws.
     */
    private lateinit var sandboxGroup: RadioGroup
    private lateinit var uiModeGroup: RadioGroup
    private lateinit var dehkhodaGroup: RadioGroup

    val selectedSandboxId: Int get() = sandboxGroup.checkedRadioButtonId
    val selectedUiModeId: Int get() = uiModeGroup.checkedRadioButtonId
    val selectedDehkhodaId: Int get() = dehkhodaGroup.checkedRadioButtonId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_client_buddy)
        setCancelable(cancelable)
        val environmentGroup = requireViewById<RadioGroup>(R.id.environmentRadioGroup)
        val accessLevelGroup = requireViewById<RadioGroup>(R.id.accessLevelRadioGroup)
        sandboxGroup = requireViewById(R.id.sandboxRadioGroup)
        uiModeGroup = requireViewById(R.id.uiModeRadioGroup)
        dehkhodaGroup = requireViewById(R.id.dehkhodaRadioGroup)
        val emailInput = requireViewById<TextInputEditText>(R.id.clientBuddyEmailInput)
        val descriptionInput = requireViewById<TextInputEditText>(R.id.descriptionInput)
        val rememberCheckBox = requireViewById<CheckBox>(R.id.rememberCheckBox)
        sandboxGroup.visibility = if (showSandbox) View.VISIBLE else View.GONE
        dehkhodaGroup.visibility = if (showDehkhoda) View.VISIBLE else View.GONE
        emailInput.visibility = if (emailValidationEnabled) View.VISIBLE else View.GONE

        // The access levels shown are those of the environment checked.
        environmentGroup.setOnCheckedChangeListener { _, checkedId ->
            accessLevelGroup.removeAllViews()
            // Looks up the checked id among the generated environment ids; an id with no match,
            // such as -1 when the check is cleared, leaves the access-level group empty.
            environments.find { it.id == checkedId }?.accessLevels?.forEach { accessLevelGroup.addView(radioButton(it.id, it.name)) }
        }
        environments.forEach { environmentGroup.addView(radioButton(it.id, it.name)) }

        // Preselection runs after the listener is installed, so checking the environment first
        // fills the access-level group and the saved access level can then be checked; when no
        // region matches, only the fields below are set.
        current?.let { entity ->
            environments.find { it.value == entity.odeRegion }?.let { environment ->
                environmentGroup.check(environment.id)
                // The access level is matched by name: for example, odeAccess "internal" checks
                // that environment's second button.
                environment.accessLevels.find { it.name == entity.odeAccess }?.let { accessLevelGroup.check(it.id) }
            }
            descriptionInput.setText(entity.odeNumber)
            emailInput.setText(entity.clientBuddyEmail)
            rememberCheckBox.isChecked = entity.autoFillOtpState
            // sandBoxState is used as an index into SANDBOX_IDS; a negative value or one of 4 and
            // up falls back to the off button.
            sandboxGroup.check(SANDBOX_IDS.getOrElse(entity.sandBoxState) { R.id.offSandboxRadioBtn })
            // Both when expressions cover every case of their type, so adding a UiMode or a
            // strategy needs a new branch here before it compiles.
            uiModeGroup.check(
                when (entity.uiMode) {
                    UiMode.Auto -> R.id.defaultUiModeRadioBtn
                    UiMode.Day -> R.id.lightUiModeRadioBtn
                    UiMode.Night -> R.id.darkUiModeRadioBtn
                }
            )
            dehkhodaGroup.check(
                when (entity.dehkhodaMode) {
                    DehkhodaResourceStrategy.Default -> R.id.dehkhodaRadioBtnDefault
                    DehkhodaResourceStrategy.LocalOnly -> R.id.dehkhodaRadioBtnLocal
                    DehkhodaResourceStrategy.RemoteOnly -> R.id.dehkhodaRadioBtnRemote
                }
            )
        }

        requireViewById<View>(R.id.submitButton).setOnClickListener(
            ClientBuddySubmitListener(
                environmentGroup, accessLevelGroup, rememberCheckBox, this,
                requireViewById<TextView>(R.id.messageText), emailInput, descriptionInput,
            )
        )
    }

    /**
     * Passes the entity straight to the callback given to the constructor.
     */
    fun onSubmit(entity: DynamicEndpointEntity) = callback(entity)

    /**
     * Gives the button the generated id, so a checked id found in a group maps back to its
     * environment or access level.
     */
    private fun radioButton(id: Int, text: String?) = RadioButton(context).also {
        it.id = id
        it.text = text
    }

    private companion object {
        /** How an environment is reached: "public" over https, "internal" over http. */
        val ACCESS_LEVELS = listOf("public", "internal")
        /**
         * The order matters, because a sandBoxState value is read as a position in this list.
         */
        val SANDBOX_IDS = listOf(R.id.offSandboxRadioBtn, R.id.loggedInSandBoxRadioBtn, R.id.waitingSandBoxRadioBtn, R.id.inRideSandBoxRadioBtn)
    }
}
