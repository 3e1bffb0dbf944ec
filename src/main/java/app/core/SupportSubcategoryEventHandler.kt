package app.core

/**
 * Handles what the driver does on the subcategory list: a picked subcategory is published and its
 * detail opened over the list.
 */
fun SupportSubcategoryEventHandler(controller: SupportSubcategoryController): suspend (SubcategoryEvents) -> Unit = { event ->
    when (event) {
        is SubcategoryEvents.SubcategorySelected -> {
            // Published before the detail attaches: the detail picks its next step (rides,
            // transactions or a ticket) from it in onAttach.
            controller.selectedSupportSubcategorySubject.emit(event.subcategory)
            controller.router.attachSupportSubcategoryDetail()
        }
        SubcategoryEvents.BackClicked -> controller.closeClick()
        SubcategoryEvents.LoadingErrorDismissed -> controller.resetSubCategoriesErrorToast()
        SubcategoryEvents.EmptyToastDismissed -> controller.resetEmptySubcategoryToast()
    }
}

/** Shows the subcategories of the category the driver picked. */
internal suspend fun SupportSubcategoryController.onAttachInit() {
    selectedSupportSubject.collect { category -> state.update { copy(fillSupportSubcategoryData = category) } }
}

/** Closes the detail opened over the list once it asks to go back. */
internal suspend fun SupportSubcategoryController.onInteractorInit() {
    supportSubcategoryDetailActions.collect { action ->
        if (action == cab.snapp.driver.support.units.supportSubcategoryDetail.api.SupportSubcategoryDetailActions.NAVIGATE_BACK) {
            router.detachSupportSubcategoryDetail()
        }
    }
}
