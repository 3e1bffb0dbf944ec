/*
 * Dependencies exposed to signup units: a shared flow of certificate info actions and the signup
 * repository.
 */
package app.core;

import cab.snapp.driver.auth.units.certificateinfo.api.CertificateInfoActions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface SignupComponent {
    MutableSharedFlow<CertificateInfoActions> certificateInfoActions();

    SignupRepository signupRepository();
}
