/*
 * Holds a name and id pair mapped from JSON; toString prints both under the label Rp.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class NamedIdentity(
    @SerializedName("name") val name : String,
    @SerializedName("id") var id : String
) {
    override fun toString(): String = "Rp(name=$name, id=$id)"
}
