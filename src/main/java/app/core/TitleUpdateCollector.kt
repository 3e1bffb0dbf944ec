/*
 * Applies a title mutator to dashboard state only for a non-null, non-blank title.
 */
package app.core

internal fun (DashboardInteractor).updateTitle(title: String?) {
    if (!title.isNullOrEmpty() && title.isNotBlank()) {
        state.update(UpdateTitleMutator(title ))
    }
}
