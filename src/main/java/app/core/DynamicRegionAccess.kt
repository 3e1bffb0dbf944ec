/*
 * A region record pairing a numeric id with a name.
 */
package app.core

data class DynamicEndpointRegionAccess(
    val id:Int,
    val name:String
)
