/*
 * Wraps a native face-analysis session so Android apps can run one-shot or continuous face
 * analysis with events. The constructor builds a property set from the service and create options
 * and creates a session and a view over it. It also registers native callbacks that reach
 * eventDispatcher, which routes them to the four event sources, to the HTTP client or to
 * TokenCredentialHelper. The started, analyzing and stopped listeners drive the Android camera
 * through VisionSourceHelper, carrying out lock, unlock and stop actions that the native side
 * requests for each face. close releases the three handles and refuses to run while
 * analyzeOnceAsync work is counted as active.
 */
package com.azure.android.ai.vision.faceanalyzer;

import com.azure.ai.vision.common.internal.implementation.Contracts;
import com.azure.ai.vision.common.internal.implementation.PropertiesJNI;
import com.azure.ai.vision.common.internal.implementation.SafeHandle;
import com.azure.ai.vision.common.internal.implementation.VisionSessionJNI;
import com.azure.android.ai.vision.common.VisionServiceOptions;
import com.azure.android.ai.vision.common.VisionSource;
import com.azure.android.ai.vision.common.implementation.AsyncThreadService;
import com.azure.android.ai.vision.common.implementation.SessionUtils;
import com.azure.android.ai.vision.common.implementation.VisionSourceHelper;
import com.azure.android.core.credential.AccessToken;
import com.azure.android.core.credential.TokenCredential;
import com.azure.android.core.credential.TokenRequestContext;
import com.azure.android.core.http.HttpClient;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.AsyncOperation;
import app.core.BoxMeasurePolicies;
import app.core.EventSource;
import app.core.FaceAnalyzerEventListener;
import app.core.StopCameraListener;

public final class FaceAnalyzer implements AutoCloseable {

    static {
        // Any Error or Exception from loading the native face library is rethrown as
        // UnsatisfiedLinkError, so class initialization fails and no analyzer can be built without
        // the library.
        try {
            com.azure.ai.vision.common.internal.implementation.VisionNatives.loadLibrary("Azure-AI-Vision-Extension-Face");
        } catch (Error e) {
            throw new UnsatisfiedLinkError("Could not load a required Vision SDK library because of the following error: "
                    + e.getMessage());
        } catch (Exception e) {
            throw new UnsatisfiedLinkError("Could not load a required Vision SDK library because of the following error: "
                    + e.getMessage());
        }
    }

    static Class<?> faceAnalyzerClass = FaceAnalyzer.class;

    // Analyzers that are currently alive.
    static Set<FaceAnalyzer> faceAnalyzerObjects = Collections.synchronizedSet(new HashSet<>());

    /**
     * This one counter is handed to all four event sources below; field initializers run in
     * textual order, so it exists before they are built.
     */
    private AtomicInteger eventCounter = new AtomicInteger(0);

    /**
     * Constructor to create an analyzer.
     *
     * @param visionServiceOptions The vision service options
     * @param visionSource         The vision source
     * @param analyzerCreateOptions Options to configure analyzer
     */

