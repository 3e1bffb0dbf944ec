package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * 该类是用于创建 LocaleSelectionHandler 实例的工厂类。
 */
public final class SupportedLocalesRepositoryFactory implements Factory<LocaleSelectionHandler> {

    // ConfigManagerApi 的 Provider
    public final Provider<ConfigManagerApi> apiProvider;

    // NetworkLocaleProvider 的 Provider
    public final Provider<NetworkLocaleProvider> settingsProvider;

    /**
     * 构造函数
     *
     * @param apiProvider ConfigManagerApi 的 Provider
     * @param settingsProvider NetworkLocaleProvider 的 Provider
     */
    public SupportedLocalesRepositoryFactory(Provider<ConfigManagerApi> apiProvider, Provider<NetworkLocaleProvider> settingsProvider) {
        // Neither provider is checked for null here, so a null one fails only when get runs.
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * This factory keeps no instance. Each call asks both providers again and passes the results
     * to the module method.
     */
    @Override
    public LocaleSelectionHandler get() {
        // 调用getSupportedLocalesRepository方法获取LocaleSelectionHandler实例
        return getSupportedLocalesRepository(apiProvider.get(), settingsProvider.get());
    }

    /**
     * 根据传入的 Provider 创建一个新的SupportedLocalesRepositoryFactory实例。
     *
     * @param configManagerApi ConfigManagerApi 的 Provider
     * @param networkLocaleProvider NetworkLocaleProvider 的 Provider
     * @return 新的SupportedLocalesRepositoryFactory实例
     */
    public static SupportedLocalesRepositoryFactory create(Provider<ConfigManagerApi> configManagerApi, Provider<NetworkLocaleProvider> networkLocaleProvider) {
        // The providers are stored without being called, so nothing is resolved until get runs.
        return new SupportedLocalesRepositoryFactory(configManagerApi, networkLocaleProvider);
    }

    /**
     * 根据传入的ConfigManagerApi和NetworkLocaleProvider实例获取LocaleSelectionHandler实例。
     *
     * @param configManagerApi ConfigManagerApi实例
     * @param networkLocaleProvider NetworkLocaleProvider实例
     * @return LocaleSelectionHandler实例
     */
    public static LocaleSelectionHandler getSupportedLocalesRepository(ConfigManagerApi configManagerApi, NetworkLocaleProvider networkLocaleProvider) {
        // 调用AppProvidersModule.Companion中的getSupportedLocalesRepository方法获取LocaleSelectionHandler实例
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.Companion.getSupportedLocalesRepository(configManagerApi, networkLocaleProvider));
    }
}
