/*
 * A composable that shows a modal dialog about disabled location services while show is true. The
 * action text comes from the dashboard texts and the positive action goes to onPositiveClick. It
 * uses the restart-group protocol: changed flags per parameter, skipping when nothing changed, and
 * a restart lambda registered at the end. A further callback for the dialog is created once and
 * remembered, so it keeps its identity across recompositions.
 */
package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LocationServiceOffDialogKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void LocationServiceOffDialog(final boolean show, final Function0<Unit> onPositiveClick, Composer composer, final int changed) {
        int changedFlags;
        Intrinsics.checkNotNullParameter(onPositiveClick, "onPositiveClick");
        Composer composerStartRestartGroup = composer.startRestartGroup(1120630072);
        // show uses the slot masked by 14 and onPositiveClick the one masked by 112. A zero slot
        // is filled with 4 for changed or 2 for same, shifted by three bits for the second
        // parameter.
        if ((changed & 14) == 0) {
            changedFlags = (composerStartRestartGroup.changed(show) ? 4 : 2) | changed;
        } else {
            changedFlags = changed;
        }
        if ((changed & 112) == 0) {
            changedFlags |= composerStartRestartGroup.changedInstance(onPositiveClick) ? 32 : 16;
        }
        // 18 is 2 + 16, meaning both arguments are unchanged; only then, and only if the composer
        // is skipping, is the body skipped.
        if ((changedFlags & 91) != 18 || !composerStartRestartGroup.getSkipping()) {
            String locationServiceOffAlertAction = DashboardTextsKt.getDashboardTexts(composerStartRestartGroup, 0).getLocationServiceOffAlertAction();
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierSentryTag = io.sentry.compose.b.sentryTag(companion, "LocationServiceOffDialog");
            composerStartRestartGroup.startReplaceableGroup(1556345782);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            // The remembered slot is empty only on first composition; later passes reuse the
            // stored IndexedAction instead of allocating a new one.
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new IndexedAction(15);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function0 rememberedAction = (Function0) objRememberedValue;
            composerStartRestartGroup.endReplaceableGroup();
            ModalDialogHost.ModalDialog_7Z53Kfo(modifierSentryTag, false, null, null, null, 0L, null, false, locationServiceOffAlertAction, onPositiveClick, null, null, null, null, null, null, rememberedAction, show, null, false, false, false, false, null, 0L, false, false, 0.0f, null, true, 0L, false, false, LocationServiceAlertComposables.INSTANCE.getLambda_1$app_ProdRelease(), composerStartRestartGroup, ((changedFlags << 24) & 0x70000000) | 0xc00030, ((changedFlags << 21) & 0x1c00000) | 0x180000, 806879232, 3072, 1543306365, 3);
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposeRestartLambda(show, onPositiveClick, changed, 4));
        }
    }
}