    public FaceAnalyzer(
            VisionServiceOptions visionServiceOptions,
            VisionSource visionSource,
            FaceAnalyzerCreateOptions analyzerCreateOptions) {
        // Every later setting is written into this handle, and the session and view are created
        // from it, so it must come first.
        this.propHandle = PropertiesJNI.createPropertiesHandle();

        // With no service options, the native side is told through this flag to let the app handle
        // the cloud payload.
        if (visionServiceOptions != null) {
            PropertiesJNI.copyProperties(visionServiceOptions.getAdvanced().getProperties().getHandle(), this.propHandle, "");
        } else {
            // when no services options passed down, we need to tell service to allow app handle cloud payload.
            PropertiesJNI.setPropertyString(this.propHandle, 0, "LetAppHandleCloudPayload", "1");
        }

        // Create options are copied after the service options, into the same handle.
        if (analyzerCreateOptions != null) {
            PropertiesJNI.copyProperties(analyzerCreateOptions.getProperties().getHandle(), this.propHandle, "");
        }

        // A caller-supplied client from the advanced options is used if present, else a default
        // one, so httpClient is never null after construction.
        HttpClient customHttpClient = visionServiceOptions != null ? visionServiceOptions.getAdvanced().getHttpClient() : null;

        if (customHttpClient == null) {
            customHttpClient = HttpClient.createDefault();
        }

        TokenCredential tokenCredential = visionServiceOptions != null ? visionServiceOptions.getTokenCredential() : null;
        if (tokenCredential != null) {
            // The first token is requested right away; the helper writes the result into
            // propHandle when the credential calls back.
            this.tokenCredHelper = new TokenCredentialHelper(this.propHandle, tokenCredential);
            this.tokenCredHelper.UpdateAuthToken();
        }

        this.httpClient = customHttpClient;
        // This is set whatever client was chosen, because eventDispatcher always has httpClient to
        // send requests with.
        PropertiesJNI.setPropertyString(this.propHandle, 0, "UseCustomHttpClient", "1");
        // set sdk to use binding mode
        PropertiesJNI.setPropertyString(this.propHandle, 0, "service.transport.type", "binding");
        // The face adapter is only a default: a value already copied in from the options is kept.
        if (PropertiesJNI.getPropertyString(this.propHandle, 0, "reco.engine.adapter", "").isEmpty()) {
            PropertiesJNI.setPropertyString(this.propHandle, 0, "reco.engine.adapter", "face");
        }
        // A null vision source is passed to the native call as a null handle instead of failing
        // here.
        SafeHandle srcRecoHandle = VisionSessionJNI.createSessionHandle(this.propHandle, visionSource != null ? visionSource.getHandle() : null);
        this.sessionHandle = srcRecoHandle;
        // The view is created from the session, which is why close releases the view before the
        // session.
        this.analyzeHandle = VisionSessionJNI.createSessionViewHandle(this.sessionHandle, VIEW_KIND, this.propHandle);

        // Mark this analyzer as alive.
        faceAnalyzerObjects.add(this);
        // Outgoing HTTP requests reach eventDispatcher as event 4 and are sent through httpClient;
        // the token refresh callback is only registered when a credential exists, so event 5
        // always finds tokenCredHelper set.
        VisionSessionJNI.sessionViewEventCallbackSet(this, this.sessionHandle, "service.transport.http.request");
        if (tokenCredential != null) {
            VisionSessionJNI.sessionViewEventCallbackSet(this, this.sessionHandle, "service.auth.token.refresh");
        }

        // Each event source gets a runnable that adds this analyzer back to the live set and
        // subscribes the view handle to the matching native event name; the event source decides
        // when the runnable runs.
        final FaceAnalyzer self = this;
        this.analyzing.updateNotificationOnConnected(new Runnable() {
            @Override
            public void run() {
                // Mark this analyzer as alive.
                faceAnalyzerObjects.add(self);
                VisionSessionJNI.sessionViewEventCallbackSet(self,
                        FaceAnalyzer.this.analyzeHandle, "recognizing");
            }
        });

        this.analyzed.updateNotificationOnConnected(new Runnable() {
            @Override
            public void run() {
                // Mark this analyzer as alive.
                faceAnalyzerObjects.add(self);
                VisionSessionJNI.sessionViewEventCallbackSet(self,
                        FaceAnalyzer.this.analyzeHandle, "recognized");
            }
        });

        this.started.updateNotificationOnConnected(new Runnable() {
            @Override
            public void run() {
                // Mark this analyzer as alive.
                faceAnalyzerObjects.add(self);
                VisionSessionJNI.sessionViewEventCallbackSet(self,
                        FaceAnalyzer.this.analyzeHandle, "session.started");
            }
        });

        this.stopped.updateNotificationOnConnected(new Runnable() {
            @Override
            public void run() {
                // Mark this analyzer as alive.
                faceAnalyzerObjects.add(self);
                VisionSessionJNI.sessionViewEventCallbackSet(self, FaceAnalyzer.this.analyzeHandle, "session.stopped");
            }
        });

        // The started and analyzing listeners carry the analyzer with codes 0 and 1 and end in
        // onStartedEvent and onAnalyzingEvent; the stopped listener takes no analyzer, matching
        // the static onStoppedEvent.
        this.started.addEventListener(new FaceAnalyzerEventListener(this, 0));
        this.analyzing.addEventListener(new FaceAnalyzerEventListener(this, 1));
        this.stopped.addEventListener(new StopCameraListener());
    }

    // Entry points used by the registered event listeners.
    public static void onAnalyzingEvent(FaceAnalyzer analyzer, Object sender, FaceAnalyzingEventArgs args) {
        analyzer.handleAnalyzing(sender, args);
    }

