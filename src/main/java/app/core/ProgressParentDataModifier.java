/*
 * Compose parent-data modifier that gives a layout child a ProgressParentData wrapping the
 * progress listener, if any, found in the incoming parent data. All Modifier combinators delegate
 * to ParentDataModifier's default implementations; only modifyParentData has its own logic.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ParentDataModifier;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressParentDataModifier implements ParentDataModifier {
    @Override // androidx.compose.ui.Modifier
    public boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        return ParentDataModifier.DefaultImpls.all(this, predicate);
    }

    @Override // androidx.compose.ui.Modifier
    public boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return ParentDataModifier.DefaultImpls.any(this, predicate);
    }

    @Override // androidx.compose.ui.Modifier
    public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        return ParentDataModifier.DefaultImpls.foldIn(this, initial, operation);
    }

    @Override // androidx.compose.ui.Modifier
    public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        return ParentDataModifier.DefaultImpls.foldOut(this, initial, operation);
    }

    @Override // androidx.compose.ui.layout.ParentDataModifier
    public Object modifyParentData(Density density, Object parentData) {
        // The density is only checked for null and is not otherwise used.
        Intrinsics.checkNotNullParameter(density, "<this>");
        ProgressListenerHolder progressListenerHolder = null;
        // Parent data that is null or of any other type yields no holder, so the wrapped listener
        // becomes null.
        if (parentData instanceof ProgressListenerHolder) {
            progressListenerHolder = (ProgressListenerHolder) parentData;
        }
        // A fresh ProgressParentData is returned in place of the incoming object, so nothing from
        // the incoming parent data except the listener is carried forward.
        return new ProgressParentData(progressListenerHolder != null ? progressListenerHolder.getProgressListener() : null);
    }

    @Override // androidx.compose.ui.Modifier
    public Modifier then(Modifier modifier) {
        return ParentDataModifier.DefaultImpls.then(this, modifier);
    }
}
