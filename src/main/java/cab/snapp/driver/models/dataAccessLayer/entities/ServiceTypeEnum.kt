package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/** The ride services a driver can serve: normal (eco), plus and rose. */
enum class ServiceTypeEnum(val value: String) {
    @SerializedName("normal") NORMAL("normal"),
    @SerializedName("plus") PLUS("plus"),
    @SerializedName("rose") ROSE("rose"),
}
