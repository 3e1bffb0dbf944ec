/*
 * Reports the outcome of a completed Task to the GoogleApiManager as one method invocation
 * telemetry record. When onComplete runs and apiManager.a() holds, it reads the root telemetry
 * configuration and looks up the managed client for apiKey in apiManager.j. For a connected
 * BaseGmsClient, it asks resolveTelemetryConfiguration whether this methodKey may be logged. It
 * then maps the task's success, cancellation or exception to status codes, optionally adds timing,
 * and posts a TelemetryMessage to apiManager.n.
 */
package app.core;

import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfigManager;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * OnCompleteListener that reports a method invocation of a completed {@link Task} to the
 * {@link GoogleApiManager}'s handler.
 */
public final class ApiTelemetryListener implements OnCompleteListener {

  public final GoogleApiManager apiManager;

  public final int methodKey;

  public final ApiKey apiKey;

  /**
   * Duration recorded with the invocation. Timing can be logged only when this is positive;
   * otherwise it is replaced by 0 and latency becomes -1.
   */
  public final long elapsedMillis;

  /**
   * Start time on the SystemClock.elapsedRealtime() clock. Latency is measured against that same
   * clock, so a wall-clock value here would give a meaningless difference.
   */
  public final long startRealtimeMillis;

  @VisibleForTesting
  public ApiTelemetryListener(final GoogleApiManager apiManager, final int methodKey,
      final ApiKey apiKey, final long elapsedMillis, final long startRealtimeMillis) {
    this.apiManager = apiManager;
    this.methodKey = methodKey;
    this.apiKey = apiKey;
    this.elapsedMillis = elapsedMillis;
    this.startRealtimeMillis = startRealtimeMillis;
  }

  /**
   * Returns the connection's configuration only if method invocation telemetry is enabled,
   * methodKey passes the key filters, and managedClient.l is below
   * getMaxMethodInvocationsLogged(); otherwise it returns null. When an allowlist is present it is
   * the only filter, and the disallowlist is consulted only when the allowlist is null. Example:
   * an allowlist of {4, 7} with methodKey 5 gives null, and no allowlist with a disallowlist of
   * {5} also gives null.
   */
  @Nullable
  public static ConnectionTelemetryConfiguration resolveTelemetryConfiguration(
      final zabq managedClient, final BaseGmsClient<?> client, final int methodKey) {
    final ConnectionTelemetryConfiguration telemetryConfiguration;
    int[] methodKeys;
    if ((telemetryConfiguration = client.getTelemetryConfiguration()) != null && telemetryConfiguration.getMethodInvocationTelemetryEnabled()) {
      if ((methodKeys = telemetryConfiguration.getMethodInvocationMethodKeyAllowlist())
          == null) {
        if ((methodKeys = telemetryConfiguration.getMethodInvocationMethodKeyDisallowlist()) != null && ArrayUtils.contains(methodKeys, methodKey)) {
          return null;
        }
      } else if (!ArrayUtils.contains(methodKeys, methodKey)) {
        return null;
      }
      if (managedClient.l < telemetryConfiguration.getMaxMethodInvocationsLogged()) {
        return telemetryConfiguration;
      }
    }
    return null;
  }

