/*
 * Turns a touch on a SearchField's end icon into a click. On each ACTION_UP it asks the owner
 * whether the event's x coordinate hits the end icon, and if so it calls the stored click listener
 * with the touched view.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ClickOnTouchListener implements View.OnTouchListener {
    public final SearchField owner;
    public final View.OnClickListener onClickListener;

    public ClickOnTouchListener(SearchField owner, View.OnClickListener onClickListener) {
        this.owner = owner;
        this.onClickListener = onClickListener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SearchField.Companion companion = SearchField.Companion;
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        View.OnClickListener onClickListener = this.onClickListener;
        Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // The click fires on release, not on press. Returning false leaves the event unconsumed.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP || !this.owner.isEndIconTouched(motionEvent.getX())) {
            return false;
        }
        // Returning true consumes the release, so the view's own touch handling does not process
        // it as well.
        onClickListener.onClick(view);
        return true;
    }
}
