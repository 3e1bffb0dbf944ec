package app.core

import androidx.annotation.LayoutRes

/** A view that can show a loading layout over itself or over its caption. */
interface Loadable {
    fun showLoading(@LayoutRes loadingLayout: Int)
    fun hideLoading()
    fun showCaptionLoading(@LayoutRes loadingLayout: Int)
    fun hideCaptionLoading()
}
