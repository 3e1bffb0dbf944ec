/*
 * Delivers incoming messaging intents either through a process-wide ServiceManager request queue
 * or by running work on an executor. process turns a base64 raw-data extra into bytes and then
 * hands the intent to startMessagingService, which picks the route from the platform version, the
 * app's target SDK and an intent flag. The ServiceManager is created lazily under a static lock
 * and shared by every instance until reset drops it.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@KeepForSdk
public final class MessagingIntentDispatcher {

    /**
     * Created on first use by sendWithTimeout and shared across all instances; it is read and
     * written only while lock is held.
     */
    @GuardedBy("lock")
    public static ServiceManager serviceManager;
    public final Context context;
    public final Executor executor;
    public static final Object lock = new Object();

    public MessagingIntentDispatcher(Context context) {
        this.context = context;
        // Executor used for Tasks.call and continueWithTask on the path that bypasses the
        // ServiceManager.
        this.executor = new ExecutorImpl(2);
    }

    public static Task<Integer> sendWithTimeout(Context context, Intent intent) {
        ServiceManager serviceManager2;
        // The shared manager is captured into a local under lock, so the rest of the call works on
        // one instance even if reset runs at the same time.
        synchronized (lock) {
            if (serviceManager == null) {
                serviceManager = new ServiceManager(context);
            }
            serviceManager2 = serviceManager;
        }
        Task task;
        // Locking the manager keeps scheduling, listener setup, enqueueing and processQueue
        // together for this one request.
        synchronized (serviceManager2) {
            ServiceManager.BindRequest request = new ServiceManager.BindRequest(intent);
            ScheduledExecutorService scheduler = serviceManager2.scheduler;
            // A ScheduledTask for this request runs 9000 ms later on the manager's scheduler. When
            // the request's task completes, a CompletionListener holding that future runs on the
            // same scheduler.
            ScheduledFuture future = scheduler.schedule(new ScheduledTask(request, 20), 9000L, TimeUnit.MILLISECONDS);
            request.taskSource.getTask().addOnCompleteListener(scheduler, new CompletionListener(future, 27));
            // The request is queued before processQueue runs, so that pass can see it.
            serviceManager2.pendingRequests.add(request);
            serviceManager2.processQueue();
            task = request.taskSource.getTask();
        }
        // The caller receives a continuation of the request task, mapped through StringFormatter
        // on a new executor, and not the raw request task.
        return task.continueWith(new ExecutorImpl(2), new StringFormatter(27));
    }

    @VisibleForTesting
    public static void reset() {
        synchronized (lock) {
            // Only the reference is dropped; the next send builds a fresh ServiceManager from the
            // context it is given.
            serviceManager = null;
        }
    }

    @KeepForSdk
    public Task<Integer> process(Intent intent) {
        String stringExtra = intent.getStringExtra("gcm.rawData64");
        // When the extra is present, it is decoded with default Base64 flags into a byte array
        // under rawData and the encoded copy is removed. Malformed base64 makes Base64.decode
        // throw IllegalArgumentException.
        if (stringExtra != null) {
            intent.putExtra("rawData", Base64.decode(stringExtra, 0));
            intent.removeExtra("gcm.rawData64");
        }
        return startMessagingService(this.context, intent);
    }

    @SuppressLint({"InlinedApi"})
    public Task<Integer> startMessagingService(Context context, Intent intent) {
        // Both conditions must hold, a device on O or later and an app targeting API 26 or above;
        // otherwise the executor path is used whatever the intent flags are.
        boolean zIsAtLeastO = PlatformVersion.isAtLeastO() && context.getApplicationInfo().targetSdkVersion >= 26;
        boolean z2 = (intent.getFlags() & 268435456) != 0;
        // On O+ targets, intents not sent as foreground broadcasts go through the bound service.
        if (zIsAtLeastO && !z2) {
            return sendWithTimeout(context, intent);
        }
        io.sentry.android.core.C callable = new io.sentry.android.core.C(2, context, intent);
        Executor executor = this.executor;
        // The second step is chained with continueWithTask on the same executor and starts only
        // after the callable's task finishes.
        return Tasks.call(executor, callable).continueWithTask(executor, new io.sentry.android.core.cache.a(16, context, intent));
    }

    /**
     * Takes the executor for the non-queue path from the caller instead of creating one.
     */
    public MessagingIntentDispatcher(Context context, ExecutorService executorService) {
        this.context = context;
        this.executor = executorService;
    }
}
