/*
 * Immutable UI state for the call type picker: whether it shows, its texts, and whether the
 * permission dialog is visible.
 */
package app.core

import cab.snapp.call.units.callTypePicker.dehkhoda.CallTypePickerTexts

data class CallTypePickerState(val showCallPicker: Boolean = true, val texts: CallTypePickerTexts = CallTypePickerTexts(), val isPermissionDialogVisible: Boolean = false)
