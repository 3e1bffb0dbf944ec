/*
 * Base class for activity-bound interactors that adds the ActivityInteractor contract on top of
 * BaseViewModel. Most activity callbacks (back press, permissions, results, deep links, saved
 * state) forward to ActivityInteractor.DefaultImpls with this instance, so subclasses inherit the
 * shared handling and extend it. Service and resource providers live in fields set from outside,
 * while the data source provider is kept on the holder returned by getDataProvider(). Attaching
 * with a Bundle first tells a ready-aware presenter it is ready, then emits the ACTIVING lifecycle
 * event.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.arch2.android.ActivityLifeCycleEvent;
import cab.snapp.arch2.android.AndroidRouter;
import cab.snapp.arch2.core.InteractorLifecycleEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

@StabilityInferred(parameters = 0)
public abstract class BaseInteractor<I extends BaseInteractor<I, R, P, DP>, R extends AndroidRouter<R, I>, P extends AttachDetachListener, DP extends DataSourceHolder> extends BaseViewModel<I, R, P, DP> implements ActivityInteractor {
    public static final int $stable = 8;
    /**
     * Null until setServiceProvider runs; the getter returns whatever was last stored, including
     * null.
     */
    public SystemServiceAccessor serviceProvider;
    public ResourceProvider resourceProvider;

    /**
     * Default-argument constructor: when bit 0 of mask is set, the caller omitted the holder and a
     * new DefaultCoroutineScopeHolder is created. For example, BaseInteractor() passes mask = 1, so
     * each instance gets its own holder.
     */
    public BaseInteractor(CoroutineScopeHolder coroutineScopeHolder, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? DefaultCoroutineScopeHolder.Companion.newInstance() : coroutineScopeHolder);
    }

    public BaseInteractor() {
        this(null, 1, null);
    }

    @Override
    public DeepLink consumeDeepLink() {
        return ActivityInteractor.DefaultImpls.consumeDeepLink(this);
    }

    public final StateFlow<ActivityLifeCycleEvent> getActivityLifeCycleEvent() {
        // The flow comes from the router, not from this interactor, so each call reads whatever
        // router getRouter() currently returns.
        return ((AndroidRouter) getRouter()).getActivityLifeCycleEvent();
    }

    @Override
    public DataSourceProvider getDataSourceProvider() {
        // Returns null when no data holder is attached, rather than failing.
        DataSourceHolder dataSourceHolder = (DataSourceHolder) getDataProvider();
        if (dataSourceHolder != null) {
            return dataSourceHolder.getDataSourceProvider();
        }
        return null;
    }

    @Override
    public DeepLink getDeepLink() {
        return ActivityInteractor.DefaultImpls.getDeepLink(this);
    }

    @Override
    public AndroidRouter<?, ?> getRouterInstance() {
        return (AndroidRouter) getRouter();
    }

    @Override
    public ResourceProvider getResourceProvider() {
        return this.resourceProvider;
    }

    @Override
    public abstract Bundle getSavedInstanceState();

    @Override
    public abstract String getSavedInstanceTag();

    @Override
    public SystemServiceAccessor getServiceProvider() {
        return this.serviceProvider;
    }

    @Override
    public boolean hasPermission(String permission) {
        return ActivityInteractor.DefaultImpls.hasPermission(this, permission);
    }

    @Override
    public boolean hasPermissions(String[] permissions) {
        return ActivityInteractor.DefaultImpls.hasPermissions(this, permissions);
    }

    @Override
    @CallSuper
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Marked CallSuper: an override that skips super loses the default result handling in
        // DefaultImpls.
        ActivityInteractor.DefaultImpls.onActivityResult((ActivityInteractor) this, requestCode, resultCode, intent);
    }

    @Override
    public final void onAttach() {
        // Final so subclasses hook attachment through onAttach(Bundle) instead; this variant only
        // runs the BaseViewModel logic.
        super.onAttach();
    }

    @Override
    @CallSuper
    public void onAttach(Bundle bundle) {
        P p = getPresenter();
        // Presenters that do not implement ReadyAwarePresenter are skipped without error.
        ReadyAwarePresenter readyAwarePresenter = p instanceof ReadyAwarePresenter ? (ReadyAwarePresenter) p : null;
        if (readyAwarePresenter != null) {
            readyAwarePresenter.onReady();
        }
        // Emitted after onReady so the presenter is already prepared when lifecycle observers see
        // the interactor become active.
        emitLifecycleEvent(InteractorLifecycleEvent.ACTIVING);
    }

    @Override
    public boolean onBackPressed() {
        return ActivityInteractor.DefaultImpls.onBackPressed(this);
    }

    @Override
    @CallSuper
    public void onLowMemory() {
        ActivityInteractor.DefaultImpls.onLowMemory(this);
    }

    @Override
    public void onNewDeepLink(DeepLink deepLink) {
        ActivityInteractor.DefaultImpls.onNewDeepLink(this, deepLink);
    }

    @Override
    @CallSuper
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // CallSuper here too: an override that skips super drops the shared permission-result
        // handling.
        ActivityInteractor.DefaultImpls.onRequestPermissionsResult((ActivityInteractor) this, requestCode, permissions, grantResults);
    }

    @Override
    @CallSuper
    public void onRestoreSaveInstanceState(Bundle savedInstanceState) {
        ActivityInteractor.DefaultImpls.onRestoreSaveInstanceState(this, savedInstanceState);
    }

    @Override
    @CallSuper
    public void onSaveInstanceState(Bundle outState) {
        ActivityInteractor.DefaultImpls.onSaveInstanceState(this, outState);
    }

    @Override
    public void setDataSourceProvider(DataSourceProvider dataSourceProvider) {
        DataSourceHolder dataSourceHolder = (DataSourceHolder) getDataProvider();
        // With no holder the provider is silently dropped, and getDataSourceProvider keeps
        // returning null.
        if (dataSourceHolder != null) {
            dataSourceHolder.setDataSourceProvider(dataSourceProvider);
        }
    }

    @Override
    public void setResourceProvider(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void setServiceProvider(SystemServiceAccessor systemServiceAccessor) {
        this.serviceProvider = systemServiceAccessor;
    }

    public BaseInteractor(CoroutineScopeHolder coroutineScopeHolder) {
        super(coroutineScopeHolder);
        // The null check runs after the super call, so BaseViewModel receives the holder before a
        // null argument makes this constructor throw.
        Intrinsics.checkNotNullParameter(coroutineScopeHolder, "coroutineScopeHolder");
    }
}
