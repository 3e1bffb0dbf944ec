/*
 * Restart callback for two message composables: kind 0 calls MessageViews.MessageContent and any
 * other kind calls MessageViews.MessageBubble. Each call gets the stored message, the enabled flag
 * and the given Composer, and invoke returns Unit.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import cab.snapp.snapp_core_messaging.model.Message;

import kotlin.Unit;

public final class MessageLambda implements lj0 {
    public final Message message;
    public final boolean isEnabled;
    public final int flags;
    public final int kind;

    /**
     * kind comes straight from the caller, so any value other than 0 selects the bubble.
     */
    public MessageLambda(Message message, boolean isEnabled, int flags, int kind) {
        this.kind = kind;
        this.message = message;
        this.isEnabled = isEnabled;
        this.flags = flags;
    }

    @Override // o.lj0
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Message message = this.message;
                Oz0.checkNotNullParameter(message, "$message");
                // Bit 1 is ORed into the stored flags before updateChangedFlags, so flags 4 become
                // 5; the bubble branch does the same.
                MessageViews.MessageContent(message, this.isEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer bubbleComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Message bubbleMessage = this.message;
                Oz0.checkNotNullParameter(bubbleMessage, "$message");
                MessageViews.MessageBubble(bubbleMessage, this.isEnabled, bubbleComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
