/*
 * Dagger factory with no inputs that returns ProfileModule.provideFeatureTag() on each get() and
 * throws if that tag is null.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides the profile unit's feature tag (ProfileModule.provideFeatureTag). */
public final class ProfileStringFactory implements Factory<String> {
    public static ProfileStringFactory create() {
        return new ProfileStringFactory();
    }

    @Override
    public String get() {
        return Preconditions.checkNotNullFromProvides(ProfileModule.provideFeatureTag());
    }
}
