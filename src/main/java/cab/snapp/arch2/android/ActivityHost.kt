package cab.snapp.arch2.android

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.core.ActivityStarter
import app.core.BaseApplication
import app.core.BroadcastStarter
import app.core.ComposeRouter
import app.core.ResourceProvider
import app.core.SystemServiceAccessor

/**
 * What an activity lends the router tree it hosts: starting activities, permissions, receivers,
 * resources and system services, all through [activity] (permissions through its application).
 */
class ActivityHost(private val activity: ComponentActivity) :
    ActivityStarter, BroadcastStarter, ResourceProvider, SystemServiceAccessor {

    val context: Context get() = activity

    /**
     * Hosts [router], the root of a tree, in the activity and returns the composable that draws
     * it (for setContent). The router is attached the first time; a router that outlived an
     * earlier activity only gets new views. From then on the tree is active between the
     * activity's onResume and onPause (so the units look again, in onActive, once a permission
     * dialog over the activity closes), follows its lifecycle events and its back presses (the root
     * interactor's onBackPressed first, then the activity's own handling). When the activity is
     * destroyed the tree drops its views and the activity; when it finishes, the tree is detached.
     */
    fun host(router: ComposeRouter<*, *>, savedInstanceState: Bundle?): @Composable () -> Unit {
        router.setActivityHost(this)
        router.dispatchAttach(savedInstanceState)
        val content = router.createNewComposable(savedInstanceState)
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> router.onActivityLifeCycleEvent(ActivityLifeCycleEvent.CREATED)
                Lifecycle.Event.ON_START -> router.onActivityLifeCycleEvent(ActivityLifeCycleEvent.STARTED)
                Lifecycle.Event.ON_RESUME -> {
                    router.onActivityLifeCycleEvent(ActivityLifeCycleEvent.RESUMED)
                    router.dispatchActive()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    router.dispatchDeactive()
                    router.onActivityLifeCycleEvent(ActivityLifeCycleEvent.PAUSED)
                }
                Lifecycle.Event.ON_STOP -> router.onActivityLifeCycleEvent(ActivityLifeCycleEvent.STOPPED)
                Lifecycle.Event.ON_DESTROY -> {
                    router.onActivityLifeCycleEvent(ActivityLifeCycleEvent.DESTROYED)
                    if (router.activityHost === this) {
                        if (activity.isFinishing) router.onDetach()
                        router.releaseAllResources()
                    }
                }
                else -> Unit
            }
        })
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!router.interactor.onBackPressed()) {
                    isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
        return content
    }

    override fun startActivity(intent: Intent) = activity.startActivity(intent)

    @Suppress("DEPRECATION")
    override fun startActivityForResult(intent: Intent, requestCode: Int) = activity.startActivityForResult(intent, requestCode)

    override fun finish() = activity.finish()

    override fun requestPermissions(permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)

    override fun shouldShowRequestPermissionRationale(permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    /** The application's own check (App asks Settings.canDrawOverlays for SYSTEM_ALERT_WINDOW). */
    override fun hasPermission(permission: String): Boolean = (activity.application as BaseApplication).hasPermission(permission)

    override fun registerReceiverWithFlag(receiver: BroadcastReceiver?, action: String, flag: Int): Intent? =
        ContextCompat.registerReceiver(activity, receiver, IntentFilter(action), flag)

    override fun unregisterReceiver(receiver: BroadcastReceiver) = activity.unregisterReceiver(receiver)

    override val resources: Resources get() = activity.resources

    override val packageName: String get() = activity.packageName

    override fun loadString(id: Int): String = activity.getString(id)

    override fun getStringResourceByKey(key: String): String =
        resourceId(key, "string").takeIf { it != 0 }?.let(activity::getString).orEmpty()

    override fun getStringArrayResourceByKey(key: String): List<String> =
        resourceId(key, "array").takeIf { it != 0 }?.let { resources.getStringArray(it).toList() }.orEmpty()

    private fun resourceId(key: String, type: String): Int = resources.getIdentifier(key, type, packageName)

    override fun getPendingIntentForActivity(requestCode: Int, intent: Intent, flags: Int, options: Bundle?): PendingIntent =
        PendingIntent.getActivity(activity, requestCode, intent, flags, options)

    override fun getPendingIntentForBroadcastReceiver(requestCode: Int, intent: Intent, flags: Int): PendingIntent =
        PendingIntent.getBroadcast(activity, requestCode, intent, flags)

    /** The activity's services, then the app's own keys (App.getSystemService: package_manager, ...). */
    override fun getSystemService(name: String): Any? = activity.getSystemService(name) ?: activity.applicationContext.getSystemService(name)
}
