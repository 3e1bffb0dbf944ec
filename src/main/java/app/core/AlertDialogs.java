/*
 * Builds and immediately shows a Material alert dialog whose title, message and two button labels
 * come from DialogData. The positive click callback is attached with index 0 and the negative one
 * with index 1 through SingleChoiceListener.
 */
package app.core;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AlertDialogs {
    public static final void showDialog(Context context, DialogData dialogData, Function0<Unit> onPositiveClick, Function0<Unit> onNegativeClick) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(dialogData, "dialogData");
        new MaterialAlertDialogBuilder(context).setTitle(dialogData.getTitle()).setMessage(dialogData.getMessage()).setPositiveButton(dialogData.getPositiveButtonText(), new SingleChoiceListener(onPositiveClick, 0)).setNegativeButton(dialogData.getNegativeButtonText(), new SingleChoiceListener(onNegativeClick, 1)).show();
    }
}
