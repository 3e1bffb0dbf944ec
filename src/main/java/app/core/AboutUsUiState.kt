/*
 * Immutable About Us screen state; it starts with the shimmer on and no text loaded.
 */
package app.core

data class AboutUsUiState(
    val showErrorMessage: String? = null,
    val showAboutUsContext: String? = null,
    val versionName: String = "",
    val showShimmer: Boolean = true
)
