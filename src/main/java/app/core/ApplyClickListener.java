/*
 * Click listener that runs the stored block against the stored snackbar on each click, with the
 * constructor's variant choosing the switch branch.
 */
package app.core;

import android.view.View;

public final class ApplyClickListener implements View.OnClickListener {
    public final int variant;
    public final Function1 block;
    public final SnappSnackbar receiver;

    public ApplyClickListener(Function1 block, SnappSnackbar snackbar, int i) {
        this.variant = i;
        this.block = block;
        this.receiver = snackbar;
    }

    @Override
    public final void onClick(View it) {
        // The variant 0 branch and the branch for every other value do the same thing: both
        // null-check the block and the snackbar and then call block.invoke(receiver), so the
        // variant does not change the outcome.
        switch (this.variant) {
            case 0: {
                Function1 block = this.block;
                Intrinsics.checkNotNullParameter(block, "$block");
                SnappSnackbar receiver = this.receiver;
                Intrinsics.checkNotNullParameter(receiver, "$this_apply");
                block.invoke(receiver);
                return;
            }
            default: {
                Function1 block = this.block;
                Intrinsics.checkNotNullParameter(block, "$block");
                SnappSnackbar receiver = this.receiver;
                Intrinsics.checkNotNullParameter(receiver, "$this_apply");
                block.invoke(receiver);
                return;
            }
        }
    }
}
