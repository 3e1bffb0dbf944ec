/*
 * Chooses which OTP listener a fragment keeps active, based on a preferred retriever type: sms_v2,
 * missed-call or whatsapp. registerOtpRetrieverBroadcastListener first unregisters the listeners
 * that don't match the type. It then registers the matching listener, asks for missed-call
 * permission, or unregisters all receivers for a null or unknown type. onRequestPermissionsResult
 * finishes the missed-call path once request 20009 comes back granted. Registering and
 * unregistering the missed-call listener happen inside blocks synchronized on this instance.
 */
package app.core;

import android.content.pm.PackageManager;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class OtpPermissionListener implements OtpRetrieverRegisterer<OtpRetrieverFragment> {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    @Override
    public void onRequestPermissionsResult(OtpRetrieverFragment router, final int permissionId, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // Only responds to the request code used with getMissedCallPermissions below. A null or
        // empty result array registers nothing.
        if (permissionId == 20009 && grantResults != null) {
            boolean isEmpty = true;
            if (grantResults.length != 0) {
                isEmpty = false;
            }
            if (!isEmpty && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                synchronized (this) {
                    router.registerMissedCallBroadcastListener(new OtpReceivedCallback(this, router, 1));
                }
            }
        }
    }

    @Override
    public void registerOtpRetrieverBroadcastListener(OtpRetrieverFragment router, String preferredRetrieverType, boolean retry) {
        Intrinsics.checkNotNullParameter(router, "router");
        // Tears down the listeners for the other types first, so switching type does not leave the
        // previous listener registered.
        if (!Intrinsics.areEqual(preferredRetrieverType, "sms_v2")) {
            router.unregisterSmsRetrieverBroadcastListener();
        }
        if (!Intrinsics.areEqual(preferredRetrieverType, "missed-call")) {
            synchronized (this) {
                router.unregisterMissedCallBroadcastListener();
            }
        }
        if (preferredRetrieverType != null) {
            int hashCode = preferredRetrieverType.hashCode();
            // A string switch done as a hashCode match followed by equals. For example,
            // "missed-call" reaches the middle branch, and any other string falls through to
            // unregister everything.
            if (hashCode != -898430174) {
                if (hashCode != 1753686608) {
                    if (hashCode == 1934780818 && preferredRetrieverType.equals("whatsapp")) {
                        router.initiatingHandshake();
                        return;
                    }
                } else if (preferredRetrieverType.equals("missed-call")) {
                    // Without permission, retry decides between two outcomes: ask for permission
                    // with code 20009, which onRequestPermissionsResult handles, or give up by
                    // unregistering the missed-call listener.
                    if (router.hasMissedCallPermission()) {
                        synchronized (this) {
                            router.registerMissedCallBroadcastListener(new OtpReceivedCallback(this, router, 1));
                        }
                        return;
                    } else if (!retry) {
                        synchronized (this) {
                            router.unregisterMissedCallBroadcastListener();
                        }
                        return;
                    } else {
                        if (Intrinsics.areEqual(preferredRetrieverType, "missed-call")) {
                            router.getMissedCallPermissions(20009);
                        }
                        return;
                    }
                }
            } else if (preferredRetrieverType.equals("sms_v2")) {
                router.registerSmsRetrieverBroadcastListener(new OtpReceivedCallback(this, router, 0));
                return;
            }
        }
        // Reached for null, for unrecognized types, and when a hash matches but equals fails.
        router.unregisterALLOtpReceivers();
    }
}
