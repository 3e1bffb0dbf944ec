/*
 * Runs one of thirty deferred actions from a single Runnable, where kind picks the branch and
 * target and argument are cast to what that branch needs. Many branches forward both values
 * unchanged to static methods of camera, work-constraint, lifecycle or renderer classes. Others
 * update SDK state: they record a time, stop app-start spans, route named JSON entries under
 * .scope-cache, finish an HTTP event, switch an audio mode or fill a deferred provider. Casts are
 * checked only when run executes, and any kind outside 0 to 28 takes the final EglRenderer branch.
 */
package io.sentry.android.core

import android.app.Application
import android.content.Context
import android.view.Choreographer
import android.view.View
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.CameraX
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.Observable
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.DispatchQueue
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.core.CallAudioManager
import app.core.DeferredProvider
import app.core.DeferredValue
import app.core.EventTimestamp
import app.core.HubApi
import app.core.LazyValueSet
import app.core.PerfPrefsCache
import app.core.ResultSupplier
import app.core.SdkLogger
import app.core.StopController
import app.core.StopTarget
import app.core.TrackedSpan
import app.core.WorkFuture
import cab.snapp.dakal.logger.Error
import cab.snapp.dakal.util.audio.api.AudioMode
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.performance.AppStartMetrics
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import org.webrtc.EglRenderer

/**
 * Runs one of several deferred tasks, selected by [kind], on a target with one argument.
 */
