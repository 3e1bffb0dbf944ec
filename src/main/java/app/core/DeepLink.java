/*
 * Value object for a parsed deep link: a required scheme, an optional host and up to three
 * optional path segments, all final. Two fields stay mutable: rawData and extraData. The getters
 * return the fields directly. setRawData returns the same object, so the raw text can be attached
 * right after construction in one expression.
 */
package app.core;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cab.snapp.deeplink.models.types.Host;
import cab.snapp.deeplink.models.types.Scheme;

public final class DeepLink {

    @Nullable
    public final Host host;
    @NonNull
    public final Scheme scheme;
    /**
     * Neither constructor sets this field; callers fill it through setRawData.
     */
    @NonNull
    public String rawData;
    @Nullable
    public final DeepLinkPath path1;
    @Nullable
    public final DeepLinkPath path2;
    @Nullable
    public final DeepLinkPath path3;
    @Nullable
    public Bundle extraData;

    /**
     * Delegates the shared fields to the five-argument constructor and then stores extraData.
     * Objects built with the shorter constructor keep extraData null.
     */
    public DeepLink(@NonNull Scheme scheme,
                    @Nullable Host host,
                    @Nullable DeepLinkPath path1,
                    @Nullable DeepLinkPath path2,
                    @Nullable DeepLinkPath path3,
                    @Nullable Bundle extraData) {
        this(scheme, host, path1, path2, path3);
        this.extraData = extraData;
    }

    public DeepLink(@NonNull Scheme scheme,
                    @Nullable Host host,
                    @Nullable DeepLinkPath path1,
                    @Nullable DeepLinkPath path2,
                    @Nullable DeepLinkPath path3) {
        this.scheme = scheme;
        this.host = host;
        this.path1 = path1;
        this.path2 = path2;
        this.path3 = path3;
    }


    @Nullable
    public Bundle getExtraData() {
        return extraData;
    }

    @Nullable
    public Host getHost() {
        return host;
    }

    @Nullable
    public DeepLinkPath getPath1() {
        return path1;
    }

    @Nullable
    public DeepLinkPath getPath2() {
        return path2;
    }

    @Nullable
    public DeepLinkPath getPath3() {
        return path3;
    }

    @NonNull
    public String getRawData() {
        return rawData;
    }

    @NonNull
    public Scheme getScheme() {
        return scheme;
    }

    /**
     * Returning this allows new DeepLink(...).setRawData(raw) as a single expression.
     */
    public DeepLink setRawData(@NonNull String rawData) {
        this.rawData = rawData;
        return this;
    }
}
