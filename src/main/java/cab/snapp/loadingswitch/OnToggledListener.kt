package cab.snapp.loadingswitch

/**
 * Told when a click turns a SwitchWidget on or off.
 */
fun interface OnToggledListener {
    fun onSwitched(switchWidget: SwitchWidget, isOn: Boolean)
}
