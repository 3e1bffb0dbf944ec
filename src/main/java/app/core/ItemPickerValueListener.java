package app.core;

import android.widget.NumberPicker;

import cab.snapp.snappdialog.dialogViews.view.SnappItemPickerDialogView;

/**
 * Implementation of {@link NumberPicker.OnValueChangeListener} that reports the selected item
 * of an item picker dialog view.
 */
public final class ItemPickerValueListener implements NumberPicker.OnValueChangeListener {

    /** The dialog view that holds the NumberPicker and its related views. */
    public final SnappItemPickerDialogView dialogView;

    /**
     * Creates a new ItemPickerValueListener.
     *
     * @param dialogView The dialog view that holds the NumberPicker and its related views.
     */
    public ItemPickerValueListener(SnappItemPickerDialogView dialogView) {
        this.dialogView = dialogView;
    }

    /**
     * Called when the NumberPicker value changes.
     *
     * @param picker  The NumberPicker whose value changed.
     * @param oldVal  The old value of the NumberPicker before the change.
     * @param newVal  The new value of the NumberPicker after the change.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Check if the picker and relevant views are not null.
        if (picker == null || dialogView.b == null || dialogView.a == null) {
            // Every check returns quietly: no selection is reported and nothing is thrown.
            return;
        }

        // Check if the new value is valid and corresponds to the correct picker ID.
        if (newVal <= 0 || picker.getId() != dialogView.b.getId()) {
            return;
        }

        // Check if the item selected listener, items are initialized, and the new value is within the valid range.
        if (dialogView.a.getItemSelectedListener() == null || dialogView.a.getItems() == null
                || dialogView.a.getItems().length == 0 || dialogView.a.getItems().length < newVal) {
            return;
        }

        // Call the item selected listener's onItemSelected method with the new value and corresponding item.
        dialogView.a.getItemSelectedListener().onItemSelected(newVal - 1, dialogView.a.getItems()[newVal - 1]);
    }
}
