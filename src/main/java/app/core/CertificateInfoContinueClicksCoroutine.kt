/*
 * Suspend call that passes the collected certificate input states to the controller's data
 * provider.
 */
package app.core

class CertificateInfoContinueClicksCoroutine(
    private val controller: CertificateInfoController,
    private val list: ArrayList<BaseInputState>,
) {
    suspend operator fun invoke() {
        controller.dataProvider.apply {
            addSignupCertificateInfo(list)
        }
    }
}
