/*
 * Connects a router tree to the activity that hosts it. The host reaches routers in two ways.
 * setActivityHost pushes it from a router down to its attached children. prepareInteractor lets a
 * child without one take its parent's. Each change is also lent to an ActivityInteractor as its
 * resource and service provider. While no host is set, calls that need the activity do nothing or
 * answer false. The deep link and the lifecycle events live on the root, so every router reads the
 * same values. Activity results, permission answers and saved state travel from a router down
 * through its AndroidRouter children.
 */
package cab.snapp.arch2.android;

import android.content.Intent;
import android.os.Bundle;

import app.core.ActivityInteractor;
import app.core.ActivityStarter;
import app.core.BaseViewModel;
import app.core.BroadcastStarter;
import app.core.ChildBuilder;
import app.core.Component2;
import app.core.DeepLink;
import app.core.ForegroundServiceHelper;
import app.core.Router;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A router hosted by an activity. The activity lends the tree an {@link ActivityHost} (through the
 * root; a child takes its parent's when attached), and the router passes on what its interactor
 * needs from it: starting activities, permissions, resources, system services and receivers.
 * The tree's deep link and the activity's lifecycle events are kept by the root.
 */
public abstract class AndroidRouter<R extends AndroidRouter<R, I>, I extends BaseViewModel<I, R, ?, ?>> extends Router<R, I> {
    private ActivityHost host;
    private DeepLink deepLink;
    /**
     * Starts at CREATED; this class reads and writes only the root's copy, through androidRoot.
     */
    private final MutableStateFlow<ActivityLifeCycleEvent> activityLifeCycleEvents = StateFlowKt.MutableStateFlow(ActivityLifeCycleEvent.CREATED);

    public AndroidRouter(Component2<? super I, ?> component, I interactor, String tag, List<? extends ChildBuilder<?>> childBuilders) {
        super(component, interactor, tag, childBuilders);
    }

    public AndroidRouter(Component2<? super I, ?> component, I interactor, List<? extends ChildBuilder<?>> childBuilders) {
        super(component, interactor, childBuilders);
    }

    public final ActivityHost getActivityHost() {
        return host;
    }

    /** Lends [host] (or, with null, no activity) to this router and its attached children. */
    public final void setActivityHost(ActivityHost host) {
        this.host = host;
        lendHostToInteractor();
        // Only children attached now are reached; routers attached later pick the host up in
        // prepareInteractor.
        for (Router<?, ?> child : getChildren().values()) {
            if (child instanceof AndroidRouter) {
                ((AndroidRouter<?, ?>) child).setActivityHost(host);
            }
        }
    }

    @Override
    protected void prepareInteractor() {
        // A host already set is kept; only a router without one inherits, and only from an
        // AndroidRouter parent.
        if (host == null && getParent() instanceof AndroidRouter) {
            host = ((AndroidRouter<?, ?>) getParent()).host;
        }
        lendHostToInteractor();
    }

    private void lendHostToInteractor() {
        if (getInteractor() instanceof ActivityInteractor) {
            ActivityInteractor interactor = (ActivityInteractor) getInteractor();
            interactor.setResourceProvider(host);
            interactor.setServiceProvider(host);
        }
    }

    private AndroidRouter<?, ?> androidRoot() {
        Router<?, ?> root = getRoot();
        // When the root is not an AndroidRouter, this router serves as its own root, and the deep
        // link and lifecycle state live on it.
        return root instanceof AndroidRouter ? (AndroidRouter<?, ?>) root : this;
    }

    public final ActivityStarter getActivityStarter() {
        return host;
    }

    public final BroadcastStarter getBroadcastStarter() {
        return host;
    }

    public final StateFlow<ActivityLifeCycleEvent> getActivityLifeCycleEvent() {
        return androidRoot().activityLifeCycleEvents;
    }

    /** The host reports the activity's lifecycle here. */
    public final void onActivityLifeCycleEvent(ActivityLifeCycleEvent event) {
        androidRoot().activityLifeCycleEvents.setValue(event);
    }

    public final void startActivity(Intent intent) {
        // Without a host the intent is dropped and nothing starts.
        if (host != null) {
            host.startActivity(intent);
        }
    }

    public final void startActivityForResult(Intent intent, int requestCode) {
        if (host != null) {
            host.startActivityForResult(intent, requestCode);
        }
    }

    /** Starts the app's activity [activityClass], bringing the app to the front. */
    public final void startSnappActivity(Class<?> activityClass) {
        if (host != null) {
            // NEW_TASK allows starting from the host's context; REORDER_TO_FRONT brings a running
            // instance of the activity forward instead of stacking another.
            host.startActivity(new Intent(host.getContext(), activityClass)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        }
    }

    public final void finishActivity() {
        if (host != null) {
            host.finish();
        }
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        if (host != null) {
            host.requestPermissions(permissions, requestCode);
        }
    }

    public final boolean hasPermission(String permission) {
        // False while no host is set, so every permission looks missing until an activity is
        // attached.
        return host != null && host.hasPermission(permission);
    }

    public final boolean hasPermissions(String[] permissions) {
        // An empty array has nothing to fail and answers true; the first missing permission ends
        // the loop with false.
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    public final boolean shouldShowRequestPermissionRationale(String permission) {
        return host != null && host.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Runs this router's work in the app's foreground service: starts it (or updates a running
     * one) with [serviceBinder], the extras that ForegroundServiceHelper puts together.
     */
    public void bindForegroundWorker(Bundle serviceBinder) {
        // The host is needed only for its context; without one the service is neither started nor
        // stopped.
        if (host != null) {
            ForegroundServiceHelper.startService(host.getContext(), serviceBinder);
        }
    }

    /** Stops the app's foreground service. */
    public void unbindForegroundWorker() {
        if (host != null) {
            ForegroundServiceHelper.stopService(host.getContext());
        }
    }

    /** The deep link the tree holds until some unit consumes it. */
    public final DeepLink getDeepLink() {
        return androidRoot().deepLink;
    }

    public final DeepLink consumeDeepLink() {
        AndroidRouter<?, ?> root = androidRoot();
        // Read and cleared on the root, so the link is handed out once; a second call returns null
        // until a new link arrives.
        DeepLink consumed = root.deepLink;
        root.deepLink = null;
        return consumed;
    }

    /** The activity hands a new deep link to the root here; the tree keeps it until consumed. */
    public final void onNewDeepLink(DeepLink deepLink) {
        // Stored before the root interactor is told, so that interactor already finds the new link
        // through getDeepLink.
        androidRoot().deepLink = deepLink;
        if (getInteractor() instanceof ActivityInteractor) {
            ((ActivityInteractor) getInteractor()).onNewDeepLink(deepLink);
        }
    }

    public final void dispatchDeepLinkToChildren(DeepLink deepLink) {
        // Iterates a copy, so a child that attaches or detaches routers while handling the link
        // does not disturb the loop. Only direct children are told.
        for (Router<?, ?> child : new ArrayList<>(getChildren().values())) {
            if (child.getInteractor() instanceof ActivityInteractor) {
                ((ActivityInteractor) child.getInteractor()).onNewDeepLink(deepLink);
            }
        }
    }

    /** A child attached while a deep link is held gets it at once. */
    @Override
    public boolean onChildAttached(Router<?, ?> child) {
        // The held link is not consumed here: every child attached before some unit consumes it
        // receives the same link.
        boolean attached = super.onChildAttached(child);
        DeepLink pending = getDeepLink();
        if (attached && pending != null && child.getInteractor() instanceof ActivityInteractor) {
            ((ActivityInteractor) child.getInteractor()).onNewDeepLink(pending);
        }
        return attached;
    }

    public final void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        if (getInteractor() instanceof ActivityInteractor) {
            ((ActivityInteractor) getInteractor()).onActivityResult(requestCode, resultCode, data);
        }
        // This router's interactor hears first, then each AndroidRouter child in turn, depth
        // first, over a copy of the children.
        for (Router<?, ?> child : new ArrayList<>(getChildren().values())) {
            if (child instanceof AndroidRouter) {
                ((AndroidRouter<?, ?>) child).dispatchActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public final void dispatchRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (getInteractor() instanceof ActivityInteractor) {
            ((ActivityInteractor) getInteractor()).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Same order as activity results: own interactor first, then each AndroidRouter child
        // depth first.
        for (Router<?, ?> child : new ArrayList<>(getChildren().values())) {
            if (child instanceof AndroidRouter) {
                ((AndroidRouter<?, ?>) child).dispatchRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    private String stateKey() {
        ActivityInteractor interactor = (ActivityInteractor) getInteractor();
        // Called only after the interactor proved to be an ActivityInteractor. Its saved-instance
        // tag wins, and the router's tag is used only when it gives none.
        return interactor.getSavedInstanceTag() != null ? interactor.getSavedInstanceTag() : getTag();
    }

    /** Saves each interactor's state into the activity's [outState], under its saved-instance tag. */
    public final void dispatchSaveInstanceState(Bundle outState) {
        if (getInteractor() instanceof ActivityInteractor) {
            Bundle state = new Bundle();
            ((ActivityInteractor) getInteractor()).onSaveInstanceState(state);
            // All routers write into the one outState, each under its own key, so recreate can
            // find its bundle in the same Bundle.
            outState.putBundle(stateKey(), state);
        }
        for (Router<?, ?> child : getChildren().values()) {
            if (child instanceof AndroidRouter) {
                ((AndroidRouter<?, ?>) child).dispatchSaveInstanceState(outState);
            }
        }
    }

    @Override
    public void recreate(Bundle savedInstanceState) {
        super.recreate(savedInstanceState);
        // A router whose key holds no bundle keeps its interactor's state as it is.
        if (savedInstanceState != null && getInteractor() instanceof ActivityInteractor) {
            Bundle state = savedInstanceState.getBundle(stateKey());
            if (state != null) {
                ((ActivityInteractor) getInteractor()).onRestoreSaveInstanceState(state);
            }
        }
        // Each child gets the whole savedInstanceState and looks up its own bundle by its key.
        for (Router<?, ?> child : getChildren().values()) {
            child.recreate(savedInstanceState);
        }
    }

    @Override
    public void releaseActivityResources() {
        super.releaseActivityResources();
        // The interactor is lent null as well, so later calls through this router find no activity
        // and do nothing.
        host = null;
        lendHostToInteractor();
    }
}
