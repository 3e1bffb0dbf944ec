/*
 * Packs three untyped values and an integer selector into one Runnable, so a single class can
 * carry many different deferred calls to an executor or handler. When run, the selector picks a
 * branch that casts the three values to the types that branch expects and forwards them, mostly to
 * static helpers of camera, database, rendering, performance and work libraries. The secondary
 * constructor builds the token-fetch case and swaps the callback order so that second holds the
 * failure callback and third the success callback. A value whose type does not match its branch
 * throws ClassCastException only when run executes, not at construction.
 */
package app.core

import android.content.Context
import android.content.Intent

import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.ImageCapture
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.room.QueryInterceptorDatabase
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.utils.futures.SettableFuture

import cab.snapp.dakal.logger.Info
import cab.snapp.dakal.logger.Warn
import cab.snapp.dakal.util.audio.api.AudioMode
import cab.snapp.driver.performancereport.units.detail.DetailView
import cab.snapp.driver.performancereport.units.detail.adapters.DetailChartAdapter

import com.azure.android.ai.vision.common.CameraXSourceInternal
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.huawei.hms.aaid.HmsInstanceId
import com.microsoft.clarity.models.PayloadMetadata

import org.webrtc.EglBase
import org.webrtc.EglRenderer
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

import app.core.EX0
import app.core.I01
import app.core.L01
import app.core.Su
import app.core.UZ
import app.core.Xb2
import app.core.b01
import app.core.d01
import app.core.g01
import app.core.h01
import app.core.jY0
import app.core.mY0
import app.core.mm2
import app.core.n01
import app.core.o01
import app.core.pY0
import app.core.qE0
import app.core.tm2

/**
 * Runnable that performs one of several deferred actions, selected by [kind], on the captured values.
 */
