/*
 * Dagger factory for ComposableHolders. get and the static composableHolders both return
 * PresenterModule3.composableHolders(), and Preconditions rejects a null result with an exception.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposableHoldersProvider3 implements Factory<ComposableHolders> {

    @Override
    public ComposableHolders get() {
        return composableHolders();
    }

    public static ComposableHoldersProvider3 create() {
        return InstanceHolder.instance;
    }

    public static ComposableHolders composableHolders() {
        return Preconditions.checkNotNullFromProvides(PresenterModule3.composableHolders());
    }

    /**
     * The shared factory is built when InstanceHolder is first used, so create returns the same
     * object every time.
     */
    public static final class InstanceHolder {

        public static final ComposableHoldersProvider3 instance = new ComposableHoldersProvider3();

        private InstanceHolder() {
        }
    }
}
