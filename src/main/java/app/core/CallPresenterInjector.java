package app.core;

import javax.inject.Provider;

/**
 * Members injection of the fields every unit's interactor has: its data provider and the provider
 * of its presenter.
 */
public final class CallPresenterInjector {
    private CallPresenterInjector() {
    }

    public static <DP extends FacialBiometricsActivityInjector> void injectDataProvider(BaseViewModel<?, ?, ?, DP> instance, DP dataProvider) {
        instance.dataProvider = dataProvider;
    }

    public static <P extends AttachDetachListener> void injectPresenterProvider(BaseViewModel<?, ?, P, ?> instance, Provider<P> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
