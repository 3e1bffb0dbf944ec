package app.core

/**
 * Hands a received code to the login interactor: from an SMS text ([kind] 0) its six-digit code,
 * from a missed call ([kind] 1) the last six digits of the calling number.
 */
class OtpReceivedCallback(
    private val listener: OtpRetrieverRegisterer<OtpRetrieverFragment>,
    private val router: OtpRetrieverFragment,
    private val kind: Int,
) : (String?) -> Unit {
    override fun invoke(received: String?) {
        val code = when (kind) {
            0 -> received?.let { CODE.find(it)?.value }
            else -> received?.filter(Char::isDigit)?.takeLast(CODE_LENGTH)?.takeIf { it.length == CODE_LENGTH }
        }
        code?.let(router.interactor::setOtp)
    }

    private companion object {
        const val CODE_LENGTH = 6
        val CODE = Regex("\\d{$CODE_LENGTH}")
    }
}
