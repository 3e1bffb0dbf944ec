/*
 * Creates a FaceAnalyzer only after a token check and a successful session start with the service.
 * build submits the work to AsyncThreadService. That work fetches a token from the credential on
 * the service options and decodes its payload for the allowed paths, face endpoint and liveness
 * mode. It writes these into the service and create-option properties, then posts to the
 * session-start path. The fluent setters fill the fields that build reads. Failures yield null
 * rather than an analyzer, and most of them are logged through Diagnostics.
 */
package com.azure.android.ai.vision.faceanalyzer;

import android.util.Base64;

import com.azure.android.ai.vision.common.Diagnostics;
import com.azure.android.ai.vision.common.VisionServiceOptions;
import com.azure.android.ai.vision.common.VisionSource;
import com.azure.android.ai.vision.common.implementation.AsyncThreadService;
import com.azure.android.core.credential.AccessToken;
import com.azure.android.core.credential.TokenCredential;
import com.azure.android.core.credential.TokenRequestContext;
import com.azure.android.core.http.HttpCallback;
import com.azure.android.core.http.HttpClient;
import com.azure.android.core.http.HttpMethod;
import com.azure.android.core.http.HttpRequest;
import com.azure.android.core.http.HttpResponse;
import com.azure.android.core.util.CancellationToken;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.AsyncResult;
import app.core.JsonNode;

