package app.core

/** A row picked from [items]; [value] is the choice made (an empty text: none yet). */
class DropDownFormItem : FormItem() {
    var items: List<SelectOption> = emptyList()
    var value: SelectOption = SelectOption("", "")
}
