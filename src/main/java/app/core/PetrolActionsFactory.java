/*
 * Provider of the petrol unit's action flow. Each get calls ProfileModule.petrolActions() and
 * throws if that returns null.
 */
package app.core;

import cab.snapp.driver.profile.units.petrol.api.PetrolActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** Provides the flow of the petrol unit's actions (ProfileModule.petrolActions). */
public final class PetrolActionsFactory implements Factory<MutableSharedFlow<PetrolActions>> {
    public static PetrolActionsFactory create() {
        return new PetrolActionsFactory();
    }

    @Override
    public MutableSharedFlow<PetrolActions> get() {
        return Preconditions.checkNotNullFromProvides(ProfileModule.petrolActions());
    }
}