  @WorkerThread
  @Override
  public final void onComplete(@NonNull final Task task) {
    if (apiManager.a()) {
      final RootTelemetryConfiguration rtc;
      final zabq managedClient;
      final BaseGmsClient gmsClient;
      // A missing root configuration does not block recording. Only a present configuration with
      // method invocation telemetry disabled stops it.
      if ((rtc = RootTelemetryConfigManager.getInstance().getConfig()) == null || rtc.getMethodInvocationTelemetryEnabled()) {
        // Nothing is recorded when no client is registered under apiKey or when its client is not
        // a BaseGmsClient.
        if ((managedClient = (zabq) apiManager.j.get(apiKey)) != null && managedClient.zaf() instanceof BaseGmsClient) {
          gmsClient = (BaseGmsClient<?>) managedClient.zaf();
          long elapsedMillis = this.elapsedMillis;
          boolean isTimingLogged = elapsedMillis > 0L;
          final int mappedGCoreServiceId = gmsClient.getGCoreServiceId();
          int protocolVersion;
          int batchPeriodMillis;
          int maxMethodInvocationsInBatch;
          if (rtc != null) {
            // Use RTC values for everything.
            isTimingLogged &= rtc.getMethodTimingTelemetryEnabled();
            batchPeriodMillis = rtc.getBatchPeriodMillis();
            maxMethodInvocationsInBatch = rtc.getMaxMethodInvocationsInBatch();
            protocolVersion = rtc.getVersion();
            // Use connection values where they override RTC values.
            if (gmsClient.hasConnectionInfo() && !gmsClient.isConnecting()) {
              final ConnectionTelemetryConfiguration sourceConfig;
              if ((sourceConfig = resolveTelemetryConfiguration(managedClient, gmsClient, methodKey))
                  == null) {
                // Don't record if resolveTelemetryConfiguration returns null.
                return;
              }
              // The connection's configuration decides whether elapsed timing is recorded.
              isTimingLogged = sourceConfig.getMethodTimingTelemetryEnabled() && elapsedMillis > 0L;
              maxMethodInvocationsInBatch = sourceConfig.getMaxMethodInvocationsLogged();
            }
          } else {
            // Defaults when no root configuration is present.
            protocolVersion = 0;
            // Without a root configuration, timing depends only on elapsedMillis being positive,
            // and fixed batch limits are used.
            maxMethodInvocationsInBatch = 100;
            batchPeriodMillis = 5000;
          }
          // Set status code and error based on the task's result.
          int statusCode;
          int connectionResultCode;
          // Success gives 0 and 0, and cancellation gives 100 and -1. An ApiException gives its
          // status code plus the connection result error code, or -1 when there is none. Any other
          // failure gives 101 and -1.
          if (task.isSuccessful()) {
            statusCode = 0;
            connectionResultCode = 0;
          } else if (task.isCanceled()) {
            connectionResultCode = -1;
            statusCode = 100;
          } else {
            final Exception exception = task.getException();
            if (exception instanceof ApiException) {
              final Status status = ((ApiException) exception).getStatus();
              statusCode = status.getStatusCode();
              final ConnectionResult connectionResult = status.getConnectionResult();
              if (connectionResult != null) {
                connectionResultCode = connectionResult.getErrorCode();
              } else {
                connectionResultCode = -1;
              }
            } else {
              statusCode = 101;
              connectionResultCode = -1;
            }
          }
          long endTimeMillis;
          int latencyMillis;
          if (isTimingLogged) {
            endTimeMillis = System.currentTimeMillis();
            // Latency is the realtime difference narrowed to int, while endTimeMillis is
            // wall-clock time.
            latencyMillis = (int) (SystemClock.elapsedRealtime() - startRealtimeMillis);
          } else {
            // Zeroing elapsedMillis keeps the constructor's duration out of the record when timing
            // is disabled.
            elapsedMillis = 0L;
            endTimeMillis = 0L;
            latencyMillis = -1;
          }

          final MethodInvocation invocation =
              new MethodInvocation(methodKey, statusCode, connectionResultCode, elapsedMillis,
                  endTimeMillis, null, null, mappedGCoreServiceId, latencyMillis);
          final TelemetryMessage telemetryMessage = new TelemetryMessage(
              invocation, protocolVersion, batchPeriodMillis, maxMethodInvocationsInBatch);
          final Handler handler = apiManager.n;
          // The handler receives message code 18 with the TelemetryMessage as its object, so the
          // record is handled on that handler's thread rather than this worker thread.
          handler.sendMessage(handler.obtainMessage(18, telemetryMessage));
        }
      }
    }
  }
}
