/*
 * Composable that shows a support modal dialog with a support heading text, a price review button
 * and a call-to-support button, wiring each button and dismissal to the given callbacks. It
 * follows the Compose restart-group pattern: it computes per-parameter change flags and skips if
 * nothing changed. Otherwise it reads localized texts and theme button colors and passes
 * everything to ModalDialogHost. On exit it registers a restart lambda with the same arguments, so
 * Compose can run it again when a read value changes.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SupportModalKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void SupportInitialModal(Modifier modifier, final boolean visibility, final Function0<Unit> onCallSupportClicks, final Function0<Unit> onPriceReviewDialogButtonClick, final Function0<Unit> onDismiss, Composer composer, final int i, final int i2) {
        Intrinsics.checkNotNullParameter(onCallSupportClicks, "onCallSupportClicks");
        Intrinsics.checkNotNullParameter(onPriceReviewDialogButtonClick, "onPriceReviewDialogButtonClick");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer startRestartGroup = composer.startRestartGroup(950421792);
        Modifier modifier2 = modifier;
        // i2 holds one default bit per parameter: 1 for modifier, 2 for visibility, and 4, 8 and
        // 16 for the callbacks. For a defaulted parameter, its slot in i4 is filled without asking
        // the composer.
        int i4 = (i2 & 1) != 0 ? i | 6 : i;
        // A parameter's slot in i is nonzero when the caller already knows its state; changed or
        // changedInstance is asked only when the slot is zero. For example, visibility's slot
        // (mask 112) becomes 32 if it changed and 16 if it did not.
        if ((i & 14) == 0) {
            i4 |= (i2 & 1) == 0 && startRestartGroup.changed(modifier) ? 4 : 2;
        }
        if ((i2 & 2) != 0) {
            i4 |= 48;
        } else if ((i & 112) == 0) {
            i4 |= startRestartGroup.changed(visibility) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i4 |= 384;
        } else if ((i & 896) == 0) {
            i4 |= startRestartGroup.changedInstance(onCallSupportClicks) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i4 |= 3072;
        } else if ((i & 7168) == 0) {
            i4 |= startRestartGroup.changedInstance(onPriceReviewDialogButtonClick) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i4 |= 24576;
        } else if ((57344 & i) == 0) {
            i4 |= startRestartGroup.changedInstance(onDismiss) ? 16384 : 8192;
        }
        // The mask picks out the five slots, and 9362 is the sum of each slot's unchanged value
        // (2+16+128+1024+8192). Skipping is allowed only on an exact match and only when the
        // composer permits it.
        if ((46811 & i4) != 9362 || !startRestartGroup.getSkipping()) {
            // Defaults are applied only when the body runs. A skipped call keeps the modifier as
            // passed, and the restart lambda still gets i2 so it can apply the default again.
            if ((i2 & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            String initialCallSupport = InRideTextsKt.getInRideTexts(startRestartGroup, 0).getSupport();
            String callToSupport = InRideTextsKt.getInRideTexts(startRestartGroup, 0).getCallToSupport();
            String priceReview = InRideTextsKt.getInRideTexts(startRestartGroup, 0).getPriceReview();
            AppTheme appTheme = AppTheme.INSTANCE;
            int i5 = AppTheme.$stable;
            // Both buttons get the same secondary colors from the theme, fetched through two
            // separate calls.
            ButtonColors priceReviewButtonColors = appTheme.getComponents(startRestartGroup, i5).getButton().secondary_ro_MJ88(0L, 0L, 0L, 0L, startRestartGroup, ButtonStyle.$stable << 12, 15);
            ButtonColors callToSupportButtonColors = appTheme.getComponents(startRestartGroup, i5).getButton().secondary_ro_MJ88(0L, 0L, 0L, 0L, startRestartGroup, ButtonStyle.$stable << 12, 15);
            Orientation orientation = Orientation.Vertical;
            ComposableSingletons$SupportModalKt composableSingletons$SupportModalKt = ComposableSingletons$SupportModalKt.INSTANCE;
            // The dialog receives visibility, both buttons' texts, colors and callbacks, onDismiss
            // and vertical orientation. The ints after the composer carry fixed flags plus the
            // relevant slots of i4, shifted to the dialog's parameter positions.
            ModalDialogHost.ModalDialog_7Z53Kfo(modifier2, true, initialCallSupport, null, null, 0L, null, true, priceReview, onPriceReviewDialogButtonClick, null, priceReviewButtonColors, callToSupport, callToSupportButtonColors, onCallSupportClicks, null, onDismiss, visibility, null, false, false, false, false, null, 0L, false, false, 0.0f, orientation, true, 0L, true, false, composableSingletons$SupportModalKt.getLambda_1$ride_ProdRelease(), startRestartGroup, 12582960 | (i4 & 14) | (1879048192 & (i4 << 18)), (3727360 & (i4 << 6)) | (29360128 & (i4 << 18)), 905970048, 3120, 1337754744, 2);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A non-null scope means Compose may restart this group. The lambda then calls this
        // function again with the original i and i2.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ModalRestartLambda(modifier2, visibility, onCallSupportClicks, onPriceReviewDialogButtonClick, onDismiss, i, i2, 1));
        }
    }
}
