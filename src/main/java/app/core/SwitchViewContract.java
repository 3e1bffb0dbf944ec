package app.core;

import android.view.View;

/**
 * Operations a view exposes for a switch: checked state, change and click listeners, and a loading
 * state started and stopped separately.
 */
public interface SwitchViewContract {

    /** Sets check state of the switch.  **/
    void setSwitchChecked(boolean checked);

    /** Finds out if the switch is checked. */
    boolean isSwitchChecked();

    /** Toggles the switch. */
    void toggleSwitch();

    /** Adds a listener to switch's checked change. */
    void addSwitchOnCheckedChangeListener(AvailabilitySwitch.SwitchCheckedChangeListener listener);

    /** Removes a listener from switch's checked change listeners. */
    void removeSwitchOnCheckedChangeListener(AvailabilitySwitch.SwitchCheckedChangeListener listener);

    /** Clears all listeners to check change. */
    void clearSwitchOnCheckedChangeListeners();

    /** Sets switch's click listener. */
    void setOnSwitchClickListener(View.OnClickListener listener);

    /** Starts the loading state of the switch. */
    void startLoadingSwitch();

    /** Stops the loading state of the switch. */
    void stopLoadingSwitch();
}
