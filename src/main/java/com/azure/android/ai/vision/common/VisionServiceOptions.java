package com.azure.android.ai.vision.common;

import com.azure.ai.vision.common.internal.implementation.Contracts;
import com.azure.android.core.credential.TokenCredential;

import java.net.URL;

import app.core.BoxMeasurePolicies;

/**
 * The endpoint and key are held in the advanced options' property collection. The token credential
 * is kept only as a Java field.
 */
public final class VisionServiceOptions implements AutoCloseable {
    /**
     * Assigned at the end of the static block, so it is non-null only after the native library has
     * loaded.
     */
    static Class<?> visionServiceOptionsClass;
    private TokenCredential tokenCredential;
    private VisionServiceAdvancedOptions advancedOptions = null;

    /**
     * Non-null from construction until close, null afterwards.
     */
    public final VisionServiceAdvancedOptions getAdvanced() {
        return advancedOptions;
    }

    public final TokenCredential getTokenCredential() {
        return tokenCredential;
    }

    /**
     * Replacing the credential does not touch the property collection.
     */
    public final void setTokenCredential(TokenCredential value) {
        tokenCredential = value;
    }

    /**
     * Initializes an instance of the {@link VisionServiceOptions} class.
     *
     * @param endpoint     The service endpoint.
     * @param subscription The subscription key.
     */
    public VisionServiceOptions(URL endpoint, String subscription) {
        Contracts.throwIfNull(endpoint, "url");
        // The key must be non-blank. The endpoint is stored as the URL's toString() text.
        Contracts.throwIfNullOrWhitespace(subscription, "key");

        this.advancedOptions = new VisionServiceAdvancedOptions();
        this.advancedOptions.getProperties().setProperty("service.endpoint", endpoint.toString());
        this.advancedOptions.getProperties().setProperty("service.auth.key", subscription);
    }

    /**
     * Initializes an instance of the {@link VisionServiceOptions} class.
     *
     * @param endpoint            The service endpoint.
     * @param subscription        The subscription key.
     * @param advancedOptions     The advanced options.
     */
    public VisionServiceOptions(URL endpoint, String subscription, VisionServiceAdvancedOptions advancedOptions) {
        Contracts.throwIfNull(endpoint, "url");
        Contracts.throwIfNullOrWhitespace(subscription, "key");
        Contracts.throwIfNull(advancedOptions, "options");

        // The caller's advanced options are modified and taken over. The endpoint and key
        // overwrite any earlier values, and close() will close them.
        this.advancedOptions = advancedOptions;
        this.advancedOptions.getProperties().setProperty("service.endpoint", endpoint.toString());
        this.advancedOptions.getProperties().setProperty("service.auth.key", subscription);
    }

    /**
     * Initializes an instance of the {@link VisionServiceOptions} class.
     *
     * @param endpoint            The service endpoint.
     */
    public VisionServiceOptions(URL endpoint) {
        Contracts.throwIfNull(endpoint, "url");

        this.advancedOptions = new VisionServiceAdvancedOptions();
        this.advancedOptions.getProperties().setProperty("service.endpoint", endpoint.toString());
    }

    /**
     * Initializes an instance of the {@link VisionServiceOptions} class.
     *
     * @param endpoint            The service endpoint.
     * @param advancedOptions     The advanced options.
     */
    public VisionServiceOptions(URL endpoint, VisionServiceAdvancedOptions advancedOptions) {
        Contracts.throwIfNull(endpoint, "url");
        Contracts.throwIfNull(advancedOptions, "options");

        this.advancedOptions = advancedOptions;
        this.advancedOptions.getProperties().setProperty("service.endpoint", endpoint.toString());
    }

    /**
     * Initializes an instance of the {@link VisionServiceOptions} class.
     *
     * @param tokenCredential     The token credential.
     */
    public VisionServiceOptions(TokenCredential tokenCredential) {
        // This constructor sets no endpoint property.
        Contracts.throwIfNull(tokenCredential, "credential");

        this.tokenCredential = tokenCredential;
        this.advancedOptions = new VisionServiceAdvancedOptions();
    }

    /**
     * Initializes an instance of the {@link VisionServiceOptions} class.
     *
     * @param endpoint            The service endpoint.
     * @param tokenCredential     The token credential.
     * @param advancedOptions     The advanced options.
     */
    public VisionServiceOptions(URL endpoint, TokenCredential tokenCredential, VisionServiceAdvancedOptions advancedOptions) {
        Contracts.throwIfNull(endpoint, "url");
        Contracts.throwIfNull(tokenCredential, "credential");
        Contracts.throwIfNull(advancedOptions, "options");

        this.tokenCredential = tokenCredential;
        this.advancedOptions = advancedOptions;
        this.advancedOptions.getProperties().setProperty("service.endpoint", endpoint.toString());
    }

    /**
     * Initializes an instance of the {@link VisionServiceOptions} class.
     *
     * @param endpoint            The service endpoint.
     * @param tokenCredential     The token credential.
     */
    public VisionServiceOptions(URL endpoint, TokenCredential tokenCredential) {
        Contracts.throwIfNull(endpoint, "url");
        Contracts.throwIfNull(tokenCredential, "credential");

        this.tokenCredential = tokenCredential;
        this.advancedOptions = new VisionServiceAdvancedOptions();
        this.advancedOptions.getProperties().setProperty("service.endpoint", endpoint.toString());
    }

    private boolean disposed = false;

    @Override
    public final void close() {
        if (disposed)
            return;

        // Closes the advanced options even when the caller supplied them.
        if (advancedOptions != null) {
            advancedOptions.close();
            advancedOptions = null;
        }

        disposed = true;
    }

    // Loads the native Vision SDK library.
    static {
        try {
            // Must run before any JNI call in this package. FrameSource and ImageSourceBuffer
            // force this class to initialize for that reason.
            com.azure.ai.vision.common.internal.implementation.VisionNatives.loadLibrary("Azure-AI-Vision-JNI");
        } catch (Error e) {
            // Both Error and Exception are rethrown as UnsatisfiedLinkError carrying the original
            // message. Being an Error, it fails class initialization directly, and later uses of
            // the class get NoClassDefFoundError.
            throw new UnsatisfiedLinkError(BoxMeasurePolicies.concat("Could not load a required Vision SDK library because of the following error: ",
                    e.getMessage()));
        } catch (Exception e) {
            throw new UnsatisfiedLinkError(BoxMeasurePolicies.concat("Could not load a required Vision SDK library because of the following error: ",
                    e.getMessage()));
        }
        visionServiceOptionsClass = VisionServiceOptions.class;
    }
}
