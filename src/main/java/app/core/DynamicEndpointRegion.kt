/*
 * Region record holding a numeric id, a nullable name and value, and its access levels.
 */
package app.core

data class DynamicEndpointRegion(
    val id: Int,
    val name: String?,
    val value: String?,
    val accessLevels: List<DynamicEndpointRegionAccess>
)
