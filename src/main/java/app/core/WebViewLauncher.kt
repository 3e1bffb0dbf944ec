package app.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cab.snapp.webview.WebViewActivity

/** Opens a page in the app's web view screen (WebViewActivity) with the options of its [Builder]. */
class WebViewLauncher private constructor(private val context: Context, private val options: Bundle) {

    fun open(url: String) {
        context.startActivity(
            Intent(context, WebViewActivity::class.java)
                .putExtras(options)
                .putExtra(EXTRA_URL, url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    class Builder(private val context: Context) {
        private val options = Bundle()

        /** Lets the page be inspected from a desktop browser's developer tools. */
        fun allowWebContentDebugging() = apply { options.putBoolean(EXTRA_DEBUGGING, true) }

        /** The link schemes that stay in the web view; links on other schemes open outside. */
        fun internalUrlOptions(schemes: ArrayList<String>) = apply { options.putStringArrayList(EXTRA_INTERNAL_SCHEMES, schemes) }

        /** Query parameters added to the page's url. */
        fun queryParamOptions(params: HashMap<String, String>) = apply { options.putSerializable(EXTRA_QUERY_PARAMS, params) }

        /** Lets the page's file inputs pick a file. */
        fun withFilePicker() = apply { options.putBoolean(EXTRA_FILE_PICKER, true) }

        fun build() = WebViewLauncher(context, Bundle(options))
    }

    companion object {
        const val EXTRA_URL = "webview_url"
        const val EXTRA_TITLE = "webview_title"
        const val EXTRA_DEBUGGING = "webview_debugging"
        const val EXTRA_INTERNAL_SCHEMES = "webview_internal_schemes"
        const val EXTRA_QUERY_PARAMS = "webview_query_params"
        const val EXTRA_FILE_PICKER = "webview_file_picker"
    }
}

/** The dashboard's name of the web view launcher's builder. */
typealias WebViewBuilder = WebViewLauncher.Builder
