package app.core

/** Builds the subcategory list of the category (or the ride, or the transaction) the driver picked. */
class SupportSubcategoryBuilder(dependency: SupportParentComponent) : CallBuilder<SupportParentComponent>(dependency) {
    override fun build(): SupportSubcategoryDetailComponent =
        SupportSubcategoryListComponent(SupportSubcategoryController(), SupportSubCategoryUiState(), parentDependency).router()
}

/** The subcategory list's builder under the name the support router takes it by. */
typealias SubcategoryBuilder = SupportSubcategoryBuilder
