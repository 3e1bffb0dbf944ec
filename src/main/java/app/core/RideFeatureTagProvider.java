/*
 * Dagger factory for the feature tag string from AuthLoggedOutModule.provideFeatureTag, throwing
 * if it is null. Being stateless, create always returns the one instance in RideFeatureTagHolder,
 * built when that holder is first used.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideFeatureTagProvider implements Factory<String> {

    public static RideFeatureTagProvider create() {
        return RideFeatureTagHolder.INSTANCE;
    }

    public static String provideFeatureTag() {
        return Preconditions.checkNotNullFromProvides(
                AuthLoggedOutModule.provideFeatureTag());
    }

    @Override public String get() {
        return provideFeatureTag();
    }

    public static final class RideFeatureTagHolder {
        public static final RideFeatureTagProvider INSTANCE = new RideFeatureTagProvider();

        private RideFeatureTagHolder() {
        }
    }
}