    public static void onStartedEvent(FaceAnalyzer analyzer, Object sender, FaceAnalysisStartedEventArgs args) {
        analyzer.handleStarted(sender, args);
    }

    /**
     * Stopping the camera needs no analyzer state, so this path is static.
     */
    public static void onStoppedEvent(Object sender, FaceAnalysisStoppedEventArgs args) {
        handleStopped(sender, args);
    }

    private final String VIEW_KIND = "face.analyzer";
    private final Object analyzerLock = new Object();
    /**
     * Counts analyzeOnceAsync actions that are running; guarded by analyzerLock and checked by
     * close.
     */
    private int activeAsyncRecognitionCounter = 0;

    /**
     * Runs an action while it is counted as active, so close cannot release the handles under it.
     */
    private void doAsyncAnalyzeAction(Runnable action) {
        synchronized (this.analyzerLock) {
            activeAsyncRecognitionCounter++;
        }
        // The count goes up before this check, so a close that runs at the same moment either sees
        // the count or has already set disposed; on disposed the count is undone before throwing.
        if (this.disposed) {
            synchronized (this.analyzerLock) {
                activeAsyncRecognitionCounter--;
            }
            throw new IllegalStateException(FaceAnalyzer.class.getName());
        }
        // Every exit path lowers the count again. For example, with one action running the count
        // is 1 and close throws; once it returns or throws, the count is 0 again.
        try {
            action.run();
        } catch (Throwable t) {
            synchronized (this.analyzerLock) {
                activeAsyncRecognitionCounter--;
            }
            throw t;
        }
        synchronized (this.analyzerLock) {
            activeAsyncRecognitionCounter--;
        }
    }

    /**
     * Turns a native event name into a code from 0 to 5 and acts on it; an unknown name leaves the
     * code at -1, so no case runs and the call does nothing.
     */
    private void eventDispatcher(String eventName, long srcHandleLong) {
        Contracts.throwIfNull(this, "recognizer");
        Contracts.throwIfNull(eventName, "eventName");
        // Wraps the raw native handle for the event; try-with-resources closes it when dispatch
        // returns, so the event args built from it are only used within this call.
        try (SafeHandle srcHandle = new SafeHandle(srcHandleLong, new BoxMeasurePolicies(13))) {
            // Events that arrive after close are dropped, since the handles are gone.
            if (this.disposed) {
                return;
            }
            int evt = -1;
            switch (eventName) {
                case "recognizing":
                    evt = 3;
                    break;
                case "recognized":
                    evt = 2;
                    break;
                case "session.started":
                    evt = 0;
                    break;
                case "session.stopped":
                    evt = 1;
                    break;
                case "service.transport.http.request":
                    evt = 4;
                    break;
                case "service.auth.token.refresh":
                    evt = 5;
                    break;
            }

            // Codes 0 and 1 also update isStarted before firing, so listeners of started and
            // stopped see the new state.
            switch (evt) {
                case 0:
                    this.isStarted = true;
                    FaceAnalysisStartedEventArgs startedEventArgs = new FaceAnalysisStartedEventArgs(srcHandle);
                    if (started != null) {
                        started.fireEvent(this, startedEventArgs);
                    }
                    break;
                case 1:
                    this.isStarted = false;
                    FaceAnalysisStoppedEventArgs stoppedEventArgs = new FaceAnalysisStoppedEventArgs(srcHandle);
                    if (stopped != null) {
                        stopped.fireEvent(this, stoppedEventArgs);
                    }
                    break;
                case 2:
                    FaceAnalyzedEventArgs recognizedEventArgs = new FaceAnalyzedEventArgs(srcHandle);
                    if (analyzed != null) {
                        analyzed.fireEvent(this, recognizedEventArgs);
                    }
                    break;
                case 3:
                    FaceAnalyzingEventArgs recognizingEventArgs = new FaceAnalyzingEventArgs(srcHandle);
                    if (analyzing != null) {
                        analyzing.fireEvent(this, recognizingEventArgs);
                    }
                    break;
                case 4:
                    // Code 4 sends the native side's HTTP request with the client picked in the
                    // constructor.
                    SessionUtils.SendHttpRequest(srcHandle, this.httpClient);
                    break;
                case 5:
                    // Code 5 asks the credential for a fresh token; the answer lands in onSuccess
                    // or onError.
                    this.tokenCredHelper.UpdateAuthToken();
                    break;
            }
        } catch (Exception exception) {
            // Ignore exceptions in outer catch.
        }
    }