public final class FaceAnalyzerBuilder {
    /**
     * Turns X.Y.Z-alpha.A.B or X.Y.Z-rc.A.B into X.Y.Z-beta.N, where N is built from A and B plus
     * 9000 for alpha or 9900 for rc. For example, 1.2.3-rc.4.5 gives 45 + 9900, so the result is
     * 1.2.3-beta.9945. Other strings, such as the 0.16.2-beta.2 used below, come back unchanged,
     * since matches() needs the whole string to fit.
     */
    private static String createFakeBetaTag(String sdkVersion) {
        Pattern matchPattern = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)-(alpha|rc)\\." + "(\\d+)\\.(\\d+)");
        Matcher matcher = matchPattern.matcher(sdkVersion);
        if (matcher.matches()) {
            int major = Integer.parseInt(matcher.group(5));
            int minor = Integer.parseInt(matcher.group(6));
            String subFix = matcher.group(4);
            // The two trailing numbers are joined as digits, not added
            int betaIdx = Integer.parseInt(String.valueOf(major) + String.valueOf(minor)) + (subFix.equals("rc") ? 9900 : 9000);
            sdkVersion = matcher.group(1) + "." + matcher.group(2) + "." + matcher.group(3) + "-beta." + betaIdx;
        }
        return sdkVersion;
    }

    /**
     * Puts back default create options if the caller set them to null, then returns the
     * AsyncResult of the submitted session work, which reads the builder's fields when it runs.
     */
    public final AsyncResult<FaceAnalyzer> build() {
        if (createOptions == null) {
            createOptions = new FaceAnalyzerCreateOptions();
        }
        AsyncThreadService.initialize();
        AsyncResult<FaceAnalyzer> result = AsyncThreadService.submitCompletable(new Callable<FaceAnalyzer>() {
            @Override
            public FaceAnalyzer call() {
                FaceAnalyzerBuilder builder = FaceAnalyzerBuilder.this;
                try {
                    // Result unused; only the call itself is wanted
                    builder.serviceOptions.getAdvanced().getProperties().getHandle();

                    // Fetch the auth token and store it in the service properties
                    CountDownLatch latch = new CountDownLatch(1);
                    builder.serviceOptions.getTokenCredential().getToken(
                            new TokenRequestContext(),
                            new TokenCredential.TokenCredentialCallback() {
                                @Override
                                public void onError(Throwable throwable) {
                                    Diagnostics.logMessage("SessionStart exception: " + throwable.getLocalizedMessage());
                                    latch.countDown();
                                }

                                @Override
                                public void onSuccess(AccessToken credential) {
                                    builder.serviceOptions.getAdvanced().getProperties().setProperty(
                                            "service.auth.token", credential.getToken());
                                    latch.countDown();
                                }
                            });

                    try {
                        // A timeout or interruption does not stop the work; a token that never
                        // arrived fails at the split or at the three-part check below.
                        boolean ret = latch.await(60, TimeUnit.SECONDS);
                        if (!ret) {
                            Diagnostics.logMessage("SessionStart exception: Timeout waiting for token.");
                        }
                    } catch (InterruptedException e) {

                    }

                    String authToken = builder.serviceOptions.getAdvanced().getProperties().getProperty("service.auth.token");
                    // A token must have the three dot-separated parts of a JSON Web Token, and
                    // only the middle payload is read.
                    String[] tokens = authToken.split("\\.");
                    if (tokens.length != 3) {
                        throw new RuntimeException("Unauthorized.");
                    }

                    // The payload is base64url, so '-' and '_' become '+' and '/' before decoding
                    // with the standard alphabet.
                    String tokenPayload = new String(Base64.decode(tokens[1].replace('-', '+').replace('_', '/'), Base64.DEFAULT));
                    String livenessPath = null, sessionStartPath = null, detectLivenessWithVerifyPath = null;
                    String faceEndpoint = null;
                    String livenessOperationModeValue = null;

                    // allowed-paths and face hold JSON text as string values, so each is parsed
                    // again; try-with-resources closes all three nodes.
                    try (JsonNode root = JsonNode.Parse(tokenPayload)) {
                        // Search "allowed-paths" from the root node
                        try (JsonNode allowedPaths = JsonNode.Parse(root.get("allowed-paths").asString())) {
                            try (JsonNode face = JsonNode.Parse(root.get("face").asString())) {
                                // Each slot keeps the first path whose lower-cased form ends with
                                // its suffix, and the else-if chain lets a path fill one slot at
                                // most. Scanning stops once all three are found, and unmatched
                                // slots stay null.
                                for (int i = 0; i < allowedPaths.count(); i++) {
                                    String path = allowedPaths.get(i).get("path").asString();
                                    if (sessionStartPath == null && path.toLowerCase().endsWith("/session/start")) {
                                        sessionStartPath = path;
                                    } else if (livenessPath == null && path.toLowerCase().endsWith("/detectLiveness/singleModal".toLowerCase())) {
                                        livenessPath = path;
                                    } else if (detectLivenessWithVerifyPath == null && path.toLowerCase().endsWith("/detectLivenessWithVerify/singleModal".toLowerCase())) {
                                        detectLivenessWithVerifyPath = path;
                                    }

                                    if (sessionStartPath != null && livenessPath != null && detectLivenessWithVerifyPath != null) {
                                        break;
                                    }
                                }

                                faceEndpoint = face.get("endpoint").asString();
                                String appService = "service";
                                // The endpoint, sid and azure-resource-id join the token in the
                                // service properties under service.* keys.
                                builder.serviceOptions.getAdvanced().getProperties().setProperty(appService + ".endpoint", faceEndpoint);
                                builder.serviceOptions.getAdvanced().getProperties().setProperty(appService + ".auth.token." + "sid", root.get("sid").asString());
                                builder.serviceOptions.getAdvanced().getProperties().setProperty(appService + ".auth.token." + "resource", root.get("azure-resource-id").asString());

                                String livenessOperationMode = face.get("clientClaims").get("livenessOperationMode").asString();
                                // Only Passive and PassiveActive map to a value; any other mode
                                // leaves the value null, which the endpoint check below turns into
                                // Unauthorized.
                                switch (livenessOperationMode) {
                                    case "Passive": {
                                        livenessOperationModeValue = String.valueOf(LivenessOperationMode.PASSIVE.getValue());
                                        break;
                                    }
                                    case "PassiveActive": {
                                        livenessOperationModeValue = String.valueOf(LivenessOperationMode.PASSIVE_ACTIVE.getValue());
                                        break;
                                    }
                                    default: {
                                        break;
                                    }
                                }
                                builder.createOptions.getProperties().setProperty("face.analysis.advanced_option.liveness_operation_mode", livenessOperationModeValue);
                            }
                        }
                    }

                    // A verify path wins and enables only liveness-with-verify, and a liveness
                    // path alone enables plain liveness. If the token grants neither but the
                    // caller asked for either option, with an unset option read as false, the
                    // build is refused.
                    if (detectLivenessWithVerifyPath != null) {
                        builder.createOptions.getProperties().setProperty(FaceAnalyzerCreateOption.LIVENESS_WITH_VERIFY.getValue(), "true");
                    } else if (livenessPath != null) {
                        builder.createOptions.getProperties().setProperty(FaceAnalyzerCreateOption.LIVENESS.getValue(), "true");
                    } else if ("true".equals(builder.createOptions.getProperties().getProperty(FaceAnalyzerCreateOption.LIVENESS_WITH_VERIFY.getValue(), "false"))
                            || "true".equals(builder.createOptions.getProperties().getProperty(FaceAnalyzerCreateOption.LIVENESS.getValue(), "false"))) {
                        throw new RuntimeException("Unauthorized");
                    }

                    String endpoint = faceEndpoint;
                    // The endpoint must be https, one host under either listed service domain with
                    // nothing after it, or exactly the listed regional address. A null endpoint or
                    // a null liveness mode also ends in Unauthorized.
                    if ((endpoint == null || !(Pattern.compile("^https://[^/:]+\\.(api\\.cognitive\\.microsoft|cognitiveservices\\.azure)\\.com$").matcher(endpoint).find()
                            || ("https://virginia.api.cognitive.microsoft.us".equals(endpoint))))
                            || (livenessOperationModeValue == null)) {
                        throw new RuntimeException("Unauthorized");
                    }

                    String sessionStartUrl = endpoint + "/" + sessionStartPath;
                    // The JSON is built by hand: clientVersion always, deviceCorrelationId only
                    // when non-empty, e.g.
                    // {"clientVersion":"0.16.2-beta.2","deviceCorrelationId":"abc"}.
                    String body = "{" + "\"clientVersion\":\"" + createFakeBetaTag("0.16.2-beta.2") + "\"";
                    String deviceCorrelationId = builder.serviceOptions.getAdvanced().getProperties().getProperty("DeviceCorrelationId");
                    if (deviceCorrelationId.length() > 0) {
                        body += ",\"deviceCorrelationId\":" + "\"" + deviceCorrelationId + "\"";
                    }
                    body += "}";

                    HttpRequest requestTest = new HttpRequest(HttpMethod.valueOf("POST"), sessionStartUrl);
                    // The same raw token goes back as the bearer credential, and the User-Agent
                    // adds the http.agent system property after the SDK version.
                    requestTest.setHeader("Authorization", ("bearer " + authToken));
                    requestTest.setHeader("User-Agent", "VisionSDK-java/" + "0.16.2-beta.2" + " " + System.getProperty("http.agent"));
                    requestTest.setHeader("Content-Type", "application/json; charset=utf-8");
                    requestTest.setBody(body);

                    HttpClient httpClient = (builder.serviceOptions != null) ? builder.serviceOptions.getAdvanced().getHttpClient() : null;
                    if (httpClient == null) {
                        httpClient = HttpClient.createDefault();
                    }

                    CancellationToken cancellationToken = new CancellationToken();
                    // Another latch plus an AtomicBoolean turn the HTTP callback into a blocking
                    // result. Only status 200 sets success, so any other status or an error ends
                    // in null below.
                    CountDownLatch latch2 = new CountDownLatch(1);
                    AtomicBoolean success = new AtomicBoolean(false);
                    httpClient.send(requestTest, cancellationToken, new HttpCallback() {
                        @Override
                        public void onSuccess(HttpResponse httpResponse) {
                            if (200 == httpResponse.getStatusCode()) {
                                success.set(true);
                            }
                            latch2.countDown();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Diagnostics.logMessage("SessionStart exception: " + throwable.getLocalizedMessage());
                            latch2.countDown();
                        }
                    });

                    try {
                        boolean ret = latch2.await(60, TimeUnit.SECONDS);
                        if (!ret) {
                            Diagnostics.logMessage("SessionStart exception: Timeout waiting for response.");
                            return null;
                        }
                    } catch (InterruptedException e) {
                        return null;
                    }

                    if (!success.get()) {
                        return null;
                    }

                    // Reached only after a 200 from session start; the analyzer gets the options,
                    // which now hold the token data and liveness flags written above.
                    return new FaceAnalyzer(builder.serviceOptions, builder.source, builder.createOptions);

                } catch (Throwable ex) {
                    // Exceptions and errors from every step above, including the Unauthorized
                    // checks and decoding or JSON failures, end here: they are logged, then null
                    // is returned.
                    Diagnostics.logMessage("SessionStart exception: " + ex.getLocalizedMessage());
                }

                return null;
            }
        });
        AsyncThreadService.shutdown();
        return result;
    }

    public final FaceAnalyzerBuilder createOptions(FaceAnalyzerCreateOptions val) {
        createOptions = val;
        return this;
    }

    public final FaceAnalyzerBuilder serviceOptions(VisionServiceOptions val) {
        serviceOptions = val;
        return this;
    }

    public final FaceAnalyzerBuilder source(VisionSource val) {
        source = val;
        return this;
    }

    /**
     * Each builder gets a fresh native-backed collection. build writes the liveness mode and flags
     * into it, so options passed in are changed by build.
     */
    private FaceAnalyzerCreateOptions createOptions = new FaceAnalyzerCreateOptions();
    /**
     * Must be set before build, which reads the credential, properties and HTTP client from it; if
     * it is missing, the failure is caught and the result is null.
     */
    private VisionServiceOptions serviceOptions;
    /**
     * Handed unchanged to the FaceAnalyzer constructor; build neither reads nor checks it.
     */
    private VisionSource source;
}
