/*
 * Supplies PostRideData through Dagger's Factory: get() does not cache and always goes back to
 * RideUnitModule.providePostRideRatingData, while create() hands out one shared factory.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostRideRatingDataFactory implements Factory<PostRideData> {
    @Override
    public PostRideData get() {
        return providePostRideRatingData();
    }

    public static PostRideRatingDataFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PostRideData providePostRideRatingData() {
        return Preconditions.checkNotNullFromProvides(RideUnitModule.providePostRideRatingData());
    }

    /**
     * INSTANCE is built when InstanceHolder is first used, on the first create() call.
     */
    public static final class InstanceHolder {
        public static final PostRideRatingDataFactory INSTANCE = new PostRideRatingDataFactory();

        private InstanceHolder() {}
    }
}
