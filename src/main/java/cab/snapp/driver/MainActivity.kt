package cab.snapp.driver

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.core.ActivityDelegate
import app.core.AppComponentHolder
import app.core.BaseActivity
import app.core.ComponentFactories
import app.core.ComposeRouter
import app.core.ContextComponentStore
import app.core.ReportModule
import app.core.RootPresenter
import app.core.RootUiState
import cab.snapp.arch2.android.ActivityHost
import cab.snapp.deeplink.DeepLinkParser

/**
 * The launcher activity: App's main activity, which builds the root unit (or takes the one that
 * outlived an earlier activity), hosts it and hands it the deep links it is opened with.
 */
class MainActivity : BaseActivity() {
    private val app get() = application as App

    private val rootRouter: ComposeRouter<*, *>
        get() = app.rootRouter as? ComposeRouter<*, *> ?: ComponentFactories.factory().create(
            RootPresenter(app.accountManager()),
            RootUiState(),
            ReportModule.getComponentOrThrow(),
            app,
            AppComponentHolder.getNetworkComponentOrThrow(),
            ContextComponentStore.createAndGet(app)
        ).router().also { app.rootRouter = it }

    override fun getContainerId(): Int = android.R.id.content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app.mainActivityDelegate = ActivityDelegate(this)
        val router = rootRouter
        val content = ActivityHost(this).host(router, savedInstanceState)
        setContent { content() }
        DeepLinkParser.parse(intent)?.let { router.onNewDeepLink(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        DeepLinkParser.parse(intent)?.let { rootRouter.onNewDeepLink(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        rootRouter.dispatchActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        rootRouter.dispatchRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        rootRouter.dispatchSaveInstanceState(outState)
    }

    /**
     * The root unit is dropped once no host activity is left (App.mustDetachRoot); when the
     * activity finishes, its host has detached the root already.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (app.mustDetachRoot()) {
            if (!isFinishing) app.rootRouter?.onDetach()
            app.rootRouter = null
        }
        app.mainActivityDelegate = null
    }
}
