/*
 * Draws a floating action button, sized to the margin_2xlarge dimension and using the theme's
 * background and primary colors, that calls onMyLocationClicked when pressed. It follows Compose's
 * restartable pattern: it records which arguments changed, skips the body when allowed, and
 * registers itself to be re-run.
 */
package app.core;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import cab.snapp.driver.common.R$dimen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MyLocationViewKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void MyLocationView(final Modifier modifier, final Function0<Unit> onMyLocationClicked, Composer composer, final int n) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onMyLocationClicked, "onMyLocationClicked");

        Composer startRestartGroup = composer.startRestartGroup(-423857501);

        // Bits 1–3 describe modifier and bits 4–6 onMyLocationClicked; a slot the caller left zero
        // is filled by comparison, with 4 or 32 for changed and 2 or 16 for same.
        int dirty = n;
        if ((n & 0xE) == 0) {
            dirty |= ((startRestartGroup.changed(modifier)) ? 4 : 2);
        }
        if ((n & 0x70) == 0) {
            dirty |= ((startRestartGroup.changedInstance(onMyLocationClicked)) ? 32 : 16);
        }

        // The masked value equals 18 only when bits 1 and 4 are set and bits 0, 3 and 6 are clear.
        // For example, n=0 with both unchanged gives 2|16=18, so the body is skipped if the
        // composer allows it. A changed modifier gives 4|16=20, which masks to 16, so the button
        // is redrawn.
        if (((dirty & 0x5B) != 18) || (!startRestartGroup.getSkipping())) {
            // Shifting right by 3 moves the click handler's bits into slot 1–3, the slot of the
            // button's first parameter.
            FloatingActionButtonKt.FloatingActionButton_bogVsAg(onMyLocationClicked, SizeKt.size_3ABfNKs(modifier, PrimitiveResources_androidKt.dimensionResource(R$dimen.margin_2xlarge, startRestartGroup, 0)), null, null, MaterialTheme.INSTANCE.getColors(startRestartGroup, MaterialTheme.$stable).getBackground_0d7_KjU(), MaterialTheme.INSTANCE.getColors(startRestartGroup, MaterialTheme.$stable).getPrimary_0d7_KjU(), null, ComposableSingletons$MyLocationViewKt.INSTANCE.getLambda_1$desired_destination_ProdRelease(), startRestartGroup, (0xE & (dirty >> 3)) | 12582912, 76);
        } else {
            startRestartGroup.skipToGroupEnd();
        }

        final ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();

        if (endRestartGroup == null) {
            return;
        }

        // Bit 0 keeps the masked value from ever equalling 18, so a restart always recomposes.
        endRestartGroup.updateScope((restartComposer, unused) -> {
            MyLocationViewKt.MyLocationView(modifier, onMyLocationClicked, restartComposer, RecomposeScopeImplKt.updateChangedFlags(n | 0x1));
            return Unit.INSTANCE;
        });
    }
}
