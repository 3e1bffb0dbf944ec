/*
 * Dagger module that keeps the Context it is built with and uses it to supply one AccountManager,
 * created by AccountManager.get, per singleton-scoped component.
 */
package app.core;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public final class AccountModule {

    public final Context context;

    public AccountModule(final Context context) {
        this.context = context;
    }

    @Singleton
    @Provides
    public AccountManager provideAccountManager() {
        return AccountManager.get(context);
    }
}
