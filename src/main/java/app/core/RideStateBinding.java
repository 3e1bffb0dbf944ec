/*
 * Binds the five child views of the superapp_ride_state layout to typed fields. inflate builds the
 * layout unattached, adds it to the parent if asked, and looks up each required id. It throws as
 * soon as an id is missing, then hands the views to the private constructor in the order of its id
 * array.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cab.snapp.snappuikit.R;
import cab.snapp.snappuikit.utils.viewgroup.CardConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the superapp_ride_state layout (the ride-state row with a call icon and the plate).
 */
public final class RideStateBinding implements ViewBinding {
  @NonNull
  public final CardConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRideStateIcon;

  @NonNull
  public final MaterialTextView tvRideStateTitle;

  @NonNull
  public final AppCompatImageView icRideStateCall;

  @NonNull
  public final MaterialTextView tvRideStateDescription;

  @NonNull
  public final FrameLayout frameRideStatePlateNumber;

  /**
   * views must follow the order of the ids array in inflate, because each index is cast to its
   * field's type.
   */
  private RideStateBinding(@NonNull CardConstraintLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.ivRideStateIcon = (AppCompatImageView) views[0];
    this.tvRideStateTitle = (MaterialTextView) views[1];
    this.icRideStateCall = (AppCompatImageView) views[2];
    this.tvRideStateDescription = (MaterialTextView) views[3];
    this.frameRideStatePlateNumber = (FrameLayout) views[4];
  }

  @Override
  @NonNull
  public CardConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RideStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout itself rather than the parent, which
    // the root cast below needs.
    View root = inflater.inflate(R.layout.superapp_ride_state, parent, false);
    // parent must not be null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    int[] ids = {R.id.iv_ride_state_icon, R.id.tv_ride_state_title, R.id.ic_ride_state_call,
        R.id.tv_ride_state_description, R.id.frame_ride_state_plate_number};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // The message names the missing view by its resource name, taken from the id.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The layout's root must be a CardConstraintLayout, or this cast throws.
    return new RideStateBinding((CardConstraintLayout) root, views);
  }
}
