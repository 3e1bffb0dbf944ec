/*
 * Click listener that dismisses the dialog it is attached to, whichever button was pressed.
 */
package app.core;

import android.content.DialogInterface;

import com.chuckerteam.chucker.internal.ui.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity.Companion companion = MainActivity.Companion;
        dialog.dismiss();
    }
}
