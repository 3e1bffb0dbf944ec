/*
 * Exposes the shared flow of car info actions and the signup repository to its users.
 */
package app.core;

import cab.snapp.driver.auth.units.carinfo.api.CarInfoActions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface CarInfoAuthComponent {
    MutableSharedFlow<CarInfoActions> carInfoActions();

    SignupRepository signupRepository();
}
