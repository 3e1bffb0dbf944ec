/*
 * Packs one of fifteen deferred actions into a single Runnable. The constructor stores a kind code
 * and two untyped objects, and run() picks the action by kind, casting target and argument to the
 * types that action expects. Kinds 0 through 13 each have their own case, and any other value,
 * negative ones included, falls through to the analytics ingestion. Nothing is checked when the
 * object is built. A non-null object that doesn't match its kind fails with ClassCastException
 * only when run() executes, on whatever thread runs it.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.VideoCapture;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.room.TransactionExecutor;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;

import com.microsoft.clarity.models.ingest.WebViewAnalyticsEvent;
import com.microsoft.clarity.models.ingest.WebViewMutationEvent;
import com.microsoft.clarity.models.ingest.analytics.AnalyticsEvent;

import io.sentry.SentryLevel;
import io.sentry.SpotlightIntegration;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPOutputStream;

import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;

public final class DelegatingRunnable implements Runnable {

    /**
     * Chooses the action in run(). Only 0 to 13 have their own case; every other value runs
     * sendAnalytics.
     */
    public final int kind;

    /**
     * The types of target and argument depend on kind. For example, kind 0 needs a
     * SpotlightIntegration target and an Envelope argument, while the default kind takes the event
     * as target and the ingestor as argument.
     */
    public final Object target;
    public final Object argument;

    public DelegatingRunnable(int i, Object obj, Object obj2) {
        kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * The default action. Here the event sits in target and the ingestor in argument, the opposite
     * order from the two web-view ingestion kinds, 12 and 13.
     */
    private void sendAnalytics() {
        EventIngestor.ingestAnalytics((AnalyticsEvent) this.target, (EventIngestor) this.argument);
    }

    /**
     * Writes the envelope gzip-compressed into the connection, then reads and logs the response
     * code. A failed write is logged and the finally block still runs. Exceptions from the a-field
     * check, from opening the connection, or from inside finally reach the outer catch and are
     * only logged, so none of them leave run().
     */
    private void sendToSpotlight() {
        Envelope envelope = (Envelope) this.argument;
        SpotlightIntegration integration = (SpotlightIntegration) this.target;
        try {
            // A null a field stops the work before any connection is opened. The exception thrown
            // here is caught by the outer catch and logged.
            if (integration.a == null) {
                throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
            }
            HttpURLConnection connection = SpotlightIntegration.b(integration.getSpotlightConnectionUrl());
            // Resources close in reverse order, so the gzip stream writes its trailer before the
            // underlying stream closes. That happens before finally reads the response code.
            try (OutputStream outputStream = connection.getOutputStream();
                 OutputStream gzip = new GZIPOutputStream(outputStream)) {
                integration.a.getSerializer().serialize(envelope, gzip);
            } catch (Throwable e) {
                integration.b.log(SentryLevel.ERROR,
                        "An exception occurred while submitting the envelope to the Sentry server.", e);
            } finally {
                // Reached even after a failed serialize. If reading the response code throws, the
                // outer catch logs that exception instead.
                int responseCode = connection.getResponseCode();
                integration.b.log(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode);
                SpotlightIntegration.a(connection);
            }
        } catch (Exception e) {
            integration.b.log(SentryLevel.ERROR,
                    "An exception occurred while creating the connection to spotlight.", e);
        }
    }

    /**
     * Unpacks the pair so that a two-argument call can travel through the single argument slot.
     */
    private void deliverPair() {
        ArgumentPair pair = (ArgumentPair) this.argument;
        ((DeferredCall) this.target).call(pair.first, pair.second);
    }

    private void renderFrame() {
        VideoFileRenderer.b((VideoFileRenderer) this.target, (VideoFrame) this.argument);
    }

    private void releaseRenderer() {
        VideoFileRenderer.d((VideoFileRenderer) this.target, (CountDownLatch) this.argument);
    }

    private void onCapturedFrame() {
        VideoSource.b((VideoSource) this.target, (VideoFrame) this.argument);
    }

    private void handleWorkerResult() {
        WorkerWrapper.a((WorkerWrapper) this.target, (WorkerResult) this.argument);
    }

    private void removeChildView() {
        ((ViewGroup) this.target).removeView((View) this.argument);
    }

    /**
     * Here target is the task to run and argument is the executor.
     */
    private void runTransaction() {
        TransactionExecutor.a((Runnable) this.target, (TransactionExecutor) this.argument);
    }

    private void onVideoSaved() {
        VideoCapture.f((VideoCapture) this.target, (VideoCapture.OnVideoSavedCallback) this.argument);
    }

    private void applyTransition() {
        ViewTransition.a((ViewTransition) this.target, (View[]) this.argument);
    }

    private void runForegroundWork() {
        WorkForegroundRunnable.a((WorkForegroundRunnable) this.target, (SettableFuture) this.argument);
    }

    private void processBatch() {
        BatchProcessor.process((List) this.target, (BatchProcessor) this.argument);
    }

    private void sendWebViewAnalytics() {
        EventIngestor.ingestWebViewAnalytics((EventIngestor) this.target, (WebViewAnalyticsEvent) this.argument);
    }

    private void sendWebViewMutation() {
        EventIngestor.ingestWebViewMutation((EventIngestor) this.target, (WebViewMutationEvent) this.argument);
    }

    @Override
    public final void run() {
        // Each case returns right after its action, so exactly one action runs per call.
        switch (this.kind) {
            case 0:
                sendToSpotlight();
                return;
            case 1:
                runTransaction();
                return;
            case 2:
                deliverPair();
                return;
            case 3:
                onVideoSaved();
                return;
            case 4:
                renderFrame();
                return;
            case 5:
                releaseRenderer();
                return;
            case 6:
                onCapturedFrame();
                return;
            case 7:
                removeChildView();
                return;
            case 8:
                applyTransition();
                return;
            case 9:
                runForegroundWork();
                return;
            case 10:
                handleWorkerResult();
                return;
            case 11:
                processBatch();
                return;
            case 12:
                sendWebViewAnalytics();
                return;
            case 13:
                sendWebViewMutation();
                return;
            default:
                sendAnalytics();
                return;
        }
    }
}
