/*
 * Restart lambda that calls Tooltip_zadm560 again with the ten values captured from the first call
 * when the composer re-runs the tooltip's scope. The changed flags it sends come from the captured
 * value with bit 0 set, not from the flags argument, and defaultFlags is forwarded unchanged.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TooltipContentLambda implements Function2 {
    public final TooltipLayout anchorEdge;
    public final Modifier modifier;
    public final BubbleStyleState positioner;
    public final PercentOffsetState dismissAction;
    public final PercentOffsetState contentSlot;
    public final float cornerRadius;
    public final String tooltipId;
    public final TooltipPreferences colors;
    public final PopupProperties popupProperties;
    public final String contentText;
    /**
     * Caller's changed flags at capture time; the flags sent on each rerun are computed from this
     * value.
     */
    public final int changed;
    /**
     * Forwarded untouched as the last argument of each rerun.
     */
    public final int defaultFlags;

    public TooltipContentLambda(
            TooltipLayout anchorEdge,
            Modifier modifier,
            BubbleStyleState positioner,
            PercentOffsetState dismissAction,
            PercentOffsetState contentSlot,
            float cornerRadius,
            String tooltipId,
            TooltipPreferences colors,
            PopupProperties popupProperties,
            String contentText,
            int changed,
            int defaultFlags
    ) {
        this.anchorEdge = anchorEdge;
        this.modifier = modifier;
        this.positioner = positioner;
        this.dismissAction = dismissAction;
        this.contentSlot = contentSlot;
        this.cornerRadius = cornerRadius;
        this.tooltipId = tooltipId;
        this.colors = colors;
        this.popupProperties = popupProperties;
        this.contentText = contentText;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The second argument is cast and unboxed, but its value is never used.
     */
    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).intValue();

        // Fields are copied to locals first, then three of them are checked for null.
        TooltipLayout anchorEdge = this.anchorEdge;
        Modifier modifier = this.modifier;
        BubbleStyleState positioner = this.positioner;
        PercentOffsetState dismissAction = this.dismissAction;
        PercentOffsetState contentSlot = this.contentSlot;
        float cornerRadius = this.cornerRadius;
        String tooltipId = this.tooltipId;
        TooltipPreferences colors = this.colors;
        PopupProperties popupProperties = this.popupProperties;
        String contentText = this.contentText;

        // anchorEdge, tooltipId and contentText must be non-null; checkNotNullParameter throws if
        // any of them is null, before the tooltip is called.
        Intrinsics.checkNotNullParameter(anchorEdge, "$anchorEdge");
        Intrinsics.checkNotNullParameter(tooltipId, "$tooltipId");
        Intrinsics.checkNotNullParameter(contentText, "$contentText");

        // updateChangedFlags recomputes the flags from the captured changed value with bit 0 set.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        TooltipPopupKt.Tooltip_zadm560(
                anchorEdge,
                modifier,
                positioner,
                dismissAction,
                contentSlot,
                cornerRadius,
                tooltipId,
                colors,
                popupProperties,
                contentText,
                composer,
                updatedChangedFlags,
                this.defaultFlags
        );

        // Returns Unit, which Kotlin callers of Function2 expect.
        return Unit.INSTANCE;
    }
}
