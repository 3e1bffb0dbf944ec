package app.core;

import cab.snapp.driver.auth.units.carinfo.api.CarInfoActions;

/**
 * Gives dependents the car-info action stream and the signup repository.
 */
public interface CarInfoAuthComponent {
    ActionsFlow<CarInfoActions> carInfoActions();

    SignupRepository signupRepository();
}
