/*
 * A thin layer over SignupRepository. Each step hands its fields to addFields, the config fetch
 * and the request are passed straight to the repository, and steps signal one another through the
 * repository's shared flow.
 */
package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** The data provider of the signup and its steps: the shared [SignupRepository] they fill. */
open class SignupDataProvider : DataSourceHolder() {
    /**
     * Must be injected before any member is used; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var signupRepository: SignupRepository

    /**
     * Both lists are null until the repository holds a promoter config.
     */
    val carModels: List<PromoterConfig.Item>? get() = signupRepository.promoterConfig?.carModels
    val carColors: List<PromoterConfig.Item>? get() = signupRepository.promoterConfig?.carColors

    fun getSignupSignals(): MutableSharedFlow<String> = signupRepository.signupSignals

    /**
     * Failures are not caught here. They reach the caller, where submitSignupData passes them to
     * PostSignupErrorHandler.
     */
    suspend fun postSignupData(): Any = signupRepository.postSignUpData()

    suspend fun fetchSignupConfig(): PromoterConfig = signupRepository.fetchSignupConfig()

    fun addCitiesToSignupRepository(cities: List<DialogItem>) { signupRepository.cities = cities }

    fun addSignupPersonalInfo(fields: ArrayList<BaseInputState>) = signupRepository.addFields(fields)

    fun addSignupAddressInfo(fields: ArrayList<BaseInputState>) = signupRepository.addFields(fields)

    fun addSignupCarInfo(fields: ArrayList<BaseInputState>) = signupRepository.addFields(fields)

    /** The last step's fields: the signup moves on to the confirm step. */
    suspend fun addSignupCertificateInfo(fields: ArrayList<BaseInputState>) {
        signupRepository.addFields(fields)
        signupRepository.driverAuth = true
        // The signal is emitted last, after the fields and driverAuth are stored, so the collector
        // that attaches the confirm step finds them in place.
        signupRepository.signupSignals.emit(SignupRepository.CERTIFICATE_INFO_ADDED)
    }
}
