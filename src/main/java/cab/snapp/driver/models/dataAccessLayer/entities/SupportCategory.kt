package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/** A category of the help centre with its subcategories. */
data class SupportCategory(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("sub_categories") val subCategories: List<SupportSubcategory?>? = null,
) {
    /** The subcategories under the name the list screen reads. */
    val supportSubcategories: List<SupportSubcategory?>? get() = subCategories
}
