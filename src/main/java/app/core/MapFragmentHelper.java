/*
 * Creates the Maps fragment delegate lazily and holds map-ready callbacks until it exists.
 * createDelegate stores the lifecycle helper's listener and calls initializeDelegate.
 * initializeDelegate builds the delegate only once the activity and listener are both set and no
 * delegate exists yet. getMapAsyncOrQueue forwards each callback to the delegate or queues it, and
 * the queue is drained right after creation.
 */
package app.core;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;

/**
 * A {@link DeferredLifecycleHelper} for the {@link MapFragmentDelegate}.
 */
@VisibleForTesting
public final class MapFragmentHelper extends DeferredLifecycleHelper<MapFragmentDelegate> {
  /**
   * The fragment the {@link MapFragmentDelegate} is created for.
   */
  public final Fragment fragment;

  /**
   * Callbacks queued by {@link #getMapAsyncOrQueue} while the {@link MapFragmentDelegate} is not
   * created yet.
   */
  public final ArrayList<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

  /**
   * The activity used to create the delegate.
   */
  public Activity activity;

  /**
   * The listener notified once the backing {@link MapFragmentDelegate} is created.
   */
  public OnDelegateCreatedListener<MapFragmentDelegate> delegateCreatedListener;

  @VisibleForTesting
  public MapFragmentHelper(final Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * initializeDelegate returns early while activity is null, so it must be called again after
   * activity is assigned for the delegate to be created.
   */
  @Override
  public final void createDelegate(OnDelegateCreatedListener<MapFragmentDelegate> listener) {
    delegateCreatedListener = listener;
    initializeDelegate();
  }

  public final void getMapAsyncOrQueue(OnMapReadyCallback mapReadyCallback) {
    if (getDelegate() != null) {
      getDelegate().getMapAsync(mapReadyCallback);
    } else {
      pendingCallbacks.add(mapReadyCallback);
    }
  }

  public final void initializeDelegate() {
    if (this.activity != null && this.delegateCreatedListener != null && this.getDelegate()
        == null) {
      try {
        MapsInitializer.initialize(this.activity);
        // A null delegate returns before the listener is notified, which leaves the queued
        // callbacks in place for a later attempt.
        IMapFragmentDelegate delegate =
            zzca.zza(this.activity, null).zzf(ObjectWrapper.wrap(this.activity));
        if (delegate == null) {
          return;
        }

        // The drain loop below relies on getDelegate() returning the new delegate once this
        // listener call has completed.
        this.delegateCreatedListener.onDelegateCreated(
            new MapFragmentDelegate(this.fragment, delegate));
        final ArrayList pendingCallbacks = this.pendingCallbacks;
        for (Object mapReadyCallback : pendingCallbacks) {
          this.getDelegate().getMapAsync(
              (OnMapReadyCallback) mapReadyCallback);
        }
        // Clearing empties the queue so it keeps no references to callbacks already handed to the
        // delegate.
        pendingCallbacks.clear();

      } catch (RemoteException exception) {
        // Remote failures are rethrown unchecked, as RuntimeRemoteException.
        throw new RuntimeRemoteException(exception);
      } catch (GooglePlayServicesNotAvailableException ignored) {
        // The delegate stays uncreated while Google Play services is unavailable.
      }
    }
  }

}
