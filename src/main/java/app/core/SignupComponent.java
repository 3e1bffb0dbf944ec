package app.core;

import cab.snapp.driver.auth.units.certificateinfo.api.CertificateInfoActions;

/**
 * Exposes the certificate info action stream and the signup repository.
 */
public interface SignupComponent {
    ActionStream<CertificateInfoActions> certificateInfoActions();

    SignupRepository signupRepository();
}
