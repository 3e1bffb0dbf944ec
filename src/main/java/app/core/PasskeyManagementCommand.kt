/*
 * Commands for passkey management; the only one detaches it, with the toast flag off by default.
 */
package app.core

sealed class PasskeyManagementCommand {
    data class DetachPasskeyManagement(val visibleSuccessToast: Boolean = false) : PasskeyManagementCommand()
}
