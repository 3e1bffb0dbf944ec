package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory

/**
 * Data of the support search: it searches the help centre the support unit has loaded (the
 * frequent questions and every category's subcategories) for a term in their titles.
 */
class SupportSearchCategoryListDependencies(private val supportRepository: SupportRepository) : DataSourceHolder() {

    /** The subcategories whose title holds [term], each once, frequent questions first. */
    fun search(term: String): List<SupportSubcategory> {
        val entity = supportRepository.supportEntity.lastValue() ?: return emptyList()
        val all = entity.faqs.orEmpty() + entity.categories.orEmpty().flatMap { it.subCategories.orEmpty().filterNotNull() }
        return all.filter { it.title?.contains(term.trim(), ignoreCase = true) == true }.distinctBy { it.id }
    }
}
