/*
 * Dagger factory that shares one factory instance and builds each FaceRepository by calling the
 * module's provider method, rejecting a null result.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaceRepositoryFactory implements Factory<FaceRepository> {

    /**
     * The holder class is initialized by the JVM only when create first reads instance, so the
     * shared factory is built lazily and only once.
     */
    public static final class SingletonHolder {
        public static final FaceRepositoryFactory instance = new FaceRepositoryFactory();

        private SingletonHolder() {
        }
    }

    public static FaceRepositoryFactory create() {
        return SingletonHolder.instance;
    }

    public static FaceRepository provideFaceRepository() {
        return Preconditions.checkNotNullFromProvides(FacialBiometricsModule.provideFaceRepository());
    }

    @Override
    public FaceRepository get() {
        return provideFaceRepository();
    }
}
