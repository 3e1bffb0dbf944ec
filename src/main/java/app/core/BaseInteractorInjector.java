package app.core;

import javax.inject.Provider;

/** Fills the fields every interactor has (BaseViewModel): its data provider and its presenter's provider. */
public final class BaseInteractorInjector {
    private BaseInteractorInjector() {
    }

    public static <DP extends FacialBiometricsActivityInjector> void injectDataProvider(BaseViewModel<?, ?, ?, DP> instance, DP dataProvider) {
        instance.dataProvider = dataProvider;
    }

    public static <P extends AttachDetachListener> void injectPresenterProvider(BaseViewModel<?, ?, P, ?> instance, Provider<P> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
