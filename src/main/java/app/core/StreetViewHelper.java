/*
 * Delays creating a Street View panorama delegate until the lifecycle helper asks for one, and
 * queues the ready callbacks registered before then. createDelegate stores the listener and calls
 * flushPendingCallbacks, which initializes maps, creates the remote delegate from the context and
 * options, hands a StreetViewWrapper to the listener, then replays each queued callback and
 * empties the queue. addCallback forwards at once when a delegate exists and queues the callback
 * otherwise.
 */
package app.core;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;

@VisibleForTesting
public final class StreetViewHelper extends DeferredLifecycleHelper<StreetViewWrapper> {
    public OnDelegateCreatedListener<StreetViewWrapper> listener;

    /**
     * Holds the callbacks added before a delegate exists; it is emptied only after a flush
     * succeeds.
     */
    public final ArrayList pendingCallbacks;
    public final ViewGroup container;
    public final Context context;
    @Nullable
    public final StreetViewPanoramaOptions options;

    @VisibleForTesting
    public StreetViewHelper(ViewGroup container, Context context, @Nullable StreetViewPanoramaOptions options) {
        this.pendingCallbacks = new ArrayList();
        this.container = container;
        this.context = context;
        this.options = options;
    }

    @Override // com.google.android.gms.dynamic.DeferredLifecycleHelper
    public final void createDelegate(OnDelegateCreatedListener<StreetViewWrapper> onDelegateCreatedListener) {
        this.listener = onDelegateCreatedListener;
        flushPendingCallbacks();
    }

    public final void addCallback(OnStreetViewPanoramaReadyCallback callback) {
        // The base class holds the delegate once onDelegateCreated has run, so callbacks added
        // after that skip the queue.
        if (getDelegate() != null) {
            ((StreetViewWrapper) getDelegate()).getStreetViewPanoramaAsync(callback);
        } else {
            this.pendingCallbacks.add(callback);
        }
    }

    public final void flushPendingCallbacks() {
        // This runs only when a listener is set and no delegate exists yet, so calls before
        // createDelegate leave the queue intact and calls after a success do nothing.
        if (this.listener != null && getDelegate() == null) {
            try {
                MapsInitializer.initialize(this.context);
                IStreetViewPanoramaViewDelegate zzi = zzca.zza(this.context, null).zzi(ObjectWrapper.wrap(this.context), this.options);
                // The listener must install the delegate here, because the loop below reads it
                // back through getDelegate.
                this.listener.onDelegateCreated(new StreetViewWrapper(this.container, zzi));
                Iterator it = this.pendingCallbacks.iterator();
                while (it.hasNext()) {
                    ((StreetViewWrapper) getDelegate()).getStreetViewPanoramaAsync((OnStreetViewPanoramaReadyCallback) it.next());
                }
                this.pendingCallbacks.clear();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            } catch (GooglePlayServicesNotAvailableException unused) {
            }
        }
    }
}
