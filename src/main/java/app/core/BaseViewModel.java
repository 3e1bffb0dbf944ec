package app.core;

import android.os.Bundle;

import cab.snapp.arch2.core.InteractorLifecycleEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Base of a unit's interactor. Its router sets itself here, the unit's component injects the data
 * provider and the presenter provider, and the router drives the life cycle: attach, active,
 * deactive, detach. The presenter is made by the router when the unit's views are (re)made.
 */
public abstract class BaseViewModel<I extends BaseViewModel<I, R, P, DP>, R extends Router<R, I>, P extends AttachDetachListener, DP extends FacialBiometricsActivityInjector> {
    public DP dataProvider;
    public Provider<P> presenterProvider;
    private R router;
    private P presenter;
    private boolean attached;
    private boolean active;
    private final CoroutineScopeHolder coroutineScopeHolder;
    private final MutableStateFlow<InteractorLifecycleEvent> lifecycleEvents = StateFlowKt.MutableStateFlow(null);
    private final PublishSubject<Object> detachSignal = PublishSubject.create();
    private final PublishSubject<Object> presenterDetachSignal = PublishSubject.create();

    public BaseViewModel(CoroutineScopeHolder coroutineScopeHolder) {
        this.coroutineScopeHolder = coroutineScopeHolder;
    }

    public final R getRouter() {
        return router;
    }

    public final void setRouter(R router) {
        this.router = router;
    }

    public final DP getDataProvider() {
        return dataProvider;
    }

    public final P getPresenter() {
        return presenter;
    }

    /**
     * Swaps the presenter; while attached, the old one is detached and the new one attached.
     */
    public final void setPresenter(P presenter) {
        if (this.presenter == presenter) {
            return;
        }
        P old = this.presenter;
        this.presenter = presenter;
        if (attached && old != null) {
            onDetachPresenter();
            presenterDetachSignal.onNext(old);
            old.onDetach();
        }
        if (attached && presenter != null) {
            presenter.onAttach();
            onAttachPresenter();
        }
    }

    /** Sets a new presenter from the injected presenter provider (none without one). */
    public final void makePresenter() {
        setPresenter(presenterProvider != null ? presenterProvider.get() : null);
    }

    /** Called once a presenter is attached to this attached interactor. */
    public void onAttachPresenter() {
    }

    /** Called before the presenter of this attached interactor goes away. */
    public void onDetachPresenter() {
    }

    public final CoroutineScope getInteractorScope() {
        return coroutineScopeHolder.getInteractorScope();
    }

    public final CoroutineScope getPresenterScope() {
        return coroutineScopeHolder.getPresenterScope();
    }

    public final boolean isActive() {
        return active;
    }

    /** The last life cycle step of this interactor; null before the first. */
    public final Flow<InteractorLifecycleEvent> presenterLifecycleFlow() {
        return lifecycleEvents;
    }

    protected final void emitLifecycleEvent(InteractorLifecycleEvent event) {
        lifecycleEvents.setValue(event);
    }

    /** Ends the stream when this interactor detaches. */
    public final <T> ObservableTransformer<T, T> bindToLifecycle() {
        return upstream -> upstream.takeUntil(detachSignal);
    }

    /** Ends the stream when the current presenter goes away. */
    public final <T> ObservableTransformer<T, T> bindToPresenterLifecycle() {
        return upstream -> upstream.takeUntil(presenterDetachSignal);
    }

    public void onAttach() {
    }

    public void onAttach(Bundle savedInstanceState) {
        onAttach();
    }

    public void onActive() {
    }

    public void onDeactive() {
    }

    public void onDetach() {
    }

    /** Called before the router makes this unit's views anew. */
    public void onRecreate() {
    }

    public boolean onBackPressed() {
        return false;
    }

    final void dispatchAttach(Bundle savedInstanceState) {
        attached = true;
        if (presenter != null) {
            // The interactor hands its view what it needs (e.g. the dashboard's map helper) before the view attaches.
            onAttachPresenter();
            presenter.onAttach();
        }
        onAttach(savedInstanceState);
    }

    final void dispatchActive() {
        active = true;
        onActive();
        emitLifecycleEvent(InteractorLifecycleEvent.ACTIVE);
    }

    final void dispatchDeactive() {
        active = false;
        onDeactive();
        emitLifecycleEvent(InteractorLifecycleEvent.DEACTIVE);
    }

    final void dispatchDetach() {
        onDetach();
        setPresenter(null);
        attached = false;
        detachSignal.onNext(this);
        coroutineScopeHolder.cancelScopes();
        emitLifecycleEvent(InteractorLifecycleEvent.DETACHED);
    }
}
