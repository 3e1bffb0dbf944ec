package app.core

/** What the certificate step's view sends its controller. */
sealed class CertificateInfoEvent {
    data class ClearIndexError(val index: Int) : CertificateInfoEvent()
    data class ShowIndexError(val index: Int) : CertificateInfoEvent()
    data class ContinueClick(val signupFields: ArrayList<BaseInputState>) : CertificateInfoEvent()
    object NavigationBtnClick : CertificateInfoEvent()
}
