/*
 * Holds the immutable state of a support subcategory detail screen: the fetched title and content,
 * three flags for the contact option, an optional error message, three feedback flags and a text
 * resource bundle. Every field defaults to null, false or a fresh resource.
 */
package app.core

import cab.snapp.driver.support.units.supportSubcategoryDetail.textResource.SupportSubcategoryDetailTextResource

data class SupportSubcategoryDetailUiState(
    val subcategoryTitleFetched         : String?   = null,
    val subcategoryContentFetched       : String?   = null,

    val setTypeToCallSupport            : Boolean   = false,
    val setTypeToTicketing              : Boolean   = false,
    val setTypeToNothing                : Boolean   = false,
    val showError                       : String?   = null,

    val feedbackUseful                  : Boolean   = false,
    val feedbackUseless                 : Boolean   = false,
    val feedbackUndefined               : Boolean   = false,

    val supportSubcategoryDetailTextResource: SupportSubcategoryDetailTextResource = SupportSubcategoryDetailTextResource()
)
