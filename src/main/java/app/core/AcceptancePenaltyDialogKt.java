/*
 * Shows a modal dialog about the acceptance penalty, filled from an AcceptanceConfig.
 * InformationDialog first compares its three arguments with the previous composition and skips all
 * work when none of them changed. Otherwise it derives three values from the config: a formatted
 * description, the offers left and the offer count. Each value is cached in the composer and
 * rebuilt only when the config changes. The content lambda passed to ModalDialog_7Z53Kfo captures
 * these values and draws FullScreenAcceptancePenaltyBody with a title and a car image.
 */
package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import cab.snapp.driver.ride.R$drawable;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AcceptancePenaltyDialogKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void InformationDialog(boolean visible, AcceptanceConfig acceptancePenaltyConfig, Function0<Unit> onDismiss, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(acceptancePenaltyConfig, "acceptancePenaltyConfig");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer restartComposer = composer.startRestartGroup(2014817684);
        int dirty;
        // dirty packs three bits per parameter above bit 0: bits 1-3 for visible, 4-6 for the
        // config and 7-9 for onDismiss. When the caller left a slot empty, the composer is asked
        // and the slot gets 'different' (4, 32, 256) or 'same' (2, 16, 128).
        if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(acceptancePenaltyConfig) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restartComposer.changedInstance(onDismiss) ? 256 : 128;
        }
        // Mask 731 keeps bit 0 and the low two bits of each slot, and 146 is 2+16+128. So the body
        // is skipped only when all three arguments read 'same', bit 0 is clear and the composer
        // allows skipping.
        if ((dirty & 731) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            int defaultCount = 0;
            // The template is read on every run of the body, but the cached description below is
            // rebuilt only when the config is judged changed. A new template with an unchanged
            // config therefore keeps the old text.
            String descriptionTemplate = DashboardTextsKt.getDashboardTexts(restartComposer, 0).getModalInformationDescription();

            // Each remembered value is recomputed only when the config has changed.
            restartComposer.startReplaceableGroup(-1929205823);
            int configBits = dirty & 112;
            // Invalid when the config slot reads 32, or when bit 64 is set and the composer itself
            // reports a change. An empty cache on first composition also forces a compute.
            boolean descriptionInvalid = configBits == 32 || ((dirty & 64) != 0 && restartComposer.changed(acceptancePenaltyConfig));
            Object rememberedValue = restartComposer.rememberedValue();
            if (descriptionInvalid || rememberedValue == Composer.Companion.getEmpty()) {
                // Penalty threshold and banning duration, each turned into a string, fill the
                // template's first and second format arguments in that order.
                rememberedValue = String.format(descriptionTemplate, Arrays.copyOf(new Object[]{String.valueOf(acceptancePenaltyConfig.getPenaltyThreshold()), String.valueOf(acceptancePenaltyConfig.getBanningDuration())}, 2));
                Intrinsics.checkNotNullExpressionValue(rememberedValue, "format(...)");
                restartComposer.updateRememberedValue(rememberedValue);
            }
            final String str = (String) rememberedValue;
            restartComposer.endReplaceableGroup();

            restartComposer.startReplaceableGroup(-1929198846);
            boolean offersLeftInvalid = configBits == 32 || ((dirty & 64) != 0 && restartComposer.changed(acceptancePenaltyConfig));
            Object rememberedValue2 = restartComposer.rememberedValue();
            if (offersLeftInvalid || rememberedValue2 == Composer.Companion.getEmpty()) {
                // Offers left is the banning threshold minus the offers so far, with a missing
                // offer count read as 0 and a missing threshold giving 0. For example, a threshold
                // of 5 with 3 offers gives 2; the result is not clamped, so 6 offers gives -1.
                Integer banningThreshold = acceptancePenaltyConfig.getBanningThreshold();
                int offersCountLeft;
                if (banningThreshold != null) {
                    int threshold = banningThreshold;
                    Integer numberOfOffers = acceptancePenaltyConfig.getNumberOfOffers();
                    offersCountLeft = threshold - (numberOfOffers != null ? numberOfOffers.intValue() : 0);
                } else {
                    offersCountLeft = 0;
                }
                rememberedValue2 = offersCountLeft;
                restartComposer.updateRememberedValue(rememberedValue2);
            }
            final int offersLeft = ((Number) rememberedValue2).intValue();
            restartComposer.endReplaceableGroup();

            restartComposer.startReplaceableGroup(-1929192875);
            boolean offerCountInvalid = configBits == 32 || ((dirty & 64) != 0 && restartComposer.changed(acceptancePenaltyConfig));
            Object rememberedValue3 = restartComposer.rememberedValue();
            if (offerCountInvalid || rememberedValue3 == Composer.Companion.getEmpty()) {
                Integer numberOfOffers = acceptancePenaltyConfig.getNumberOfOffers();
                // A missing offer count falls back to defaultCount, which is 0.
                rememberedValue3 = numberOfOffers != null ? numberOfOffers.intValue() : defaultCount;
                restartComposer.updateRememberedValue(rememberedValue3);
            }
            final int offerCount = ((Number) rememberedValue3).intValue();
            restartComposer.endReplaceableGroup();

            // Only visible and onDismiss are forwarded as arguments. The flag shifts move
            // onDismiss's bits 7-9 up to 19-21 and visible's bits 1-3 up to 22-24, the slots those
            // two arguments take in the dialog's second flag word.
            DialogsKt.ModalDialog_7Z53Kfo(io.sentry.compose.b.sentryTag(Modifier.Companion, "InformationDialog"), true,
                    null, null, null, 0L, null, true, null, null, null, null, null, null, null, null, onDismiss, visible, null,
                    false, false, false, false, null, 0L, false, false, 0.0F, null, false, 0L, false, false,
                    (Function2) ComposableLambdaKt.composableLambda(restartComposer, -453571546, true, new Function2() {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                @Composable
                @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                public final void invoke(Composer composer2, int changed2) {
                    // Bits in mask 11 read 2 only when nothing passed to the lambda changed; only
                    // then, with the composer skipping, is the body skipped.
                    if ((changed2 & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        AcceptancePenaltyBodyKt.FullScreenAcceptancePenaltyBody(DashboardTextsKt.getDashboardTexts(composer2, 0)
                                .getModalInformationTitle(),
                                PainterResources_androidKt.painterResource(R$drawable.ic_img_car, composer2, 0), false,
                                offersLeft, offerCount, str, composer2, 448, 0);
                    }
                }
            }), restartComposer, 12582960, dirty << 12 & 0x380000 | dirty << 21 & 0x1c00000, 1572864, 3072, 2080178045, 3);
        }
        // When the runtime returns a scope, it receives an AcceptRideButtonUpdate holding the
        // original arguments and flags, for later recomposition of this scope.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = restartComposer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new AcceptRideButtonUpdate(visible, acceptancePenaltyConfig, onDismiss, changed, 3));
        }
    }
}
