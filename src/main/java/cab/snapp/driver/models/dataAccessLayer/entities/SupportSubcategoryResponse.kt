package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.BaseResponse
import com.google.gson.annotations.SerializedName

/** The subcategories that match the asked relation (rides, transactions, a category, ...). */
data class SupportSubcategoryResponse(
    @SerializedName("sub_categories") val subCategories: List<SupportSubcategory>? = null,
) : BaseResponse()
