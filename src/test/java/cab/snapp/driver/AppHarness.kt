package cab.snapp.driver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.content.FileProvider
import app.core.AppAccountManager
import app.core.AppComponentHolder
import app.core.ContextComponentStore
import app.core.ReportModule
import app.core.Router
import backend.Backend
import backend.Driver
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSettings

/**
 * Starts the app as the launcher does (App from the manifest, then the activity of the
 * MAIN/LAUNCHER intent), against the backend replacement and the MQTT broker on this machine, and
 * reads and works its screen.
 */
object AppHarness {
    /**
     * The backend replacement, started once per test JVM before the first App, with the app's hosts
     * pointed at it (the driver.backend.url setting), and an MQTT broker of this JVM's own on a free
     * port (the mqtt.port setting): every test run's first driver has the topics driver/1/..., so
     * runs side by side on one broker would get each other's offers and call signals.
     */
    val backend: Backend by lazy {
        val port = ServerSocket(0).use { it.localPort }
        val broker = ProcessBuilder(File("/usr/sbin/mosquitto").takeIf { it.canExecute() }?.path ?: "mosquitto", "-p", "$port")
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        Runtime.getRuntime().addShutdownHook(Thread { broker.destroy() })
        val end = System.currentTimeMillis() + 10_000
        while (runCatching { Socket("localhost", port).close() }.isFailure) {
            check(broker.isAlive && System.currentTimeMillis() < end) { "no MQTT broker" }
            Thread.sleep(20)
        }
        System.setProperty("mqtt.port", "$port")
        Backend.start().also { System.setProperty("driver.backend.url", it.url) }
    }

    /**
     * Makes the device one the root goes on with: Huawei Mobile Services installed (Google Play
     * services can't pass its signature check here), drawing over other apps and notifications
     * allowed.
     */
    fun prepareDevice() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Exempt from battery optimization, so the dashboard's one-time prompt for it doesn't come up over a test's screen.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    }

    /**
     * Ends the test's process as far as the app and the backend can tell: the app's once-per-process
     * holders (app and network components, report module, config manager, FileProvider's paths, the dictionary's DataStore)
     * are dropped and its launched activities ended, so the next test's App builds its own, and the backend forgets its drivers, calls, outage and config edits.
     */
    fun endProcess() {
        // The activities end with the process: their windows' recomposers stop, which would otherwise
        // go on running the old app's screens on the JVM's one Compose dispatcher in the next test.
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        AppComponentHolder.component = null
        AppComponentHolder.networkComponent = null
        for (holder in listOf(ReportModule, ContextComponentStore)) {
            field(holder.javaClass, "component").set(holder, null)
        }
        AppAccountManager.release()
        (field(FileProvider::class.java, "sCache").get(null) as MutableMap<*, *>).clear()
        val dataStore = field(Class.forName("app.core.PreferencesRepositoryKt"), "dehkhodaPreferences\$delegate").get(null)
        field(dataStore.javaClass, "INSTANCE").set(dataStore, null)
        with(backend) {
            outage = 0
            listOf(drivers, tokens, refreshTokens, otps).forEach { it.clear() }
            listOf(calls, acks, turingReports).forEach { it.clear() }
            config.keySet().toList().forEach { config.remove(it) }
            read("config.json").asJsonObject.entrySet().forEach { (k, v) -> config.add(k, v) }
        }
    }

    /** Signs [phone]'s driver in as the OTP login would: an account holding tokens the backend issued. */
    fun signIn(phone: String): Driver {
        val driver = backend.driver(phone)
        val tokens = backend.issueTokens(driver)
        AppAccountManager.createAccount(tokens["email"] as String, tokens["access_token"] as String, tokens["refresh_token"] as String, tokens["expires_in"].toString())
        return driver
    }

    /**
     * Runs a data call of the app off the main thread while the main looper runs (the data layer
     * hops through the main dispatcher), and gives its result or throws its error.
     */
    fun <T> onApp(block: suspend () -> T): T {
        val future = CompletableFuture.supplyAsync { runBlocking { runCatching { block() } } }
        check(idleUntil { future.isDone })
        return future.get().getOrThrow()
    }

