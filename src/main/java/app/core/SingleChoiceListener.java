package app.core;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dialog button's listener: runs the button's click handler, when there is one. kind tells the
 * buttons apart: 0 the positive one, 1 the negative one.
 */
public final class SingleChoiceListener implements DialogInterface.OnClickListener {
    public final Function0<Unit> onClick;
    public final int kind;

    public SingleChoiceListener(Function0<Unit> onClick, int kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (onClick != null) {
            onClick.invoke();
        }
    }
}
