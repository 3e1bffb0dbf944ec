/*
 * Keeps the day picker's range and the dialog's stored date in step with the month picker of a
 * SnappDatePickerDialogView. It reads the view's picker fields and dateState directly. After
 * storing the new month, it asks the view to refresh through updateDate.
 */
package app.core;

import android.widget.NumberPicker;

import cab.snapp.snappdialog.custom_views.PersianNumberPicker;
import cab.snapp.snappdialog.dialogViews.view.SnappDatePickerDialogView;

public final class DatePickerValueListener implements NumberPicker.OnValueChangeListener {
    public final SnappDatePickerDialogView dialogView;

    public DatePickerValueListener(SnappDatePickerDialogView dialogView) {
        this.dialogView = dialogView;
    }

    /**
     * When the month changes, caps the day picker at 31 for months up to 6 and at 30 after,
     * then stores the new month.
     */
    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // Until the year picker is set, every change event is ignored.
        if (numberPicker == null || this.dialogView.yearPicker == null) {
            return;
        }
        PersianNumberPicker persianNumberPicker = this.dialogView.monthPicker;
        if (persianNumberPicker != null) {
            NumberPicker numberPicker2 = this.dialogView.dayPicker;
            // Only events from the month picker itself are handled; a change on the day or year
            // picker passes through untouched.
            if (numberPicker2 != null && numberPicker == persianNumberPicker) {
                if (newVal <= 6) {
                    numberPicker2.setMaxValue(31);
                } else {
                    // Moving from month 6 to month 7 with day 31 shown first lowers the stored day
                    // to 30, before the picker's maximum shrinks to 30.
                    if (numberPicker2.getValue() == 31) {
                        DatePickerDialogState datePickerDialogState = this.dialogView.dateState;
                        if (datePickerDialogState != null) {
                            datePickerDialogState.setDay(30);
                        }
                    }
                    this.dialogView.dayPicker.setMaxValue(30);
                }
                // Without a dateState the picker maximum still changes, but the month is not
                // stored and updateDate is not called.
                DatePickerDialogState datePickerDialogState2 = this.dialogView.dateState;
                if (datePickerDialogState2 != null) {
                    datePickerDialogState2.setMonth(newVal);
                    this.dialogView.updateDate();
                }
            }
        }
    }
}
