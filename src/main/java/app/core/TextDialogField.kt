/*
 * Mutable state for a dialog picker field: hint, selected item, options, search toggle and
 * selection callback.
 */
package app.core

data class TextDialogField(
    var hint: String? = "",
    var value: DialogItem = DialogItem("-1", ""),
    var items: List<DialogItem> = emptyList(),
    var searchable: Boolean = false,
    var callbackOnItemSelected: (() -> Unit)? = null,
) : BaseInputState()
