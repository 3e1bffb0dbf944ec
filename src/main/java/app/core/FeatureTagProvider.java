/*
 * Dagger factory for the feature tag string returned by RideHistoryModule.provideFeatureTag,
 * throwing if it is null. Being stateless, create always returns the one instance kept in
 * FeatureTagHolder.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureTagProvider implements Factory<String> {
    public static FeatureTagProvider create() {
        return FeatureTagHolder.INSTANCE;
    }

    public static String provideFeatureTag() {
        return Preconditions.checkNotNullFromProvides(RideHistoryModule.provideFeatureTag());
    }

    @Override
    public String get() {
        return provideFeatureTag();
    }

    public static final class FeatureTagHolder {
        public static final FeatureTagProvider INSTANCE = new FeatureTagProvider();

        private FeatureTagHolder() {
        }
    }
}