class DispatchTask(
  @JvmField val first: Any?,
  @JvmField val second: Any?,
  @JvmField val kind: Int,
  @JvmField val third: Any?
) : Runnable {
  /**
   * Selectors 0 to 21 have their own branches; any other value, negatives included, falls into the
   * last branch.
   */
  override fun run() {
    when(kind) {
      0 -> {
        val manager = first as CallAudioManager
        val device = second as AudioDevice
        val callback = third as Function1<Any?, Unit>
        // An unavailable device clears any earlier user choice, and the callback receives false.
        if (!manager.availableDevices.contains(device)) {
          Warn("CallAudioManager", "Audio device not available: $device")
          manager.userSelectedDevice = null
          callback.invoke(false)
        } else if (manager.audioMode != AudioMode.DEFAULT) {
          Info("CallAudioManager", "User selected device set to: $device")
          manager.userSelectedDevice = device
          // The device is stored before applyAudioMode is called, and the callback receives that
          // call's result for the current mode.
          callback.invoke(manager.applyAudioMode(manager.audioMode, false))
        }
      }
      1 -> Camera2CameraControlImpl.i(first as Camera2CameraControlImpl, second as Executor, third as CameraCaptureCallback)
      2 -> CameraXSourceInternal.f(first as qE0, second as CameraXSourceInternal, third as Runnable)
      3 -> (first as BiConsumer<String, com.google.firebase.remoteconfig.internal.a>).accept(second as String, third as com.google.firebase.remoteconfig.internal.a)
      4 -> (first as DetailView).setChartDateRange(second as ArrayList<*>, third as DetailChartAdapter.Type)
      5 -> EglRenderer.a(first as EglRenderer, second as EglBase.Context, third as IntArray)
      6 -> EglRenderer.b(first as EglRenderer, second as CountDownLatch, third as EglRenderer.FrameListener)
      7 -> {
        val service = first as UZ
        val intent = second as Intent
        val taskCompletionSource = third as TaskCompletionSource<Any?>
        try {
          service.handleIntent(intent)
        } finally {
          taskCompletionSource.setResult(null)
        }
      }
      8 -> {
        val provider = first as HmsTokenProvider
        // The failure callback is cast only inside the catch block, so it is not checked when the
        // fetch succeeds.
        val onFailure = second
        val onSuccess = third as Function1<Any?, Unit>

        try {
          // The token is fetched on the thread running this task; the outcome is posted to the
          // provider's handler as a kind 5 (success) or kind 6 (failure) task, so callbacks run on
          // that handler's thread.
          val token = HmsInstanceId.getInstance(provider.context).getToken(provider.appId, "HCM")
          provider.handler.post(DelayedCallbackTask(5, onSuccess, token))
        } catch (exp: Exception) {
          provider.handler.post(DelayedCallbackTask(6, onFailure as Function1<Any?, Unit>, exp))
        }
      }
      9 -> {
        val imageCapture = first as ImageCapture
        val executor = second as Executor?
        val onImageCapturedCallback = third as ImageCapture.OnImageCapturedCallback
        ImageCapture.d(imageCapture, executor, onImageCapturedCallback)
      }
      10 -> {
        val handler = first as pY0
        val context = handler.a_4
        val resultListener = third as Su
        // d is set before the event fires, so a later run of this branch on the same handler sees
        // it non-null and reports notConnected instead.
        if (context != null && handler.d == null) {
          handler.d = pY0.f
          context.channel().pipeline().fireUserEventTriggered(mY0.a(second as jY0, resultListener))
        } else {
          resultListener.onError(EX0.notConnected())
        }
      }
      11 -> {
        val outbound = first as o01
        val flow = second as n01
        // When init returns false, nothing is queued or subscribed.
        if (flow.init()) {
          // Post-increment hands out the current counter and then advances it: with g at 3, this
          // flow gets id 3 and g becomes 4.
          val txId = outbound.g++
          val pdu = flow as? h01
          outbound.d.subscribe(third as d01, txId, pdu)
          val broadcastStage = g01(third as d01, txId, flow)
          outbound.e.add(broadcastStage)
          // A new stage is always added to e, but only when i is null does it become i and get
          // started by run; otherwise it stays in e only.
          if (outbound.i == null) {
            outbound.i = broadcastStage
            outbound.run() // fire immediately
          }
        }
      }
      12 -> {
        val outbound = first as o01
        val flow = second as b01
        // Same queueing as kind 11, but with no transaction id and no subscription.
        if (flow.init()) {
          val broadcastStage = L01(third as I01, flow)
          outbound.e.add(broadcastStage)
          if (outbound.i == null) {
            outbound.i = broadcastStage
            outbound.run() // fire immediately
          }
        }
      }
      13 -> QueryInterceptorDatabase.g(first as QueryInterceptorDatabase, second as String, (third as Array<Any?>))
      14 -> QueryInterceptorDatabase.a(first as QueryInterceptorDatabase, second as String, third as ArrayList<*>)
      15 -> SessionManager.c(first as SessionManager, second as Context, third as PerfSession)
      // Kinds 16 to 18 each wrap one metric type in a fresh PerfMetric builder and pass it, with
      // the process state, to the same c method.
      16 -> (first as Xb2).c(PerfMetric.newBuilder().setGaugeMetric(second as GaugeMetric), third as ApplicationProcessState)
      17 -> (first as Xb2).c(PerfMetric.newBuilder().setTraceMetric(second as TraceMetric), third as ApplicationProcessState)
      18 -> (first as Xb2).c(PerfMetric.newBuilder().setNetworkRequestMetric(second as NetworkRequestMetric), third as ApplicationProcessState)
      19 -> VideoFileRenderer.a(first as VideoFileRenderer, second as VideoFrame.I420Buffer, third as VideoFrame)
      20 -> WorkerUpdater.b(first as SettableFuture<*>, second as WorkManagerImpl, third as WorkRequest)
      21 -> mm2.b(first as mm2, second as String, third as ByteArray)
      else -> tm2.a(first as String, second as tm2, third as PayloadMetadata)
    }
  }

  /**
   * The failure callback goes into second and the success callback into third, matching how kind 8
   * reads them.
   */
  constructor(
    provider: HmsTokenProvider,
    onSuccess: Function1<Any?, Unit>,
    onFailure: Function1<Any?, Unit>
  ) : this(provider, onFailure, 8, onSuccess)
}
