/*
 * When invoked, emits NAVIGATION_BACK on the controller's certificateInfoActions flow; emit
 * suspends, so callers need a coroutine.
 */
package app.core

import cab.snapp.driver.auth.units.certificateinfo.api.CertificateInfoActions

/** The certificate step's way back. */
class NavigationBtnClicksCoroutine(private val controller: CertificateInfoController) {
    suspend operator fun invoke() {
        controller.certificateInfoActions.emit(CertificateInfoActions.NAVIGATION_BACK)
    }
}