class b(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val collector = target as c
                val dateProvider = argument as io.sentry.transport.i
                // The time is read from the argument and stored in h before the atomic flag i is
                // cleared; the two writes are not under a common lock.
                collector.h = dateProvider.getCurrentTimeMillis()
                collector.i.set(false)
            }
            1 -> {
                (target as AppLifecycleIntegration).a(argument as HubApi?)
            }
            2 -> {
                val listener = target as X
                val done = argument as AtomicBoolean
                // compareAndSet lets this body run at most once per AtomicBoolean. Any later run
                // with the same flag sees true and does nothing.
                if (done.compareAndSet(false, true)) {
                    val provider = listener.d
                    synchronized(provider) {
                        val metrics: AppStartMetrics = AppStartMetrics.getInstance()
                        metrics.getSdkInitTimeSpan().stop()
                        metrics.getAppStartTimeSpan().stop()
                        // Both app-start spans are stopped under the provider's monitor. The
                        // callbacks are unregistered only when provider.b and provider.c are both
                        // non-null.
                        val application: Application? = provider.b
                        if (application != null) {
                            val callbacks: X? = provider.c
                            if (callbacks != null) {
                                application.unregisterActivityLifecycleCallbacks(callbacks)
                            }
                        }
                    }
                }
            }
            3 -> {
                val integration = target as TempSensorBreadcrumbsIntegration
                val options = argument as SentryOptions?
                synchronized(integration.f) {
                    if (!integration.e) {
                        integration.a(options)
                    }
                }
            }
            4 -> {
                val tracker = target as io.sentry.android.core.internal.util.s

                // Choreographer.getInstance is per thread and throws on a thread without a Looper.
                // On failure tracker.j keeps its previous value, and the error goes to the
                // SdkLogger in argument instead of leaving run.
                try {
                    tracker.j = Choreographer.getInstance()
                } catch (e: Throwable) {
                    val level: SentryLevel = SentryLevel.ERROR
                    (argument as SdkLogger).log(
                        level,
                        "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                        e
                    )
                }
            }
            5 -> {
                val store = target as io.sentry.cache.i
                val transaction = argument as String?
                if (transaction == null) {
                    io.sentry.cache.b.a(store.a, ".scope-cache", "transaction.json")
                } else {
                    store.b(transaction, "transaction.json")
                }
            }
            6 -> {
                val task = argument as Runnable
                val store = target as io.sentry.cache.i

                // A throwing task is logged through store.a's logger, so the exception never
                // propagates out of run.
                try {
                    task.run()
                } catch (e: Throwable) {
                    store.a.getLogger().log(SentryLevel.ERROR, "Serialization task failed", e)
                }
            }
            7 -> {
                val store = target as io.sentry.cache.i
                val user = argument as io.sentry.protocol.z?
                if (user == null) {
                    io.sentry.cache.b.a(store.a, ".scope-cache", "user.json")
                } else {
                    store.b(user, "user.json")
                }
            }
            8 -> {
                val store = target as io.sentry.cache.i
                val level = argument as SentryLevel?
                if (level == null) {
                    io.sentry.cache.b.a(store.a, ".scope-cache", "level.json")
                } else {
                    store.b(level, "level.json")
                }
            }
            9 -> {
                val store = target as io.sentry.cache.i
                val request = argument as io.sentry.protocol.l?
                if (request == null) {
                    io.sentry.cache.b.a(store.a, ".scope-cache", "request.json")
                } else {
                    store.b(request, "request.json")
                }
            }
            10 -> {
                val store = target as io.sentry.cache.i
                val trace = argument as io.sentry.x?
                if (trace == null) {
                    io.sentry.cache.b.a(store.a, ".scope-cache", "trace.json")
                } else {
                    store.b(trace, "trace.json")
                }
            }
            // Unlike kinds 5 and 7 to 10, a null contexts value is not routed elsewhere and
            // reaches store.b as is.
            11 -> {
                (target as io.sentry.cache.i).b(argument as io.sentry.protocol.c?, "contexts.json")
            }
            12 -> {
                val event = target as io.sentry.okhttp.a
                val timestamp = argument as EventTimestamp
                // Once the atomic flag h is set, the task does nothing. Otherwise the loop stops
                // at the first span in c that is not finished.
                if (!event.h.get()) {
                    var allFinished = true
                    val spans = event.c.values
                    val iterator = spans.iterator()

                    while (iterator.hasNext()) {
                        if (!(iterator.next() as TrackedSpan).isFinished()) {
                            allFinished = false
                            break
                        }
                    }

                    // With a child still running, the event is left open once its own span has finished.
                    if (!allFinished) {
                        val eventSpan: TrackedSpan? = event.e
                        if (eventSpan != null && eventSpan.isFinished()) {
                            return
                        }
                    }

                    // Reached when every span in c is finished, or when one is still open but
                    // event.e is null or unfinished. For example, one open child and a finished
                    // event.e returns early instead.
                    event.finishEvent(timestamp)
                }
            }
            13 -> {
                val manager = target as CallAudioManager
                val mode = argument as AudioMode
                var updated = false

                try {
                    // currentMode changes only when applyMode returns true. If applyMode throws,
                    // updated stays false and the previous mode remains recorded.
                    updated = manager.applyMode(mode, false)
                } catch (e: Throwable) {
                    Error("CallAudioManager", "Failed to update audio route for mode: " + mode, e)
                }

                if (updated) {
                    manager.currentMode = mode
                }
            }
            // Kinds 14 through 17 pass target and argument unchanged to static camera methods,
            // which decide how any null is handled.
            14 -> {
                val control = target as Camera2CameraControlImpl?
                @Suppress("UNCHECKED_CAST")
                Camera2CameraControlImpl.c(control, argument as CallbackToFutureAdapter.Completer<Void>?)
            }
            15 -> {
                val control = target as Camera2CameraControlImpl?
                Camera2CameraControlImpl.f(control, argument as CameraCaptureCallback?)
            }
            16 -> {
                val repository = target as CameraRepository?
                CameraRepository.a(repository, argument as CameraInternal?)
            }
            17 -> {
                val cameraX = target as CameraX?
                @Suppress("UNCHECKED_CAST")
                CameraX.a(cameraX, argument as CallbackToFutureAdapter.Completer<Void>?)
            }
            18 -> {
                val provider = target as DeferredProvider
                val supplier = argument as ResultSupplier?
                if (provider.delegate !== DeferredProvider.EMPTY_SENTINEL) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler: DeferredValue.AvailabilityHandler?
                synchronized(provider) {
                    handler = provider.pendingCallbacks
                    provider.pendingCallbacks = null
                    provider.delegate = supplier
                }
                handler!!.handle(supplier)
            }
            19 -> {
                val set = target as LazyValueSet
                val supplier = argument as ResultSupplier
                // While result is null, suppliers are queued in pending without being called. Once
                // result exists, each supplier is called at once and its value appended, both
                // under the set's lock.
                synchronized(set) {
                    if (set.result == null) {
                        set.pending.add(supplier)
                    } else {
                        set.result.add(supplier.get())
                    }
                }
            }
            20 -> {
                val observable = target as ConstantObservable<*>?
                val observer = argument as Observable.Observer<*>?
                ConstantObservable.a(observable, observer)
            }
            21 -> {
                val listeners = target as List<*>?
                val tracker = argument as ConstraintTracker<*>?
                ConstraintTracker.a(listeners, tracker)
            }
            22 -> {
                val worker = target as ConstraintTrackingWorker?
                val future = argument as WorkFuture?
                ConstraintTrackingWorker.b(worker, future)
            }
            23 -> {
                (target as StopController).stop(argument as StopTarget?)
            }
            24 -> {
                val surface = target as DeferrableSurface?
                DeferrableSurface.b(argument as String?, surface)
            }
            25 -> {
                val view = target as View
                // Visibility 4 is View.INVISIBLE, so the view keeps its layout space. The optional
                // callback then runs on the same thread.
                view.setVisibility(4)
                @Suppress("UNCHECKED_CAST")
                val onHidden = argument as (() -> Unit)?
                if (onHidden != null) {
                    onHidden.invoke()
                }
            }
            26 -> {
                val cache = target as PerfPrefsCache
                val context = argument as Context?
                if (cache.sharedPreferences == null && context != null) {
                    cache.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            27 -> {
                // Kinds 27 and 28 hand target and argument to DispatchQueue.a and EglRenderer.e.
                DispatchQueue.a(target as DispatchQueue?, argument as Runnable?)
            }
            28 -> {
                EglRenderer.e(target as EglRenderer?, argument as Runnable?)
            }
            else -> {
                // Every kind not matched above lands here, with argument cast to a CountDownLatch
                // for EglRenderer.c.
                EglRenderer.c(target as EglRenderer?, argument as CountDownLatch?)
            }
        }
    }
}
