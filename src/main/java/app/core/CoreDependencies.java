/*
 * Holder for a context and two LocalStore instances passed in by Dagger; since both stores use the
 * same unqualified type, Dagger fills them from one binding.
 */
package app.core;

import android.content.Context;

import javax.inject.Inject;

public final class CoreDependencies {
    public final Context context;
    public final LocalStore dataStore;
    public final LocalStore cacheStore;

    @Inject
    public CoreDependencies(Context context, LocalStore dataStore, LocalStore cacheStore) {
        this.context = context;
        this.dataStore = dataStore;
        this.cacheStore = cacheStore;
    }
}
