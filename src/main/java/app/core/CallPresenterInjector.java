package app.core;

import javax.inject.Provider;

/** Another name of {@link ViewModelMembersInjector}'s setters: a unit's data provider and presenter provider. */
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
