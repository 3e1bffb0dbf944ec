/*
 * Runs one of nine deferred tasks from a single Runnable. Each branch casts the four untyped
 * fields to the types it needs and passes them to an integration, window, screenshot, auth,
 * camera, transport or capture step. The casts are not checked when the object is built, so a
 * value of the wrong type for the given kind fails only when run executes. Any kind other than 0
 * through 7, negatives included, takes the final video capture branch.
 */
package io.sentry.android.core

import android.graphics.Canvas
import android.view.SurfaceHolder
import android.view.View
import android.view.Window
import androidx.camera.core.ImageCapture
import androidx.camera.core.VideoCapture
import app.core.AspectRatioSurfaceView
import app.core.AuthExchange
import app.core.AuthSession
import app.core.BackendTransport
import app.core.CameraInitializeContinuation
import app.core.CameraUtil
import app.core.CompletionContext
import app.core.CompletionListener
import app.core.CompletionTarget
import app.core.FutureHolder
import app.core.HubApi
import app.core.ImageConfig
import app.core.JobCallback
import app.core.JobOptions
import app.core.JobRequest
import app.core.RequestCompletionHandler
import app.core.SdkLogger
import app.core.TransportScheduler
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.function.BiConsumer
import java.util.function.Consumer
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs one of several deferred tasks, selected by [kind], with up to four captured values.
 */
class H(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val integration = first as EnvelopeFileObserverIntegration
                val hub = second as HubApi?
                val options = third as SentryOptions?
                val path = fourth as String?
                synchronized(integration.d) {
                    if (!integration.c) {
                        integration.b(hub, options, path)
                    }
                }
            }
            1 -> {
                val window = first as Window
                // peekDecorView returns null while the window has no decor view yet; in that case
                // the callback is not installed and no draw hook is registered, so the task does
                // nothing.
                val decorView: View? = window.peekDecorView()
                if (decorView != null) {
                    window.setCallback(second as Window.Callback?)
                    val onDrawn = third as Runnable?
                    io.sentry.android.core.internal.util.k.registerForNextDraw(decorView, onDrawn, fourth as y?)
                }
            }
            2 -> {
                val view = first as View
                val canvas = second as Canvas?
                val logger = third as SdkLogger?
                val latch = fourth as CountDownLatch

                // A draw failure is logged, not propagated. If logger is null, the !! throws
                // inside the catch.
                try {
                    view.draw(canvas)
                } catch (e: Throwable) {
                    logger!!.log(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", e)
                } finally {
                    // countDown is in finally, so a thread awaiting the latch is released whether
                    // draw succeeds or throws, even before a NullPointerException from a null
                    // logger leaves run.
                    latch.countDown()
                }
            }
            3 -> {
                val exchange = first as AuthExchange
                val session: AuthSession? = exchange.session
                // With no session on the exchange, neither consumer is called and any error passed
                // in second is not reported.
                if (session != null) {
                    val error = second as Throwable?
                    if (error != null) {
                        AuthExchange.LOGGER.error("Auth cancelled. Unexpected exception thrown by auth mechanism.", error)
                        @Suppress("UNCHECKED_CAST")
                        (third as BiConsumer<AuthSession?, Throwable>).accept(exchange.session, error)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        (fourth as Consumer<AuthSession>).accept(session)
                    }
                }
            }
            4 -> {
                val cameraUtil = first as CameraUtil
                val surfaceView = second as AspectRatioSurfaceView
                val imageConfig = third as ImageConfig
                @Suppress("UNCHECKED_CAST")
                val onCameraReady = fourth as (() -> Unit)
                val holder: SurfaceHolder = surfaceView.holder
                val main = Dispatchers.Main
                @Suppress("UNCHECKED_CAST")
                val block = CameraInitializeContinuation(cameraUtil, imageConfig, holder, onCameraReady, null)
                        as suspend CoroutineScope.() -> Unit
                cameraUtil.coroutineScope.launch(main, block = block)
            }
            5 -> {
                val scheduler = first as TransportScheduler
                val jobRequest = second as JobRequest?
                val callback = third as JobCallback?
                val options = fourth as JobOptions?
                val logger: Logger = TransportScheduler.LOGGER

                try {
                    // A backend name with no registered entry is reported to the callback as an
                    // IllegalArgumentException, and nothing is scheduled.
                    val backend: BackendTransport? = scheduler.backendRegistry.get(jobRequest!!.getBackendName())
                    if (backend == null) {
                        val message = "Transport backend '" + jobRequest.getBackendName() + "' is not registered"
                        logger.warning(message)
                        callback!!.onSchedule(IllegalArgumentException(message))
                    } else {
                        val decorated = backend.decorate(options)
                        // The scheduling task, built from the scheduler, the request and the
                        // decorated backend, runs inside scheduler.guard's critical section.
                        // onSchedule(null) is called only after that call returns normally.
                        scheduler.guard.runCriticalSection(
                            io.sentry.android.core.internal.gestures.d(scheduler, jobRequest, 1, decorated)
                        )
                        callback!!.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback!!.onSchedule(e)
                }
            }
            6 -> {
                val imageCapture = first as ImageCapture?
                val outputOptions = second as ImageCapture.OutputFileOptions?
                val executor = third as Executor?
                val savedCallback = fourth as ImageCapture.OnImageSavedCallback?
                ImageCapture.j(imageCapture, outputOptions, executor, savedCallback)
            }
            7 -> {
                val holder = first as FutureHolder
                // run only registers the handler on the holder's future. The handler, built from
                // the holder and the other three values, handles the outcome later.
                holder.getFuture().whenComplete(
                    RequestCompletionHandler(
                        holder,
                        second as CompletionTarget?,
                        third as CompletionContext?,
                        fourth as CompletionListener?
                    )
                )
            }
            else -> {
                val videoCapture = first as VideoCapture?
                val outputOptions = second as VideoCapture.OutputFileOptions?
                val executor = third as Executor?
                val savedCallback = fourth as VideoCapture.OnVideoSavedCallback?
                VideoCapture.c(videoCapture, outputOptions, executor, savedCallback)
            }
        }
    }
}
