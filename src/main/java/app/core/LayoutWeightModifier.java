/*
 * Compose parent-data modifier that attaches a fixed weight to a child for its parent layout.
 * modifyParentData returns a new FractionParentData that pairs that weight with a progress
 * listener. The listener is taken from the incoming parent data when that data is a
 * ProgressListenerHolder. The remaining Modifier methods defer to the interface defaults.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ParentDataModifier;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutWeightModifier implements ParentDataModifier {
    public final float weight;

    public LayoutWeightModifier(float f) {
        this.weight = f;
    }

    @Override // androidx.compose.ui.layout.ParentDataModifier
    public Object modifyParentData(Density density, Object obj) {
        // density is the Kotlin receiver, hence the "<this>" name in the NullPointerException
        // raised when it is null.
        Intrinsics.checkNotNullParameter(density, "<this>");
        // Incoming data that is not a ProgressListenerHolder is discarded entirely, and the
        // listener becomes null.
        ProgressListenerHolder progressListenerHolder = obj instanceof ProgressListenerHolder ? (ProgressListenerHolder) obj : null;
        ProgressListener progressListener = progressListenerHolder != null ? progressListenerHolder.getProgressListener() : null;
        return new FractionParentData(this.weight, progressListener);
    }

    /**
     * Defers to the interface's default implementations, which treat this modifier as a single
     * element of the chain.
     */
    @Override
    public boolean all(Function1<? super Modifier.Element, Boolean> function1) {
        return ParentDataModifier.DefaultImpls.all(this, function1);
    }

    @Override
    public boolean any(Function1<? super Modifier.Element, Boolean> function1) {
        return ParentDataModifier.DefaultImpls.any(this, function1);
    }

    @Override
    public <R> R foldIn(R r, Function2<? super R, ? super Modifier.Element, ? extends R> function2) {
        return (R) ParentDataModifier.DefaultImpls.foldIn(this, r, function2);
    }

    @Override
    public <R> R foldOut(R r, Function2<? super Modifier.Element, ? super R, ? extends R> function2) {
        return (R) ParentDataModifier.DefaultImpls.foldOut(this, r, function2);
    }

    @Override
    public Modifier then(Modifier modifier) {
        return ParentDataModifier.DefaultImpls.then(this, modifier);
    }
}