    /** Launches the launcher activity; [intent] may add to the launcher's intent (a deep link's data, say). */
    fun launch(intent: Intent.() -> Unit = {}): ActivityController<Activity> {
        // Frames come only as the clock is advanced (idleUntil), so an endless animation can't
        // keep the looper busy forever.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        freshComposeDispatcher()
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(intent)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launcher.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, launcher).setup().also { launched += it }
    }

    private val launched = mutableListOf<ActivityController<Activity>>()

    /**
     * Whether the online app has [topic] (e.g. the driver's events or call signals) subscribed on the
     * broker (the event manager's "SubscribeSucceed" log), so that what the backend sends there now
     * reaches it: being connected is not enough, the broker drops a message sent before the subscription.
     */
    fun hears(topic: String) = ShadowLog.getLogsForTag("EventManagerState").any { it.msg == "SubscribeSucceed: $topic" }

    /** Runs the main looper (and lets the app's other threads work) until [done] or [seconds]. */
    fun idleUntil(seconds: Long = 20, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The texts on screen: the composables' and the views'. */
    fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        } + windows(activity).flatMap(::views).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    fun onScreen(activity: Activity, text: String) = texts(activity).any { it.contains(text) }

    /** Where the first composable whose text is [text] begins in the window, below its top edge or (negative) above it. */
    fun top(activity: Activity, text: String) =
        nodes(activity).first { it.hasText(text) }.positionInWindow.y

    /** Where the first composable whose text is [text] ends in the window. */
    fun bottom(activity: Activity, text: String) =
        nodes(activity).first { it.hasText(text) }.let { it.positionInWindow.y + it.size.height }

    /** Whether a composable whose text contains [text] is drawn with a size (a button squeezed to nothing shows no word). */
    fun drawn(activity: Activity, text: String) = nodes(activity).any { n ->
        n.size.width > 0 && n.size.height > 0 && n.hasText(text, exact = false)
    }

    /** Clicks the first (or [last]) composable whose text contains (or with [exact], is) [text], or whose test tag is [text]. */
    fun click(activity: Activity, text: String, exact: Boolean = false, last: Boolean = false) {
        val node = nodes(activity).let { if (last) it.asReversed() else it }.first { n ->
            n.hasText(text, exact) || n.config.getOrNull(SemanticsProperties.TestTag) == text
        }
        val clickable = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Whether the switch that follows the text [label] is on; it is clicked first when [flip]. */
    fun switchOn(activity: Activity, label: String, flip: Boolean = false): Boolean {
        fun switch() = nodes(activity).first { it.hasText(label) }
            .let { text -> text.parent!!.children.dropWhile { it.id != text.id }.first { SemanticsProperties.ToggleableState in it.config } }
        if (flip) switch().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return switch().config[SemanticsProperties.ToggleableState] == ToggleableState.On
    }

    /** Whether a text [text] on screen is cut off by the box it is laid out in. */
    fun cutOff(activity: Activity, text: String) = nodes(activity).filter { it.hasText(text) }
        .any { n -> mutableListOf<TextLayoutResult>().also { n.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().didOverflowHeight }

    /** Scrolls the lists on screen down by a screen, as a driver's swipe does. */
    fun scrollDown(activity: Activity) {
        nodes(activity).filter { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!(0f, 2000f) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Types [text] into the [index]th text field on screen. */
    fun type(activity: Activity, text: String, index: Int = 0) {
        val field = nodes(activity).filter { SemanticsActions.SetText in it.config }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

    /**
     * Compose keeps one main-thread dispatcher per JVM, made on the first test's Choreographer;
     * Robolectric gives each test a new one and drops the old one's frames and messages, which
     * leaves that dispatcher waiting forever. It is pointed at this test's and started again.
     */
    private fun freshComposeDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun set(owner: Any, name: String, value: Any) = field(owner.javaClass, name).set(owner, value)
        set(main, "choreographer", Choreographer.getInstance())
        set(main.frameClock, "choreographer", Choreographer.getInstance())
        set(main, "handler", Handler(Looper.getMainLooper()))
        set(main, "scheduledTrampolineDispatch", false)
        set(main, "scheduledFrameDispatch", false)
        main.dispatch(EmptyCoroutineContext) {}
    }

    /** The activity's window and the dialogs' over it. */
    private fun windows(activity: Activity): List<View> =
        (listOf(activity.window.decorView) + WindowManagerGlobal.getInstance().windowViews).distinct().filter { it.isShown }

    /** Whether the node's text is (or, not [exact], contains) [text]. */
    private fun SemanticsNode.hasText(text: String, exact: Boolean = true) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { if (exact) it.text == text else it.text.contains(text) }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(activity: Activity): List<SemanticsNode> =
        // Measured first: Robolectric doesn't draw, and Compose composes a lazy list's rows as it measures.
        windows(activity).flatMap(::views).filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }.flatMap { root ->
            generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level ->
                level.flatMap { it.children }.takeIf { it.isNotEmpty() }
            }.flatten().toList()
        }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Long-presses the first composable whose text is [text]. */
    fun longClick(activity: Activity, text: String) {
        val node = nodes(activity).first { it.hasText(text) }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnLongClick in it.config }.config[SemanticsActions.OnLongClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Sets up [type]'s activity as the system starts it for [intent]; like the launched one, it ends with the process. */
    fun <A : Activity> start(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).setup().also { @Suppress("UNCHECKED_CAST") launched += it as ActivityController<Activity> }.get()

    /** Clicks the first composable described (its contentDescription, as an icon button is) by [text]. */
    fun clickIcon(activity: Activity, text: String) {
        nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.contains(text) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** A device with location on, a fix near the passengers, and a battery (unless [battery] is false: no battery state to give). */
    fun locatedDevice(battery: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(
            LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 33.31; longitude = 44.36; time = System.currentTimeMillis() },
        )
        @Suppress("DEPRECATION")
        if (battery) app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("status", 3).putExtra("plugged", 0))
    }

    /** The interactor of type [T] the app attached, searched from the root unit down. */
    inline fun <reified T> unit(): T? = (RuntimeEnvironment.getApplication() as App).rootRouter?.let { find(it, T::class.java) } as T?

    @PublishedApi internal fun find(router: Router<*, *>, type: Class<*>): Any? =
        router.interactor.takeIf { type.isInstance(it) } ?: router.children.values.firstNotNullOfOrNull { find(it, type) }
}
