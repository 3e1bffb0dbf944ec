/*
 * Restart lambda that re-invokes a support ticket composable for one item: classId 0 renders the
 * closed-ticket variant, any other value the active-ticket variant, each with the same click
 * callback, item and saved change flags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SupportTicketComposableLambda implements Function2 {
    /**
     * Selects the branch in invoke; only 0 is special, every other value falls to the default
     * branch.
     */
    public final int classId;
    public final int changedFlags;
    public final ItemClickCallback onTicketClick;
    public final SupportTicketItem item;

    public SupportTicketComposableLambda(ItemClickCallback itemClickCallback, SupportTicketItem supportTicketItem, int i, int i2) {
        this.classId = i2;
        this.onTicketClick = itemClickCallback;
        this.item = supportTicketItem;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is read but unused; the flags come from the value captured at
        // construction.
        switch (this.classId) {
            case 0:
                ItemClickCallback onTicketClick = this.onTicketClick;
                Intrinsics.checkNotNullParameter(onTicketClick, "$onClosedTicketItemClick");
                SupportTicketItem item = this.item;
                Intrinsics.checkNotNullParameter(item, "$item");
                changed = this.changedFlags;
                // OR-ing 1 into the saved flags before updateChangedFlags marks the call as
                // forced, so the re-invoked composable does not skip; for changedFlags 6 this
                // passes 7.
                ClosedSupportTicketKt.SupportTicket(onTicketClick, item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                ItemClickCallback onTicketClick2 = this.onTicketClick;
                Intrinsics.checkNotNullParameter(onTicketClick2, "$onActiveTicketItemClicked");
                SupportTicketItem item2 = this.item;
                Intrinsics.checkNotNullParameter(item2, "$item");
                changed = this.changedFlags;
                ActiveSupportTicketKt.SupportTicket(onTicketClick2, item2, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
