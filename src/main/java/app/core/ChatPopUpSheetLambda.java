/*
 * Captures every argument of one ChatPopUpSheetContent call so that the call can be repeated later
 * with the composer passed to invoke. The constructor stores four callbacks, the header and footer
 * text with their visibility flags, the badge count, the item list and the caller's changed flags.
 * invoke then replays them all in the same order and returns Unit.
 */
package app.core;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

public final class ChatPopUpSheetLambda implements Function2 {

    public final Function1 messageItemClick;

    public final Function2 sendButtonClick;

    public final Function0 goToChatScreen;

    public final Function0 onBackClick;

    public final String headerText;

    public final boolean showHeader;

    public final String footerText;

    public final boolean showFooter;

    public final Integer badgeCount;

    public final List items;

    /**
     * Holds the change bits from the first call; invoke ignores the changed argument it receives
     * and builds its flags from this value instead.
     */
    public final int changedFlags;

    public ChatPopUpSheetLambda(
            Function1 messageItemClick,
            Function2 sendButtonClick,
            Function0 goToChatScreen,
            Function0 onBackClick,
            String headerText,
            boolean showHeader,
            String footerText,
            boolean showFooter,
            Integer badgeCount,
            List items,
            int changedFlags
    ) {
        this.messageItemClick = messageItemClick;
        this.sendButtonClick = sendButtonClick;
        this.goToChatScreen = goToChatScreen;
        this.onBackClick = onBackClick;
        this.headerText = headerText;
        this.showHeader = showHeader;
        this.footerText = footerText;
        this.showFooter = showFooter;
        this.badgeCount = badgeCount;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Function1 messageItemClick = this.messageItemClick;
        // Only the four callback fields are checked. A null callback makes invoke fail with an
        // exception before anything is composed, while the text, badge and list fields pass
        // through unchecked.
        Intrinsics.checkNotNullParameter(messageItemClick, "$messageItemClick");
        Function2 sendButtonClick = this.sendButtonClick;
        Intrinsics.checkNotNullParameter(sendButtonClick, "$sendButtonClick");
        Function0 goToChatScreen = this.goToChatScreen;
        Intrinsics.checkNotNullParameter(goToChatScreen, "$goToChatScreen");
        Function0 onBackClick = this.onBackClick;
        Intrinsics.checkNotNullParameter(onBackClick, "$onBackClick");
        // Sets the lowest bit of the stored flags and passes the result through
        // RecomposeScopeImplKt.updateChangedFlags; stored flags of 0b100 enter that call as 0b101.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String headerText = this.headerText;
        boolean showHeader = this.showHeader;
        String footerText = this.footerText;
        boolean showFooter = this.showFooter;
        Integer badgeCount = this.badgeCount;
        List items = this.items;
        ChatPopUpSheetContentKt.ChatPopUpSheetContent(messageItemClick, sendButtonClick, goToChatScreen, onBackClick, headerText, showHeader, footerText, showFooter, badgeCount, items, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
