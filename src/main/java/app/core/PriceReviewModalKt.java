/*
 * Shows a confirmation modal asking whether to request a price review, with request and cancel
 * actions wired to the two callbacks. Change flags for the four parameters decide whether the body
 * is skipped. Otherwise, texts and colors are read, a callback is remembered and the modal is
 * shown.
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

/**
 * Composable function for Price Review Modal Kt.
 */
public final class PriceReviewModalKt {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final void PriceReviewRequestConfirmModal(Modifier modifier, boolean z, Function0<Unit> resultSupplier, Function0<Unit> resultSupplier2, Composer composer, int i, int i2) {
        int i3;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(resultSupplier, "onPositivePriceRequestConfirmButton");
        Intrinsics.checkNotNullParameter(resultSupplier2, "onNegativePriceRequestConfirmButton");

        Composer restartComposer = composer.startRestartGroup(-113940703);

        int useDefaultModifier = i2 & 1;
        if (useDefaultModifier != 0) {
            i3 = i | 6;
            modifier2 = modifier;
        } else if ((i & 14) == 0) {
            modifier2 = modifier;
            i3 = (restartComposer.changed(modifier) ? 4 : 2) | i;
        } else {
            modifier2 = modifier;
            i3 = i;
        }

        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= restartComposer.changed(z) ? 32 : 16;
        }

        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= restartComposer.changedInstance(resultSupplier) ? 256 : 128;
        }

        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 7168) == 0) {
            i3 |= restartComposer.changedInstance(resultSupplier2) ? 2048 : 1024;
        }

        // 1170 is 2|16|128|1024, the unchanged value for all four parameters. The body is skipped
        // only with exactly that value and while the composer is skipping.
        if ((i3 & 5851) != 1170 || !restartComposer.getSkipping()) {
            if (useDefaultModifier != 0) {
                modifier2 = Modifier.Companion_2;
            }

            String string = InRideTextsKt.getInRideTexts(restartComposer, 0).getAreYouSureYouWantToRequestAPriceReview();
            String string2 = InRideTextsKt.getInRideTexts(restartComposer, 0).getCancel();
            String string3 = InRideTextsKt.getInRideTexts(restartComposer, 0).getRequestPriceReview();

            ButtonColors buttonColors = AppTheme.INSTANCE.getComponents(restartComposer, AppTheme.$stable).getButton().secondary_ro_MJ88(0L, 0L, 0L, 0L, restartComposer, ButtonStyle.$stable << 12, 15);

            // The callback is created only when the slot is empty on first composition. The same
            // instance is reused on later recompositions.
            restartComposer.startReplaceableGroup(1489187293);
            Object rememberedValue = restartComposer.rememberedValue();
            if (rememberedValue == Composer.Companion_2.getEmpty()) {
                rememberedValue = new SimpleCallback(8);
                restartComposer.updateRememberedValue(rememberedValue);
            }

            Function0 resultSupplier3 = (Function0) rememberedValue;
            restartComposer.endReplaceableGroup();

            // The request-review text sits beside the positive callback and the cancel text beside
            // the negative one. The shifted i3 terms move this function's change bits into the
            // modal's parameter slots.
            ModalDialogHost.ModalDialog_7Z53Kfo(modifier2, false, string, null, null, 0L, null, false, string3, resultSupplier, null, null, string2, buttonColors, resultSupplier2, null, resultSupplier3, z, null, false, false, false, false, null, 0L, false, false, 0.0f, Orientation.Vertical, true, 0L, true, false, InRideComposableSingletons.INSTANCE.getLambda_1$ride_ProdRelease(), restartComposer, 12582912 | (i3 & 14) | ((i3 << 21) & 1879048192), ((i3 << 3) & 57344) | 1572864 | ((i3 << 18) & 29360128), 905970048, 3120, 1337756794, 2);
        } else {
            restartComposer.skipToGroupEnd();
        }

        // updateScope receives a LoggedOutScreenUpdate built from the original arguments and
        // flags, which Compose uses to restart this group.
        ScopeUpdateScope it = restartComposer.endRestartGroup();
        if (it != null) {
            it.updateScope(new LoggedOutScreenUpdate(modifier2, z, resultSupplier, resultSupplier2, i, i2, 2));
        }
    }
}
