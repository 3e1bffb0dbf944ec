/*
 * Builds a VIEW intent that opens an update URL, with setPackage limiting it to the named store
 * app; both arguments are checked to be non-null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;

public final class StoreIntents {
    public static final Intent buildStoreIntent(String updateURL, String storePackageName) {
        Intrinsics.checkNotNullParameter(updateURL, "updateURL");
        Intrinsics.checkNotNullParameter(storePackageName, "storePackageName");

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(updateURL));
        intent.setPackage(storePackageName);

        return intent;
    }
}
