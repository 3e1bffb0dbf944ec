package app.core;

import android.os.Bundle;

import cab.snapp.arch2.core.RouterLifecycleEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A unit's router: owns the unit's interactor and the routers of its attached children, keyed by
 * tag in attach order. Attaching a router injects its interactor through the unit's component,
 * makes its views (for a compose router) and attaches the interactor; a child takes its parent's
 * active state. Detaching runs the other way, children first.
 */
public abstract class Router<R extends Router<R, I>, I extends BaseViewModel<I, R, ?, ?>> {
    private final Component2<? super I, ?> component;
    private final I interactor;
    private final String tag;
    private final List<? extends ChildBuilder<?>> childBuilders;
    private final LinkedHashMap<String, Router<?, ?>> children = new LinkedHashMap<>();
    private Router<?, ?> parent;
    private RouterLifecycleEvent lifecycleEvent;

    @SuppressWarnings("unchecked")
    public Router(Component2<? super I, ?> component, I interactor, String tag, List<? extends ChildBuilder<?>> childBuilders) {
        this.component = component;
        this.interactor = interactor;
        // Without a given tag a unit is known by its router's class, so attaching it again while it is attached is refused.
        this.tag = tag != null ? tag : getClass().getName();
        this.childBuilders = childBuilders;
        interactor.setRouter((R) this);
    }

    public Router(Component2<? super I, ?> component, I interactor, List<? extends ChildBuilder<?>> childBuilders) {
        this(component, interactor, null, childBuilders);
    }

    public final I getInteractor() {
        return interactor;
    }

    public final Component2<? super I, ?> getComponent() {
        return component;
    }

    public final String getTag() {
        return tag;
    }

    /** The attached children by tag, in attach order. */
    public final Map<String, Router<?, ?>> getChildren() {
        return Collections.unmodifiableMap(children);
    }

    public final Router<?, ?> getParent() {
        return parent;
    }

    /** The router at the top of this router's tree. */
    public final Router<?, ?> getRoot() {
        Router<?, ?> root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        return root;
    }

    /** Null until the router is attached. */
    public final RouterLifecycleEvent getLifecycleEvent() {
        return lifecycleEvent;
    }

    public final boolean isAttached() {
        return lifecycleEvent != null && lifecycleEvent != RouterLifecycleEvent.DETACHED;
    }

    public final boolean isActive() {
        return lifecycleEvent == RouterLifecycleEvent.ACTIVE;
    }

    public final boolean isChildAttached(String childTag) {
        return childTag != null && children.containsKey(childTag);
    }

    public final boolean hasChild() {
        return !children.isEmpty();
    }

    /**
     * Attaches this router: the root is attached by the activity that hosts it, every other router
     * by its parent's attachChild.
     */
    public final void dispatchAttach(Bundle savedInstanceState) {
        if (isAttached()) {
            return;
        }
        lifecycleEvent = RouterLifecycleEvent.ATTACHED;
        prepareInteractor();
        component.Inject(interactor);
        onAttach();
        onInteractorAttach(savedInstanceState);
        // A compose router holds its interactor's attach until its views are made; the root's
        // are made by the activity through createNewComposable.
        if (parent != null && this instanceof ShowableRouter) {
            ((ShowableRouter) this).recreateViews(null);
        }
    }

    /** Runs before the component injects the interactor. */
    protected void prepareInteractor() {
    }

    public void onAttach() {
    }

    public void onInteractorAttach(Bundle savedInstanceState) {
        interactor.dispatchAttach(savedInstanceState);
    }

    /**
     * Takes [child] in and attaches it; it becomes active at once when this router is active.
     * Returns false, and does nothing, when a child with the same tag is attached already.
     */
    public boolean onChildAttached(Router<?, ?> child) {
        if (child == this || children.containsKey(child.getTag())) {
            return false;
        }
        children.put(child.getTag(), child);
        child.parent = this;
        child.dispatchAttach(null);
        if (isActive()) {
            child.dispatchActive();
        }
        return true;
    }

    /** Detaches the child with [childTag] and returns it, or null when there is none. */
    public Router<?, ?> detachChild(String childTag) {
        Router<?, ?> child = childTag == null ? null : children.remove(childTag);
        if (child != null) {
            child.onDetach();
            onChildDetached(child);
        }
        return child;
    }

    /** Called after [child] is detached; a router may forget what it kept about it. */
    public void onChildDetached(Router<?, ?> child) {
    }

    /** Detaches the child attached last. */
    public final void detachChildByOrder() {
        String last = null;
        for (String childTag : children.keySet()) {
            last = childTag;
        }
        if (last != null) {
            detachChild(last);
        }
    }

    /** Asks the children, the last attached first, until one handles the back press. */
    public final boolean anyChildHandleBackPress() {
        List<Router<?, ?>> ordered = new ArrayList<>(children.values());
        Collections.reverse(ordered);
        for (Router<?, ?> child : ordered) {
            if (child.handleBackPress()) {
                return true;
            }
        }
        return false;
    }

    public boolean handleBackPress() {
        return interactor.onBackPressed();
    }

    public final void dispatchActive() {
        if (!isAttached() || isActive()) {
            return;
        }
        lifecycleEvent = RouterLifecycleEvent.ACTIVE;
        onActive();
        interactor.dispatchActive();
        for (Router<?, ?> child : new ArrayList<>(children.values())) {
            child.dispatchActive();
        }
    }

    public final void dispatchDeactive() {
        if (!isActive()) {
            return;
        }
        for (Router<?, ?> child : new ArrayList<>(children.values())) {
            child.dispatchDeactive();
        }
        interactor.dispatchDeactive();
        onDeactive();
        lifecycleEvent = RouterLifecycleEvent.DEACTIVE;
    }

    public void onActive() {
    }

    public void onDeactive() {
    }

    /**
     * Detaches this router's unit, children first. A parent calls it from detachChild; for the
     * root, whoever hosts the tree calls it. Overrides call super.
     */
    public void onDetach() {
        if (!isAttached()) {
            return;
        }
        dispatchDeactive();
        List<String> tags = new ArrayList<>(children.keySet());
        Collections.reverse(tags);
        for (String childTag : tags) {
            detachChild(childTag);
        }
        interactor.dispatchDetach();
        onReleaseResources();
        lifecycleEvent = RouterLifecycleEvent.DETACHED;
        parent = null;
    }

    /** Restores the unit from the activity's saved state after the activity was recreated. */
    public void recreate(Bundle savedInstanceState) {
    }

    /** Frees what the router holds once it is detached. */
    public void onReleaseResources() {
    }

    /** The hosting activity is going away: drop everything that refers to it. */
    public void releaseActivityResources() {
        for (Router<?, ?> child : children.values()) {
            child.releaseActivityResources();
        }
    }

    /** Drops the presenters (views) of this tree; they are made anew with the next views. */
    public void releasePresenters() {
        interactor.setPresenter(null);
        for (Router<?, ?> child : children.values()) {
            child.releasePresenters();
        }
    }

    public void releaseAllResources() {
        releaseActivityResources();
        releasePresenters();
    }
}
