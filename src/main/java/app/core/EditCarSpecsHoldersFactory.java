/*
 * Supplies the form's composable holders from CarSpecsModule on each get call; it holds no state,
 * and a null result makes get throw.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides the car-specs form's composable holders (CarSpecsModule.composableHolders). */
public final class EditCarSpecsHoldersFactory implements Factory<ComposableHolders> {

    public static EditCarSpecsHoldersFactory create() {
        return new EditCarSpecsHoldersFactory();
    }

    @Override
    public ComposableHolders get() {
        return Preconditions.checkNotNullFromProvides(CarSpecsModule.composableHolders());
    }
}
