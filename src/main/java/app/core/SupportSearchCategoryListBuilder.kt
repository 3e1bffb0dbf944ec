package app.core

/** Builds the support search. */
class SupportSearchCategoryListBuilder(dependency: SupportParentComponent) : CallBuilder<SupportParentComponent>(dependency) {
    override fun build(): SupportSearchCategoryListRouter =
        SupportSearchCategoryListComponent(SupportSearchCategoryListInteractor(), SupportSearchCategoryUiState(), parentDependency).router()
}

/** The search's builder under the name the support router takes it by. */
typealias SearchCategoryListBuilder = SupportSearchCategoryListBuilder
