package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory

/** What the driver does on a category's subcategory list. */
sealed class SubcategoryEvents {
    data class SubcategorySelected(val subcategory: SupportSubcategory) : SubcategoryEvents()
    object BackClicked : SubcategoryEvents()
    object LoadingErrorDismissed : SubcategoryEvents()
    object EmptyToastDismissed : SubcategoryEvents()
}

/** The subcategory list's clicks, as its view sends them. */
class SubcategoryViewEvents(private val presenterHandler: PresenterHandler<*, SubcategoryEvents>) {
    fun onBackButtonClick() = presenterHandler.handleEvent(SubcategoryEvents.BackClicked)

    fun onSubcategoryClick(subcategory: SupportSubcategory) =
        presenterHandler.handleEvent(SubcategoryEvents.SubcategorySelected(subcategory))

    /** Hiding the loading error's snackbar clears the error. */
    fun onLoadingErrorVisibilityChange(visible: Boolean) {
        if (!visible) presenterHandler.handleEvent(SubcategoryEvents.LoadingErrorDismissed)
    }

    fun onEmptyVisibilityChange(visible: Boolean) {
        if (!visible) presenterHandler.handleEvent(SubcategoryEvents.EmptyToastDismissed)
    }
}

val PresenterHandler<*, SubcategoryEvents>.viewEvents: SubcategoryViewEvents get() = SubcategoryViewEvents(this)
