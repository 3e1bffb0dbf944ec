package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.EditDocumentInfoEntity
import cab.snapp.driver.models.dataAccessLayer.entities.EditVehicleInfoEntity
import cab.snapp.driver.models.dataAccessLayer.entities.EditVehicleInfoRequest
import cab.snapp.driver.models.dataAccessLayer.entities.ProfileConfigEntity
import cab.snapp.driver.models.dataAccessLayer.entities.UpdatePhoneNumberOtpCodeRequest
import cab.snapp.driver.models.dataAccessLayer.entities.UpdateProfilePetrolRequest
import cab.snapp.driver.models.dataAccessLayer.entities.VerificationOTPRequest
import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import cab.snapp.driver.models.repositories.network.BalyNetworkProfileApiService
import io.reactivex.Observable
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * Keeps the signed-in driver's profile: the one the config holds at first, then each one fetched
 * from the profile API (stored back into the config); save() persists it, release() stops
 * following the config.
 */
class ProfileRepository(
    private val configManagerApi: ConfigManagerApi,
    private val networkProfileApiService: BalyNetworkProfileApiService,
) : ManagedStore {
    private val profileSubject = BehaviorRelay.create<ProfileEntity>()
    private val profileConfig = MutableStateFlow<ProfileConfigEntity?>(null)
    private val editVehicleInfo = MutableStateFlow<EditVehicleInfoEntity?>(null)
    private val editDocumentInfo = MutableStateFlow<EditDocumentInfoEntity?>(null)
    private var subscription: io.reactivex.rxjava3.disposables.Disposable? = null

    init {
        subscription = configManagerApi.getProducer(ProfileEntity::class) { ProfileEntity(it) }
            .subscribe(profileSubject::accept)
    }

    val profile: Observable<ProfileEntity>
        get() = profileSubject.hide()

    val profileEntity: ProfileEntity?
        get() = profileSubject.value

    fun getDriverName(): String? =
        profileEntity?.profile?.personalInfo?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }

    fun getDriverCellPhone(): String? = profileEntity?.profile?.personalInfo?.cellphone

    /** Fetches the profile and hands it to the config, from which [profile] emits it. */
    suspend fun fetchDriverProfile(): ProfileEntity {
        val response = withDispatcherAndErrorHandler { networkProfileApiService.fetchDriverProfile() }
        val entity = ProfileEntity(response.id, response.profile)
        configManagerApi.update(entity)
        return entity
    }

    /** The profile forms' config, fetched on the first call and kept for the later ones. */
    suspend fun getProfileConfig(): StateFlow<ProfileConfigEntity?> {
        if (profileConfig.value == null) {
            profileConfig.value = withDispatcherAndErrorHandler { networkProfileApiService.coFetchProfileConfig() }.config
        }
        return profileConfig
    }

    /** Fetches the driver's last vehicle change request; [getEditVehicleInfo] follows it. */
    suspend fun fetchEditVehicleInfo(): EditVehicleInfoEntity {
        val entity = withDispatcherAndErrorHandler { networkProfileApiService.fetchEditVehicleInfo() }.request ?: EditVehicleInfoEntity()
        editVehicleInfo.value = entity
        return entity
    }

    fun getEditVehicleInfo(): StateFlow<EditVehicleInfoEntity?> = editVehicleInfo

    /** Sends a vehicle change request, then fetches it back (now pending). */
    suspend fun updateVehicleInfo(request: EditVehicleInfoRequest) {
        withDispatcherAndErrorHandler { networkProfileApiService.updateVehicleInfo(request) }
        fetchEditVehicleInfo()
    }

    /** Uploads a vehicle card photo as the part [type] ("card_front" or "card_back"). */
    suspend fun uploadVehicleImage(type: String, file: File): BaseResponse =
        withDispatcherAndErrorHandler { networkProfileApiService.uploadVehicleImage(typePart(type), imagePart(file)) }

    /** Fetches the driver's last documents change request; [getEditDocumentInfo] follows it. */
    suspend fun fetchEditDocumentInfo(): EditDocumentInfoEntity {
        val entity = withDispatcherAndErrorHandler { networkProfileApiService.fetchEditDocumentInfo() }.request ?: EditDocumentInfoEntity()
        editDocumentInfo.value = entity
        return entity
    }

    fun getEditDocumentInfo(): StateFlow<EditDocumentInfoEntity?> = editDocumentInfo

    /** Uploads a document photo as the part [type] (card_front, card_back, driving_licence, insurance_card). */
    suspend fun uploadDocumentImage(type: String, file: File): BaseResponse =
        withDispatcherAndErrorHandler { networkProfileApiService.uploadDocumentImage(typePart(type), imagePart(file)) }

    /** Submits the uploaded document photos for review, then fetches the request back. */
    suspend fun updateDocumentInfo() {
        withDispatcherAndErrorHandler { networkProfileApiService.updateDocumentInfo() }
        fetchEditDocumentInfo()
    }

    /** Asks for a code sent to [cellphone], the driver's new phone number. */
    suspend fun sendVerificationCode(cellphone: String) =
        withDispatcherAndErrorHandler { networkProfileApiService.sendVerificationCode(VerificationOTPRequest(cellphone)) }

    /** Confirms the new phone number with the [code] sent to it, then fetches the profile again. */
    suspend fun updatePhoneNumber(code: String) {
        withDispatcherAndErrorHandler { networkProfileApiService.updatePhoneNumber(UpdatePhoneNumberOtpCodeRequest(code)) }
        fetchDriverProfile()
    }

    /** Sends the petrol form, then fetches the profile again. */
    suspend fun updateDriverProfilePetrol(request: UpdateProfilePetrolRequest) {
        withDispatcherAndErrorHandler { networkProfileApiService.updateDriverProfilePetrol(request) }
        fetchDriverProfile()
    }

    private fun typePart(type: String) = mapOf("type" to type.toRequestBody("text/plain".toMediaType()))

    private fun imagePart(file: File) =
        MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))

    override fun save() {
        val value = profileSubject.value
        if (value == null) {
            configManagerApi.delete(ProfileEntity::class)
        } else {
            configManagerApi.update(value)
        }
    }

    override fun release() {
        subscription?.dispose()
        subscription = null
    }
}
