/*
 * Uses an integer kind to pick what to do with an untyped target. Some kinds send a close event to
 * a view's view model or cancel a task. Others read a scope, a URL, the visible list items or the
 * current page, or wrap a converted date value in Compose state. The result is returned as Any?.
 */
package app.core

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf

// Runs one of several small actions on [target], chosen by [kind].
class InteractorReducer(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Each branch casts target to the type its kind implies, so a mismatched kind and target
        // throws ClassCastException; any kind without a branch is read as a
        // PresenterScopeProvider.
        return when (kind) {
            2 -> {
                (target as SheetView).viewModel.handleEvent(SheetEvent.OnCloseClick)
                // The action branches return Unit explicitly, so every branch yields a value for
                // the Any? result.
                Unit
            }
            6 -> {
                (target as DialogView).viewModel.handleEvent(DialogEvent.OnCloseClick)
                Unit
            }
            7, 21 -> (target as CoroutineScopeProvider).coroutineScope
            // A null URL is replaced by an empty string, so this kind never returns null.
            10 -> (target as LinkItem.Web).url ?: ""
            13 -> {
                (target as PanelView).viewModel.handleEvent(PanelEvent.OnCloseClick)
                Unit
            }
            15 -> {
                (target as FormView).viewModel.handleEvent(FormEvent.OnCloseClick)
                Unit
            }
            16 -> (target as LazyListState).layoutInfo.visibleItemsInfo
            20 -> (target as PageState).currentPage
            22 -> {
                (target as CancellableTask).cancel()
                Unit
            }
            26 -> {
                (target as BannerView).viewModel.handleEvent(BannerEvent.OnCloseClick)
                Unit
            }
            // Each call builds a new mutableStateOf holding the field's value after
            // convertToArabicNumber.
            28 -> mutableStateOf((target as DateDialogField).value.convertToArabicNumber())
            else -> (target as PresenterScopeProvider).presenterScope
        }
    }
}
