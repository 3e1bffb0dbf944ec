/*
 * Response body whose "ipg_providers" array Gson reads, defaulting to empty.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class IpgProviders(
    @field:SerializedName("ipg_providers")
    val ipgProviders: List<IpgProvider> = emptyList(),
) : BaseResponse()
