/*
 * A provider of the presenter's view type that forwards to the contract provider. Each get returns
 * whatever that provider yields, typed as AboutUsView.
 */
package app.core;

import javax.inject.Provider;

/**
 * The presenter provider the about-us presenter gets: a new view from the component's view
 * provider each time the views are (re)created.
 */
public final class AboutUsPresenterRouter implements Provider<AboutUsPresenter.AboutUsView> {
    private final Provider<ComposableHolders> composableHoldersProvider;
    private final Provider<AboutUsPresenter> presenterInstance;
    private final Provider<AboutUsPresenterContract> presenterProvider;

    private AboutUsPresenterRouter(Provider<ComposableHolders> composableHoldersProvider, Provider<AboutUsPresenter> presenterInstance,
                                   Provider<AboutUsPresenterContract> presenterProvider) {
        this.composableHoldersProvider = composableHoldersProvider;
        this.presenterInstance = presenterInstance;
        this.presenterProvider = presenterProvider;
    }

    public static AboutUsPresenterRouter create(Provider<ComposableHolders> composableHoldersProvider, Provider<AboutUsPresenter> presenterInstance,
                                                Provider<AboutUsPresenterContract> presenterProvider) {
        return new AboutUsPresenterRouter(composableHoldersProvider, presenterInstance, presenterProvider);
    }

    /**
     * No cast is needed because AboutUsPresenterContract implements AboutUsView. Whether the same
     * instance comes back on each call depends on the provider passed to create.
     */
    @Override
    public AboutUsPresenter.AboutUsView get() {
        return presenterProvider.get();
    }
}
