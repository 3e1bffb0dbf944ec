/*
 * Handles two menu actions chosen by classId. Value 0 launches an export through the target's
 * export launcher, with a file name taken from the current time. Any other value shows a
 * single-choice time-range dialog on the target activity. Both paths mark the click as handled by
 * returning true.
 */
package app.core;

import android.app.Dialog;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.chuckerteam.chucker.R$string;
import com.chuckerteam.chucker.internal.ui.MainActivity;

import kotlin.jvm.internal.Ref;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final int classId;
    /**
     * The type of target depends on classId: an ExportHost for 0 and a MainActivity for any other
     * value; a mismatch throws ClassCastException when the item is clicked.
     */
    public final Object target;

    public MenuItemClickHandler(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        switch (this.classId) {
            case 0: {
                ExportHost exportHost = (ExportHost) this.target;
                // The name is built from the current epoch milliseconds and the prefix shown, so
                // exports made at different milliseconds get different names.
                String fileName = LongText.prefixed(System.currentTimeMillis(), "chucker-export-");
                exportHost.exportLauncher.launch(fileName);
                return true;
            }
            default: {
                MainActivity activity = (MainActivity) this.target;
                // labels and minutes are parallel arrays, so index 2 pairs "30 Min" with 30.
                String[] labels = {"2 Hour", "1 Hour", "30 Min"};
                int[] minutes = {120, 60, 30};
                // The last option is preselected
                Ref.IntRef selected = new Ref.IntRef();
                // The same IntRef is handed to both the choice listener and the confirm listener,
                // so they work on one shared value.
                selected.element = 2;
                Dialog dialog = new AlertDialog.Builder(activity).setTitle(R$string.chucker_time_range_title)
                        .setSingleChoiceItems((CharSequence[]) labels, selected.element, new ChoiceClickListener(selected, 2))
                        .setPositiveButton(R$string.chucker_time_range_positive_button, new TimeRangeConfirmListener(activity, minutes, selected))
                        .setNegativeButton(R$string.chucker_time_range_negative_button, new NegativeButtonListener()).create();
                dialog.show();
                return true;
            }
        }
    }
}
