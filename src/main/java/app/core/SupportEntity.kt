/*
 * A mutable holder for support categories and FAQ subcategories; both lists stay null until they
 * are assigned.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory

data class SupportEntity(
    var categories: List<SupportCategory>? = null,
    var faqs: List<SupportSubcategory>? = null,
)
