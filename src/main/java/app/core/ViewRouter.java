package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cab.snapp.arch2.android.BaseRouter;

import java.util.Collections;

/**
 * Router of a unit whose screen is an Android view made by its {@link ViewFactory}; the view is
 * also the unit's presenter. Its children's views go into its container through the
 * {@link Navigator}. A compose parent draws it through its legacy view support.
 */
public abstract class ViewRouter<R extends ViewRouter<R, I, V>, I extends BaseViewModel<I, R, ?, ?>, V extends View> extends BaseRouter<R, I> implements ViewRouter2, LegacyViewRouter {
    private final ViewFactory<V> viewFactory;
    private final Navigator navigator;
    private V view;
    private ViewGroup container;
    private Integer containerId;
    private ViewFinder viewDelegate;

    public ViewRouter(Component2<? super I, ?> component, I interactor, ViewFactory<V> viewFactory, Navigator navigator) {
        super(component, interactor, Collections.emptyList());
        this.viewFactory = viewFactory;
        this.navigator = navigator;
    }

    /** The unit's view; null until it is made. */
    @Override
    public final V getShowable() {
        return view;
    }

    public final Navigator getNavigator() {
        return navigator;
    }

    @Override
    public final ViewFinder getViewDelegate() {
        return viewDelegate;
    }

    @Override
    public final void setViewDelegate(ViewFinder viewDelegate) {
        this.viewDelegate = viewDelegate;
    }

    /** The id, in the unit's view, of the view group its children go into; null for the view itself. */
    @Override
    public final void setContainer(Integer containerId) {
        this.containerId = containerId;
    }

    @Override
    public final void createView(ViewGroup container) {
        this.container = container;
        container.addView(createView(container.getContext()));
    }

    /**
     * The view is made here when the unit has an activity: the component has filled the
     * interactor by now, so the interactor attaches with its presenter (a compose parent draws
     * the view only later).
     */
    @Override
    public void onInteractorAttach(Bundle savedInstanceState) {
        if (view == null && getActivityHost() != null) {
            createView(getActivityHost().getContext());
        } else if (view != null) {
            // A view its builder made before the attach (the in-ride offer overlay's) becomes the
            // presenter now that the component has filled the interactor's presenter provider.
            getInteractor().makePresenter();
        }
        super.onInteractorAttach(savedInstanceState);
    }

    /** Makes the unit's view once and hands it to the interactor as its presenter. */
    @Override
    public View createView(Context context) {
        if (view == null) {
            view = viewFactory.createView(context, container);
            View childContainer = containerId != null ? view.findViewById(containerId) : view;
            navigator.setContainer(childContainer instanceof ViewGroup ? (ViewGroup) childContainer : null);
            getInteractor().makePresenter();
        }
        return view;
    }

    @Override
    public final View recreateViews(Context context, ViewGroup container) {
        releaseNavigatorResources();
        this.container = container;
        return createView(context);
    }

    @Override
    public final void recreateViews(Object container) {
        if (container instanceof ViewGroup) {
            recreateViews(((ViewGroup) container).getContext(), (ViewGroup) container);
        } else if (container instanceof Context) {
            recreateViews((Context) container, null);
        }
    }

    @Override
    public final void recreate(ViewGroup container, Bundle savedState) {
        recreateViews(container.getContext(), container);
        recreate(savedState);
    }

    @Override
    public final View findView(int id) {
        View found = view != null ? view.findViewById(id) : null;
        return found == null && viewDelegate != null ? viewDelegate.findView(id) : found;
    }

    /** Drops the unit's view (and its children's); the next createView makes them anew. */
    @Override
    public void releaseNavigatorResources() {
        for (Router<?, ?> child : getChildren().values()) {
            if (child instanceof ShowableNavigator) {
                ((ShowableNavigator<?, ?>) child).releaseNavigatorResources();
            }
        }
        getInteractor().setPresenter(null);
        navigator.setContainer(null);
        view = null;
    }

    @Override
    public void releaseActivityResources() {
        super.releaseActivityResources();
        releaseNavigatorResources();
    }

    /** Attaches [router] as a child; false when it is null or refused. */
    public final boolean canAttach(Router<?, ?> router) {
        return router != null && onChildAttached(router);
    }

    /** Detaches the child with [tag] and takes its view out of this unit's container. */
    public final void detachChildAndRemoveView(String tag) {
        Router<?, ?> child = detachChild(tag);
        if (child instanceof ViewRouter) {
            navigator.remove(((ViewRouter<?, ?, ?>) child).getShowable());
        }
    }
}
