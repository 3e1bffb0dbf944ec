package app.core

import cab.snapp.driver.auth.units.signup.network.BalyNetworkSignupApiService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the signup steps collect, shared by all of them: each step's fields by key (a chosen item
 * also as "<key>_vallue", the text shown), the cities of the address step and the promoter
 * config's choices. [signupSignals] tells the signup that a step saved its fields.
 */
class SignupRepository(private val api: BalyNetworkSignupApiService) {
    val signupMap = HashMap<String, String>()
    var cities: List<DialogItem> = emptyList()
    /** The promoter config, once fetched; null before. */
    val promoterConfigFlow = MutableStateFlow<PromoterConfig?>(null)
    val promoterConfig: PromoterConfig? get() = promoterConfigFlow.value
    var driverAuth: Boolean = false
    val signupSignals = MutableSharedFlow<String>(extraBufferCapacity = 8)

    fun addFields(fields: List<BaseInputState>) {
        fields.forEach { field ->
            signupMap[field.id] = field.value
            if (field is TextDialogField) signupMap[field.id + "_vallue"] = field.value.value
        }
    }

    suspend fun fetchSignupConfig(): PromoterConfig = api.getPromoterConfig().also { promoterConfigFlow.value = it }

    suspend fun postSignUpData(): Any = api.postSignUpData(SignUpRequest(signupMap))

    companion object {
        const val CERTIFICATE_INFO_ADDED = "signup_certificate_info_added"
        const val INFORMATION_CONFIRMED = "signup_information_confirmed_added"
    }
}
