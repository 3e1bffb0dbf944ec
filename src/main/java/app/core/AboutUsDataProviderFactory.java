package app.core;

/** Makes the about-us data provider; its API service is set by {@link AboutUsApiServiceInjector}. */
public final class AboutUsDataProviderFactory {
    private AboutUsDataProviderFactory() {
    }

    public static AboutUsDataProvider newInstance() {
        return new AboutUsDataProvider();
    }
}
