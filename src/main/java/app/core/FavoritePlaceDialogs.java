/*
 * Shows a confirm-removal dialog through ModalDialogHost.ModalDialog. The function records in
 * $changed2 which of its three arguments changed, and skips the body when none did and the
 * composer allows it. Otherwise it resolves the texts, button colours, icon and tint, and builds
 * the callbacks. Each callback is remembered in its own replaceable group and is rebuilt only when
 * its source lambda changed or no value is stored yet. Finally it registers a restart lambda so
 * the group can be recomposed with the same arguments.
 */
package app.core;

import androidx.compose.material.ButtonColors;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import cab.snapp.driver.desireddestination.R$drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoritePlaceDialogs {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void ConfirmedRemovingFavoritePlaceDialog(boolean isVisible, Function0<Unit> onConfirmButtonClicked, Function0<Unit> onCloseButtonClicked, Composer composer, final int $changed) {
        int $changed2;
        Intrinsics.checkNotNullParameter(onConfirmButtonClicked, "onConfirmButtonClicked");
        Intrinsics.checkNotNullParameter(onCloseButtonClicked, "onCloseButtonClicked");
        Composer restartComposer = composer.startRestartGroup(-282758725);
        // Each argument has a three-bit slot in $changed: 14 for isVisible, 112 for the confirm
        // lambda and 896 for the close lambda. An empty slot is filled by asking the composer,
        // which gives 4/2, 32/16 or 256/128 for changed/unchanged.
        if (($changed & 14) == 0) {
            $changed2 = ((restartComposer.changed(isVisible) ? 4 : 2) | $changed);
        } else {
            $changed2 = $changed;
        }
        if ((112 & $changed) == 0) {
            $changed2 |= (restartComposer.changedInstance(onConfirmButtonClicked) ? 32 : 16);
        }
        if ((896 & $changed) == 0) {
            $changed2 |= (restartComposer.changedInstance(onCloseButtonClicked) ? 256 : 128);
        }
        // Skip recomposition only when no input has changed
        if (($changed2 & 731) != 146 || !restartComposer.getSkipping()) {
            // The strings object is fetched separately for each of the four texts.
            String title = DesiredDestinationStrings.getDesiredDestinationMainText(restartComposer, 0).getDesiredConfirmRemoveingDialogTitle();
            String desc = DesiredDestinationStrings.getDesiredDestinationMainText(restartComposer, 0).getDesiredConfirmRemoveingDialogDesc();
            String positiveBtnText = DesiredDestinationStrings.getDesiredDestinationMainText(restartComposer, 0).getDesiredConfirmRemoveingDialogPositiveBtn();
            String negativeBtnText = DesiredDestinationStrings.getDesiredDestinationMainText(restartComposer, 0).getDesiredConfirmRemoveingDialogNegativeBtn();
            ButtonColors colors = AppTheme.INSTANCE.getComponents(restartComposer, AppTheme.$stable).getButton().secondary_ro_MJ88(0L, 0L, 0L, 0L, restartComposer, ButtonStyle.$stable << 12, 15);
            ButtonStyleSpec.Default buttonStyle = ButtonStyleSpec.Default.INSTANCE;
            long iconTint = MaterialTheme.INSTANCE.getColors(restartComposer, MaterialTheme.$stable).getError_0d7_KjU();
            Painter iconResource = PainterResources_androidKt.painterResource(R$drawable.ic_desired_cancel_24, restartComposer, 0);
            restartComposer.startReplaceableGroup(-2117512939);
            // This is true only when the confirm slot holds exactly 32, the changed code; an
            // unchanged 16 keeps the remembered wrapper.
            boolean changed = ($changed2 & 112) == 32;
            Object rememberedConfirm = restartComposer.rememberedValue();
            // The empty marker means this group has no stored value yet, as on first composition.
            if (changed || rememberedConfirm == Composer.Companion.getEmpty()) {
                rememberedConfirm = new CallbackLambda(onConfirmButtonClicked, 2);
                restartComposer.updateRememberedValue(rememberedConfirm);
            }
            Function0 confirmCallback = (Function0) rememberedConfirm;
            restartComposer.endReplaceableGroup();
            restartComposer.startReplaceableGroup(-2117510093);
            boolean changed2 = ($changed2 & 896) == 256;
            Object rememberedValue = restartComposer.rememberedValue();
            if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new CallbackLambda(onCloseButtonClicked, 3);
                restartComposer.updateRememberedValue(rememberedValue);
            }
            Function0 closeCallback = (Function0) rememberedValue;
            restartComposer.endReplaceableGroup();
            // A second wrapper of onCloseButtonClicked, built with variant 4 in its own group,
            // uses the same slot test and is passed to a later dialog parameter than
            // closeCallback.
            restartComposer.startReplaceableGroup(-2117507693);
            boolean changed3 = ($changed2 & 896) == 256;
            Object rememberedValue2 = restartComposer.rememberedValue();
            if (changed3 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new CallbackLambda(onCloseButtonClicked, 4);
                restartComposer.updateRememberedValue(rememberedValue2);
            }
            restartComposer.endReplaceableGroup();
            // The isVisible slot is shifted left by 21, and 14 << 21 equals 29360128, so only
            // those bits move into the dialog's second flag word.
            ModalDialogHost.ModalDialog_7Z53Kfo(null, true, title, null, iconResource, iconTint, desc, false, positiveBtnText, confirmCallback, null, null, negativeBtnText, colors, closeCallback, null, (Function0) rememberedValue2, isVisible, buttonStyle, false, false, false, true, null, 0L, false, true, 0.0f, null, true, 0L, false, false, DesiredDestinationComposableSingletons.INSTANCE.getLambda_1$desired_destination_ProdRelease(), restartComposer, 12615728, (($changed2 << 21) & 29360128) | (ButtonStyleSpec.Default.$stable << 24), 806879616, 3072, 1538821129, 3);
        } else {
            // Skipping leaves the previously emitted content in place.
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        // endRestartGroup returns null when no restart scope is kept. Otherwise the restart lambda
        // receives the original arguments and $changed.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableRestartLambda(isVisible, onConfirmButtonClicked, onCloseButtonClicked, $changed, 1));
        }
    }
}
