/*
 * Dagger factory with no inputs: each get() returns whatever
 * ProfileModule.userInformationEditActions() yields and throws if that is null. Whether emitters
 * and collectors share one flow depends on the binding's scope, not on this class.
 */
package app.core;

import cab.snapp.driver.profile.units.edit.api.ProfileEditActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** Provides the flow of the profile-edit unit's actions (ProfileModule.userInformationEditActions). */
public final class ProfileEditActionsFactory implements Factory<MutableSharedFlow<ProfileEditActions>> {
    public static ProfileEditActionsFactory create() {
        return new ProfileEditActionsFactory();
    }

    @Override
    public MutableSharedFlow<ProfileEditActions> get() {
        return Preconditions.checkNotNullFromProvides(ProfileModule.userInformationEditActions());
    }
}
