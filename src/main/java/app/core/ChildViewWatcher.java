/*
 * Hierarchy listener that records each added child, paired with its parent's id. When a child's
 * simple class name matches the target view's name, ignoring case, it pushes the whole list
 * collected so far to the Navigator's hierarchyEvents and unregisters itself from that parent.
 */
package app.core;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChildViewWatcher implements ViewGroup.OnHierarchyChangeListener {
    public final View targetView;
    public final Navigator viewStream;
    public final ArrayList<Pair<Integer, View>> addedChildren;

    public ChildViewWatcher(View targetView, Navigator viewStream) {
        this.targetView = targetView;
        this.viewStream = viewStream;
        this.addedChildren = new ArrayList();
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        // The list is never cleared. The same growing instance is emitted, so it holds every child
        // added before the match.
        ArrayList children = this.addedChildren;
        children.add(new Pair(parent.getId(), child));
        View target = this.targetView;
        // With a null target nothing is emitted, and children keep piling up.
        if (target != null) {
            String targetName = target.getClass().getSimpleName();
            String childName = child.getClass().getSimpleName();
            // Only simple names are compared, so classes with the same simple name in different
            // packages count as a match.
            if (StringsKt.equals(targetName, childName, true)) {
                // Once a child of the watched type appears, publish the collected children and stop listening
                this.viewStream.hierarchyEvents.onNext(children);
                ((ViewGroup)parent).setOnHierarchyChangeListener((ViewGroup.OnHierarchyChangeListener)null);
            }
        }

    }

    /**
     * Removals are ignored, and removed children stay in the recorded list.
     */
    @Override
    public void onChildViewRemoved(View parent, View child) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
    }
}
