package app.core

import cab.snapp.driver.banning.models.BanningType
import com.google.gson.annotations.SerializedName

/**
 * One of the driver's bans as GET ub/api/v1/drivers/records lists it. [until] is the end of the
 * ban in nanoseconds since the epoch, null for a ban without end; [guideUrl] is where the ban
 * dialog's button leads (a web page, an app deep link, or "tel..." for the support chat).
 */
data class BanningRecord(
    @SerializedName("reason_id")
    val reasonId: Int? = null,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("deactivation_type")
    val deactivationType: BanningType? = null,
    @SerializedName("until")
    val until: Long? = null,
    @SerializedName("guide_url")
    val guideUrl: String? = null,
)
