/*
 * Makes Dagger supply ConfigManager wherever ConfigManagerApi is injected.
 */
package app.core

import dagger.Binds
import dagger.Module

@Module
interface ConfigManagerBindsModule {
    @Binds
    fun bindConfigManagerApi(configManager: ConfigManager): ConfigManagerApi
}
