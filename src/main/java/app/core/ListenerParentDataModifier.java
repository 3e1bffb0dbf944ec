/*
 * Attaches a ProgressListener to a layout child as parent data by wrapping it in a
 * ParentDataWrapper; the other Modifier methods use the interface's default implementations.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ParentDataModifier;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ListenerParentDataModifier implements ParentDataModifier {
    /**
     * The listener is fixed at construction, is checked for null, and is the only state this
     * modifier passes on.
     */
    public final ProgressListener listener;

    public ListenerParentDataModifier(ProgressListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        return ParentDataModifier.DefaultImpls.all(this, predicate);
    }

    @Override
    public boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return ParentDataModifier.DefaultImpls.any(this, predicate);
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        return ParentDataModifier.DefaultImpls.foldIn(this, initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        return ParentDataModifier.DefaultImpls.foldOut(this, initial, operation);
    }

    @Override
    public Object modifyParentData(Density density, Object parentData) {
        Intrinsics.checkNotNullParameter(density, "<this>");
        return new ParentDataWrapper(this.listener);
    }

    @Override
    public Modifier then(Modifier other) {
        return ParentDataModifier.DefaultImpls.then(this, other);
    }
}
