/*
 * Stateless Dagger factory whose get calls SupportMessageModule.provideRatingReportFeatureTag and
 * rejects a null result.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides the support message screen's dictionary feature tag (SupportMessageModule.provideRatingReportFeatureTag). */
public final class SupportMessageFeatureTagFactory implements Factory<String> {
    /**
     * Returns a new instance on every call; the factory holds no fields.
     */
    public static SupportMessageFeatureTagFactory create() {
        return new SupportMessageFeatureTagFactory();
    }

    @Override
    public String get() {
        return Preconditions.checkNotNullFromProvides(SupportMessageModule.provideRatingReportFeatureTag());
    }
}
