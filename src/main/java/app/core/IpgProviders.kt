package app.core

import app.core.GJ1

/**
 * Defaults to an empty list when built without providers.
 */
data class IpgProviders(
    @field:GJ1("ipg_providers")
    val ipgProviders: List<IpgProvider> = emptyList(),
) : BaseResponse()
