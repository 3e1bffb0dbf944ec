/*
 * Declares the Retrofit endpoints for the driver's profile, documents, vehicle and phone number.
 * Retrofit generates the implementation, and each suspend function returns the converted response
 * body or throws on a non-2xx status or a network error, so callers need try/catch. Paths are
 * relative to the client's base URL and mix v3, v4 and dp/v1 prefixes. Writes send either a @Body
 * object through the configured converter or multipart parts for image uploads.
 */
package cab.snapp.driver.models.repositories.network

import app.core.AuthRequired
import app.core.BaseResponse
import cab.snapp.driver.models.dataAccessLayer.entities.EditDocumentInfoResponse
import cab.snapp.driver.models.dataAccessLayer.entities.EditVehicleInfoRequest
import cab.snapp.driver.models.dataAccessLayer.entities.EditVehicleInfoResponse
import cab.snapp.driver.models.dataAccessLayer.entities.ProfileConfigResponse
import cab.snapp.driver.models.dataAccessLayer.entities.ProfileResponse
import cab.snapp.driver.models.dataAccessLayer.entities.UpdatePhoneNumberOtpCodeRequest
import cab.snapp.driver.models.dataAccessLayer.entities.UpdateProfilePetrolRequest
import cab.snapp.driver.models.dataAccessLayer.entities.VerificationOTPRequest
import cab.snapp.driver.models.dataAccessLayer.entities.VerificationOTPResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap

@AuthRequired
interface BalyNetworkProfileApiService {

    //region Profile
    @GET("v4/driver/profile")
    suspend fun fetchDriverProfile(): ProfileResponse

    /**
     * This function and coFetchProfileConfig below issue the same GET and parse the same response
     * type.
     */
    @GET("v3/driver/profile/config")
    suspend fun fetchProfileConfig(): ProfileConfigResponse

    @GET("v3/driver/profile/config")
    suspend fun coFetchProfileConfig(): ProfileConfigResponse

    /**
     * Writes to the v3 profile path, while fetchDriverProfile reads from v4.
     */
    @POST("v3/driver/profile")
    suspend fun updateDriverProfilePetrol(@Body updateProfilePetrolRequest: UpdateProfilePetrolRequest): BaseResponse
    //endregion

    //region Documents
    @GET("dp/v1/driver/requests/types/2")
    suspend fun fetchEditDocumentInfo(): EditDocumentInfoResponse

    /**
     * Each PartMap entry becomes a form part named by its key, and the file part carries its own
     * name and filename. JvmSuppressWildcards keeps Java wildcards out of the Map type, because
     * Retrofit rejects wildcard parameter types.
     */
    @Multipart
    @POST("dp/v1/driver/documents")
    @JvmSuppressWildcards
    suspend fun uploadDocumentImage(@PartMap params: Map<String, RequestBody>, @Part file: MultipartBody.Part): BaseResponse

    @Multipart
    @POST("dp/v1/driver/vehicle/documents")
    @JvmSuppressWildcards
    suspend fun uploadVehicleImage(@PartMap params: Map<String, RequestBody>, @Part file: MultipartBody.Part): BaseResponse

    @PUT("dp/v1/driver/documents")
    suspend fun updateDocumentInfo(): BaseResponse
    //endregion

    //region Vehicle
    @GET("dp/v1/driver/requests/types/1")
    suspend fun fetchEditVehicleInfo(): EditVehicleInfoResponse

    @PUT("dp/v1/driver/vehicle")
    suspend fun updateVehicleInfo(@Body editVehicleInfoRequest: EditVehicleInfoRequest): BaseResponse
    //endregion

    //region Phone
    @PUT("dp/v1/driver/phone")
    suspend fun sendVerificationCode(@Body verificationOTPRequest: VerificationOTPRequest): VerificationOTPResponse

    @POST("dp/v1/driver/phone/otp")
    suspend fun updatePhoneNumber(@Body updatePhoneNumberOtpCodeRequest: UpdatePhoneNumberOtpCodeRequest): BaseResponse
    //endregion
}
