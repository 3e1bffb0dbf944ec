/*
 * Holds the personal details that Gson reads from the snake_case keys shown: names, cellphone,
 * photo URL and ID number. Any of them may be null.
 */
package cab.snapp.driver.models.dataAccessLayer.entities.profile

import com.google.gson.annotations.SerializedName

data class ProfilePersonalInfo(
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("cellphone") val cellphone: String? = null,
    @SerializedName("photo_url") val photoUrl: String? = null,
    @SerializedName("id_number") val idNumber: String? = null,
)
