package app.core

/**
 * Sets the subcategory list's toasts: [kind] 6 hides the "no subcategory" toast, 7 clears the
 * loading error, 8 shows the "no subcategory" toast.
 */
class SubcategoryToastReducer(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val uiState = state as SupportSubcategoryUiState
        return when (kind) {
            6 -> uiState.copy(emptySubcategoryToast = false)
            7 -> uiState.copy(loadingSubcategoriesError = "")
            else -> uiState.copy(emptySubcategoryToast = true)
        }
    }
}