    /**
     * Bridges a TokenCredential to the native property set: it requests tokens and writes the
     * token, its expiry in epoch seconds and the last error under the service.auth.token keys.
     */
    public class TokenCredentialHelper implements TokenCredential.TokenCredentialCallback {
        public TokenCredentialHelper(SafeHandle handle, TokenCredential credential) {
            // propHandle here is the enclosing analyzer's field; the constructor passes that same
            // handle, so this leaves it unchanged, and the methods below write into it.
            propHandle = handle;
            tokenCredential = credential;
        }

        /**
         * Asynchronous: the result arrives later through onSuccess or onError, not as a return
         * value.
         */
        public void UpdateAuthToken() {
            tokenCredential.getToken(new TokenRequestContext(), this);
        }

        private SafeHandle PropHandle;
        private TokenCredential tokenCredential;

        @Override
        public void onSuccess(AccessToken response) {
            // The stored token and expiry are read first as fallbacks, with defaults when the
            // properties are unset, so a failure below writes the old values back.
            String token = PropertiesJNI.getPropertyString(propHandle, 0, "service.auth.token", "dummy token");
            String expire = PropertiesJNI.getPropertyString(propHandle, 0, "service.auth.token.expires", "1");
            try {
                // Token then expiry: if getExpiresAt throws after the token was read, the finally
                // block stores the new token with the old expiry and lasterror holds the exception
                // text.
                token = response.getToken();
                expire = String.valueOf(response.getExpiresAt().toEpochSecond());
                PropertiesJNI.setPropertyString(propHandle, 0, "service.auth.token.lasterror", "");
            } catch (Exception e) {
                PropertiesJNI.setPropertyString(propHandle, 0, "service.auth.token.lasterror", e.toString());
            } finally {
                // Runs on success and on failure alike; on success lasterror has already been
                // cleared to empty.
                PropertiesJNI.setPropertyString(propHandle, 0, "service.auth.token", token);
                PropertiesJNI.setPropertyString(propHandle, 0, "service.auth.token.expires", expire);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Only the error text is written; the stored token and expiry are left as they were.
            PropertiesJNI.setPropertyString(propHandle, 0, "service.auth.token.lasterror", e.toString());
        }
    }

    /**
     * Set only by close; eventDispatcher and doAsyncAnalyzeAction check it.
     */
    private boolean disposed = false;
    /**
     * Set by the session started and stopped events in eventDispatcher.
     */
    private boolean isStarted = false;
    private SafeHandle propHandle;
    private SafeHandle sessionHandle;
    private SafeHandle analyzeHandle;
    private TokenCredentialHelper tokenCredHelper;
    private HttpClient httpClient;

    /**
     * An event which fires while an analysis is in progress.
     * Callback function(s) can be registered to this event.
     */
    public final EventSource<FaceAnalyzingEventArgs> analyzing = new EventSource<FaceAnalyzingEventArgs>(eventCounter);

    /**
     * An event which fires when an image has been analyzed.
     * Callback can be registered to this event.
     */
    public final EventSource<FaceAnalyzedEventArgs> analyzed = new EventSource<FaceAnalyzedEventArgs>(eventCounter);

    /**
     * An event which fires when a session starts.
     * Callback function (s) can be registered to this event.
     */
    public final EventSource<FaceAnalysisStartedEventArgs> started = new EventSource<FaceAnalysisStartedEventArgs>(eventCounter);

    /**
     * An event which fires when a session stops.
     * Callback function(s) can be registered to this event.
     */
    public final EventSource<FaceAnalysisStoppedEventArgs> stopped = new EventSource<FaceAnalysisStoppedEventArgs>(eventCounter);

    /**
     * Chooses which property set a run uses. With no target vision source, it returns the options'
     * own handle; with one, it copies the options into the source's properties and returns the
     * source's handle.
     */
    private SafeHandle getPropertyHandle(FaceAnalysisOptions options) {
        VisionSource recognitionVisionSource = options.getRecognitionTargetVisionSource();
        SafeHandle propHandle = options.getProperties().getHandle();
        if (recognitionVisionSource != null) {
            PropertiesJNI.copyProperties(propHandle, recognitionVisionSource.getProperties().getHandle(), "");
            propHandle = recognitionVisionSource.getProperties().getHandle();
        }
        return propHandle;
    }

