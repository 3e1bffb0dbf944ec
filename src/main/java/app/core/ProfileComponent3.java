package app.core;

import cab.snapp.driver.profile.units.personalinfo.api.EditPersonalInfoActions;

/**
 * Accessors for the three dependencies this component exposes.
 */
public interface ProfileComponent3 {

    DehkhodaProvider dehkhoda();

    ActionsFlow<EditPersonalInfoActions> editPersonalInfoActions();

    ProfileRepository profileRepository();
}
