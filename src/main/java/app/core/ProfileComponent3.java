/*
 * Exposes three dependencies to its consumers: the dehkhoda provider, a shared flow of
 * personal-info edit actions, and the profile repository.
 */
package app.core;

import cab.snapp.driver.profile.units.personalinfo.api.EditPersonalInfoActions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface ProfileComponent3 {

    DehkhodaProvider dehkhoda();

    MutableSharedFlow<EditPersonalInfoActions> editPersonalInfoActions();

    ProfileRepository profileRepository();
}
