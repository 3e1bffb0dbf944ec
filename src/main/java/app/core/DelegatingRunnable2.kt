/*
 * Runs one deferred action, chosen by taskId, against an untyped target, so a single Runnable
 * class can serve many small callbacks. Each branch casts target to the type it expects, and a
 * mismatched target throws ClassCastException; branches that use !! or a non-null cast also throw
 * on a null target. Ids 0 to 28 have their own branch, and every other value, negative ones
 * included, reaches DelayedTask.perform. Branches 6 and 0 work together: 6 installs and starts an
 * Api23AudioDeviceDetector on an AudioRouteManager, and 0 takes such a detector and refreshes its
 * route manager's device set and route.
 */
package app.core

import android.app.Activity
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.camera.core.ImageCapture
import androidx.camera.core.impl.CameraStateRegistry
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveDataPublisher
import androidx.paging.LivePagedList
import androidx.room.InvalidationTracker
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import cab.snapp.dakal.logger.Info
import cab.snapp.mapmodule.google.ui.GoogleMapView
import cab.snapp.mapmodule.huawei.ui.HuaweiMapView
import cab.snapp.mapmodule.mapbox.ui.MapBoxView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Constants
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import java.util.concurrent.ExecutorService
import org.webrtc.EglRenderer
import org.webrtc.VideoFrame

