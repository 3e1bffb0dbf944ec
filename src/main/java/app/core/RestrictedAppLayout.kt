/*
 * Gson-mapped name with a list of layout strings; the companion constants supply the JSON keys,
 * and both values default to empty.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class RestrictedAppLayout(
    @SerializedName(NAME) var name: String = "",
    @SerializedName(LAYOUTS) var layouts: List<String> = emptyList(),
) {
    companion object {
        const val NAME = "name"
        const val LAYOUTS = "layouts"
    }
}
