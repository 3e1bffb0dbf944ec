/*
 * Click listener that forwards a click from whichever view it is attached to by calling
 * performClick on the dialog view's targetView, ignoring the view that was clicked.
 */
package app.core;

import android.view.View;

import cab.snapp.snappdialog.dialogViews.view.SnappInputTextDialogView;

public final class InputDialogClickListener implements View.OnClickListener {
    public final SnappInputTextDialogView view;

    public InputDialogClickListener(SnappInputTextDialogView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.targetView.performClick();
    }
}
