/*
 * Opens a found subcategory's detail in the search screen's detail container and removes it again.
 * The stored tag is the only record of which detail child is attached.
 */
package app.core

/** Router of the support search: opens a found subcategory's detail over the results. */
class SupportSearchCategoryListRouter(
    component: SupportSearchCategoryListComponent,
    interactor: SupportSearchCategoryListInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<SupportSearchCategoryListRouter, SupportSearchCategoryListInteractor>(component, interactor, composableHolders) {

    private val subcategoryDetailBuilder = RouterBuilder4(component)
    private var subcategoryDetailTag: String? = null

    fun attachSupportSubcategoryDetail() {
        // A new attach first detaches any open detail, so a new pick replaces the old one instead
        // of stacking on it.
        subcategoryDetailTag?.let { detachChild(it) }
        subcategoryDetailTag = attachChild(subcategoryDetailBuilder.buildRouter(), SupportSearchCategoryScreen.SUPPORT_SUB_CATEGORY_DETAIL_CONTAINER)
    }

    fun detachSupportSubcategoryDetail() {
        subcategoryDetailTag?.let { detachChild(it) }
        subcategoryDetailTag = null
    }
}
