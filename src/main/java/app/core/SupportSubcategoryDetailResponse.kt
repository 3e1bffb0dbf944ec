package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import com.google.gson.annotations.SerializedName

/** One subcategory with its answer and the driver's feedback on it. */
data class SupportSubcategoryDetailResponse(
    @SerializedName("sub_cat") val subCat: SupportSubcategory? = null,
) : BaseResponse()
