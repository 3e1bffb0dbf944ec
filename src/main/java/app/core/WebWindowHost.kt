/*
 * Answers a page's file input by starting a chooser activity when picking is allowed. It keeps the
 * page's callback until the presenter forwards the activity result, then hands the picked files
 * back and forgets the callback.
 */
package app.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/** The web view's chrome client: when allowed, the page's file inputs pick a file through the system. */
class WebWindowHost(private val activity: Activity, private val filePicker: Boolean) : WebChromeClient() {
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onShowFileChooser(webView: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
        if (!filePicker || callback == null) return false
        // A chooser still waiting gets null first, so the earlier page request ends rather than
        // being left open.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = callback
        return try {
            activity.startActivityForResult(params?.createIntent() ?: Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), FILE_CHOOSER_REQUEST_CODE)
            true
        } catch (e: ActivityNotFoundException) {
            // Nothing was started, so the callback is dropped and false tells the web view the
            // input was not handled.
            filePathCallback = null
            false
        }
    }

    /** Hands the picked file (or none) to the page. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE) return
        filePathCallback?.onReceiveValue(FileChooserParams.parseResult(resultCode, data))
        filePathCallback = null
    }

    companion object {
        const val FILE_CHOOSER_REQUEST_CODE = 4101
    }
}