    /**
     * Analyses vision input once, and returns the result.
     *
     * @return the analysis result.
     */
    public final FaceAnalyzedResult analyzeOnce(FaceAnalysisOptions options) {
        // A liveness mode set on the view is copied into the caller's options, so the options
        // object is changed by this call.
        String livenessMode = PropertiesJNI.getPropertyString(this.analyzeHandle, 0, "face.analysis.advanced_option.liveness_operation_mode", "");
        if (!livenessMode.isEmpty()) {
            options.getProperties().setProperty("face.analysis.advanced_option.liveness_operation_mode", livenessMode);
        }
        // The returned result owns the result handle.
        SafeHandle resultHandle = VisionSessionJNI.sessionViewSingleShotStart(this.analyzeHandle, getPropertyHandle(options));
        // Blocks until the native single-shot run returns its result handle, which the result
        // object then owns.
        return new FaceAnalyzedResult(resultHandle);
    }

    /**
     * Analyses vision input once, and returns the result.
     *
     * @return a future that will be completed once the analyze is done.
     */
    public final AsyncOperation<FaceAnalyzedResult> analyzeOnceAsync(FaceAnalysisOptions options) {
        String livenessMode = PropertiesJNI.getPropertyString(this.analyzeHandle, 0, "face.analysis.advanced_option.liveness_operation_mode", "");
        if (!livenessMode.isEmpty()) {
            options.getProperties().setProperty("face.analysis.advanced_option.liveness_operation_mode", livenessMode);
        }
        // The service is started before the submit and shut down after it, all within this call.
        AsyncThreadService.initialize();

        final FaceAnalyzer self = this;
        AsyncOperation<FaceAnalyzedResult> resultOpFuture = AsyncThreadService.submitCompletable(new Callable<FaceAnalyzedResult>() {
            @Override
            public FaceAnalyzedResult call() {
                // A one-slot array lets the inner runnable hand its result back to the callable,
                // since a local variable captured by an inner class cannot be assigned.
                final FaceAnalyzedResult[] resultObject = new FaceAnalyzedResult[1];
                Runnable asyncAnalyzeOnce = new Runnable() {
                    @Override
                    public void run() {
                        resultObject[0] = new FaceAnalyzedResult(VisionSessionJNI.sessionViewSingleShotStart(
                                self.analyzeHandle, getPropertyHandle(options)));
                    }
                };

                // Counts the run as active, so close throws until it finishes; if the analyzer is
                // already closed this throws IllegalStateException inside the async task.
                doAsyncAnalyzeAction(asyncAnalyzeOnce);

                return resultObject[0];
            }
        });

        AsyncThreadService.shutdown();
        return resultOpFuture;
    }

    /**
     * Disposes of analyzer and its resources.
     */
    @Override
    public final void close() {
        // Holding analyzerLock makes the counter check and the release one step with respect to
        // doAsyncAnalyzeAction's count changes.
        synchronized (this.analyzerLock) {
            if (activeAsyncRecognitionCounter != 0) {
                throw new IllegalStateException("Cannot dispose a analyzer while async analysis is running. Await async analysis to avoid unexpected disposals.");
            }
            // A second close does nothing, because disposed stays true.
            if (!this.disposed) {
                // View first, then session, then properties, the reverse of creation; each field
                // is nulled so the handles are not closed twice.
                if (this.analyzeHandle != null) {
                    this.analyzeHandle.close();
                    this.analyzeHandle = null;
                }
                if (this.sessionHandle != null) {
                    this.sessionHandle.close();
                    this.sessionHandle = null;
                }
                if (this.propHandle != null) {
                    this.propHandle.close();
                    this.propHandle = null;
                }
                // Mark this analyzer as no longer alive.
                faceAnalyzerObjects.remove(this);
                this.disposed = true;
            }
        }
    }

    /**
     * Starts analyzing vision input continuously.
     */
    public final void startContinuousAnalysis(FaceAnalysisOptions options) {
        // Uses the same property choice as analyzeOnce but copies no liveness mode into the
        // options.
        VisionSessionJNI.sessionViewContinuousStart(this.analyzeHandle, getPropertyHandle(options));
    }

    /**
     * Stops a pending asynchronous analyzeOnce call.
     */
    public final void stopAnalyzeOnce() {
        // Both stop calls pass null in place of a property handle.
        VisionSessionJNI.sessionViewSingleShotStop(this.analyzeHandle, null);
    }

