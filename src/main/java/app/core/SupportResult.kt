package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import com.google.gson.annotations.SerializedName

/** The help centre: its categories and the frequently asked subcategories. */
data class SupportResult(
    @SerializedName("categories") val categories: List<SupportCategory>? = null,
    @SerializedName("faqs") val faqs: List<SupportSubcategory>? = null,
) : BaseResponse()
