package app.core;

import javax.inject.Provider;

/**
 * Sets the data provider and the presenter provider of a unit's interactor, as
 * {@link ViewModelMembersInjector} does, under the name the units' injectors call.
 */
public final class CallPresenterInjector {
    private CallPresenterInjector() {
    }

    public static <I extends BaseViewModel<I, R, P, DP>, R extends Router<R, I>, P extends AttachDetachListener, DP extends FacialBiometricsActivityInjector> void injectDataProvider(
            BaseViewModel<I, R, P, DP> instance, DP dataProvider) {
        ViewModelMembersInjector.injectDataProvider(instance, dataProvider);
    }

    public static <I extends BaseViewModel<I, R, P, DP>, R extends Router<R, I>, P extends AttachDetachListener, DP extends FacialBiometricsActivityInjector> void injectPresenterProvider(
            BaseViewModel<I, R, P, DP> instance, Provider<P> presenterProvider) {
        ViewModelMembersInjector.injectPresenterProvider(instance, presenterProvider);
    }
}