    /**
     * Stops analyzing vision input continuously.
     */
    public final void stopContinuousAnalysis() {
        VisionSessionJNI.sessionViewContinuousStop(this.analyzeHandle, null);
    }

    /**
     * Starts the Android camera when a vision source accessor exists; once it is started, focus
     * lock is released.
     */
    private void handleStarted(Object sender, FaceAnalysisStartedEventArgs e) {
        if (VisionSourceHelper.getVisionSourceAccessor() != null) {
            VisionSourceHelper.getVisionSourceAccessor().startAndroidCamera(
                    new Runnable() {
                        public void run() {
                            VisionSourceHelper.getVisionSourceAccessor().setFocusLock(false, null);
                        }
                    });
        }
    }

    private void handleAnalyzing(Object sender, FaceAnalyzingEventArgs e) {
        if (VisionSourceHelper.getVisionSourceAccessor() != null) {
            // Only faces that carry an action task are acted on; the others are skipped.
            for (AnalyzingFace face : e.getResult().getFaces()) {
                final ActionRequiredFromApplicationTask actionRequiredFromApplicationTask = face.getActionRequiredFromApplicationTask();

                // Check if it's required to perform an action from the app.
                if (actionRequiredFromApplicationTask != null) {
                    // A new task is built from the action, the face UUID in upper case and the
                    // sender's view handle; sender must be a FaceAnalyzer or the cast throws.
                    final ActionRequiredFromApplicationTask actiontask = new ActionRequiredFromApplicationTask(
                            actionRequiredFromApplicationTask.getAction(),
                            face.getFaceUuid().toString().toUpperCase(),
                            ((FaceAnalyzer)sender).analyzeHandle);

                    // Decide what action to perform on the camera.
                    switch (actiontask.getAction()) {
                        case LOCK_FOCUS:
                            VisionSourceHelper.getVisionSourceAccessor()
                                    .setFocusLock(
                                            true,
                                            new Runnable() {
                                                public void run() {
                                                    actiontask.setAsCompleted();
                                                }
                                            });
                            break;
                        case UNLOCK_EXPOSURE:
                            VisionSourceHelper.getVisionSourceAccessor()
                                    .setAutoExposureAndWhiteBalanceLock(
                                            false,
                                            new Runnable() {
                                                public void run() {
                                                    actiontask.setAsCompleted();
                                                }
                                            });
                            break;
                        case LOCK_EXPOSURE:
                            VisionSourceHelper.getVisionSourceAccessor()
                                    .setAutoExposureAndWhiteBalanceLock(
                                            true,
                                            new Runnable() {
                                                public void run() {
                                                    actiontask.setAsCompleted();
                                                }
                                            });
                            break;
                        case UNLOCK_EXPOSURE_AND_FOCUS:
                            // Focus and exposure are unlocked by two calls that share one
                            // runnable, so the task completes only on the second callback, when
                            // the count reaches 2.
                            Runnable unlockExposueAndAutoFocusListener = new Runnable() {
                                // Completes the task once both the focus and the exposure callbacks have run.
                                AtomicInteger count = new AtomicInteger(0);
                                public void run() {
                                    if (count.incrementAndGet() == 2) {
                                        actiontask.setAsCompleted();
                                    }
                                }
                            };
                            VisionSourceHelper.getVisionSourceAccessor()
                                    .setFocusLock(
                                            false,
                                            unlockExposueAndAutoFocusListener);
                            VisionSourceHelper.getVisionSourceAccessor().setAutoExposureAndWhiteBalanceLock(
                                            false,
                                            unlockExposueAndAutoFocusListener);
                            break;
                        // The camera is stopped with no callback, so the task is marked completed
                        // right away instead of waiting for the stop.
                        case STOP_CAMERA:
                            if (VisionSourceHelper.getVisionSourceAccessor() != null) {
                                VisionSourceHelper.getVisionSourceAccessor().stopAndroidCamera(null);
                            }
                            actiontask.setAsCompleted();
                            break;
                    }
                }
            }
        }
    }

    /**
     * Stops the camera on any stopped event when an accessor exists; nothing else happens on stop.
     */
    private static void handleStopped(Object sender, FaceAnalysisStoppedEventArgs e) {
        if (VisionSourceHelper.getVisionSourceAccessor() != null) {
            VisionSourceHelper.getVisionSourceAccessor().stopAndroidCamera(null);
        }
    }
}