/** Runs one of several deferred actions on [target], selected by [taskId]. */
class DelegatingRunnable2(
    val target:Any?,
    val taskId:Int
):Runnable{

    override fun run() {
        when(taskId){
            0->{
                val detector = target as Api23AudioDeviceDetector
                // A HashSet keeps only one copy of outputs that map to equal AudioDevice values.
                // Output types not matched below, such as TYPE_BLUETOOTH_A2DP, are skipped
                // entirely.
                val devices = HashSet<AudioDevice>()
                val infos = detector.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)!!
                for (info in infos) {
                    when (info.type) {
                        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> devices.add(AudioDevice.Earpiece)
                        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> devices.add(AudioDevice.Speaker)
                        AudioDeviceInfo.TYPE_WIRED_HEADSET,
                        AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                        AudioDeviceInfo.TYPE_USB_HEADSET -> devices.add(AudioDevice.WiredHeadset)
                        // Bluetooth SCO entries carry the device's product name, converted to a
                        // plain string.
                        AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> devices.add(AudioDevice.Bluetooth(info.productName.toString()))
                    }
                }
                val routeManager = detector.routeManager
                // The device set is replaced before updateAudioRoute, so the route is picked from
                // this scan's devices rather than from the previous set.
                routeManager.replaceDevices(devices)
                Info("API23AudioDeviceDetecto", " Available audio devices: $devices")
                routeManager.updateAudioRoute()
            }
            1->ActivityCompat.a(target as Activity?)
            2->AndroidComposeView.d(target as AndroidComposeView?)
            3->AndroidComposeViewAccessibilityDelegateCompat.b(target as AndroidComposeViewAccessibilityDelegateCompat?)
            4->{
                // Builds an app-start TraceMetric with three subtraces that cover consecutive
                // spans. Each subtrace starts where the previous one ends. The first subtrace
                // starts at the parent's start and the last ends at the parent's end, so together
                // they span the parent's interval.
                val trace = target as AppStartTrace
                val builder = TraceMetric.newBuilder()
                    .setName(Constants.TraceNames.APP_START_TRACE_NAME.toString())
                    .setClientStartTimeUs(trace.f.micros)
                    .setDurationUs(trace.f.getDurationMicros(trace.i))
                // The capacity of 3 matches the three subtraces added below.
                val subtraces = ArrayList<TraceMetric>(3)
                subtraces.add(
                    TraceMetric.newBuilder()
                        .setName(Constants.TraceNames.ON_CREATE_TRACE_NAME.toString())
                        .setClientStartTimeUs(trace.f.micros)
                        .setDurationUs(trace.f.getDurationMicros(trace.g))
                        .build()
                )
                subtraces.add(
                    TraceMetric.newBuilder()
                        .setName(Constants.TraceNames.ON_START_TRACE_NAME.toString())
                        .setClientStartTimeUs(trace.g.micros)
                        .setDurationUs(trace.g.getDurationMicros(trace.h))
                        .build()
                )
                subtraces.add(
                    TraceMetric.newBuilder()
                        .setName(Constants.TraceNames.ON_RESUME_TRACE_NAME.toString())
                        .setClientStartTimeUs(trace.h.micros)
                        .setDurationUs(trace.h.getDurationMicros(trace.i))
                        .build()
                )
                builder.addAllSubtraces(subtraces).addPerfSessions(trace.j.build())
                // The perf session and the subtraces are attached before build, and the finished
                // metric is logged with process state FOREGROUND_BACKGROUND.
                trace.b.log(builder.build(), ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            5->(target as AnimatedVectorDrawableCompat?)!!.start()
            6->{
                val routeManager = target as AudioRouteManager
                val audioManager = routeManager.audioManager
                // Without an AudioManager nothing is replaced, so any existing detector and
                // listener stay in place.
                if (audioManager != null) {
                    // The old detector is stopped before the new one is stored, so it is not left
                    // running alongside its replacement.
                    routeManager.deviceDetector?.stop()
                    val detector = Api23AudioDeviceDetector(audioManager, routeManager)
                    routeManager.deviceDetector = detector
                    detector.start()
                    routeManager.audioChangeListener = AudioChangeListener(audioManager, routeManager, routeManager)
                }
            }
            7->(target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            8->Carousel.a(target as Carousel?)
            9->CarouselLayoutManager.a(target as CarouselLayoutManager?)
            10->(target as ComponentActivity?)!!.invalidateMenu()
            11->ComponentDialog.a(target as ComponentDialog?)
            12->ConstraintTrackingWorker.a(target as ConstraintTrackingWorker?)
            13->CoroutineWorker.a(target as CoroutineWorker?)
            14->{
                // The failure listener is attached to the task returned by continueWithTask. It
                // therefore reacts when that combined task fails, and TokenRefreshContinuation
                // decides that outcome, rather than reacting directly to a failed getToken call.
                val scheduler = target as TokenRefreshScheduler
                val refresher = scheduler.tokenRefresher
                refresher.tokenSource.getToken()
                    .continueWithTask(TokenRefreshContinuation(refresher))
                    .addOnFailureListener(TokenRefreshFailureListener(scheduler))
            }
            15->EglRenderer.f(target as EglRenderer?)
            16->(target as com.google.firebase.installations.a).a(false)
            17->(target as Disposable2).dispose()
            18->FullyDrawnReporter.a(target as FullyDrawnReporter?)
            19->{
                val mapView = target as GoogleMapView
                // Scrolling is re-enabled once at most one pointer remains on the map.
                if (mapView.touchPointerCount <= 1) {
                    mapView.googleMap?.uiSettings?.setScrollGesturesEnabled(true)
                }
            }
            20->{
                val mapView = target as HuaweiMapView
                // Same rule as the Google map branch; while the map object is still null, the safe
                // calls make this a no-op.
                if (mapView.touchPointerCount <= 1) {
                    mapView.huaweiMap?.uiSettings?.setScrollGesturesEnabled(true)
                }
            }
            21->ImageCapture.g(target as ExecutorService?)
            22->ImageCapture.k(target as ImageCapture.OnImageCapturedCallback?)
            23->InvalidationTracker.a(target as InvalidationTracker?)
            24->(target as VideoFrame.I420Buffer).release()
            25->LiveDataPublisher.LiveDataSubscription.a(target as LiveDataPublisher.LiveDataSubscription?)
            26->LivePagedList.a(target as LivePagedList?)
            27->{
                val mapView = target as MapBoxView
                // Same pointer-count rule; the let block runs only once mapboxMap is non-null.
                if (mapView.touchPointerCount <= 1) {
                    mapView.mapboxMap?.let { it.uiSettings.setScrollGesturesEnabled(true) }
                }
            }
            28->MaterialTimePicker.a(target as MaterialTimePicker?)
            else->(target as DelayedTask).perform()
        }
    }
}
