/*
 * View binding for a payment ride-state card layout. inflate builds the layout, and bind looks up
 * its five required child views by id and wraps them, with the root card, in one holder. If any
 * child is missing, binding stops with an exception that names that id.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cab.snapp.snappuikit.R;
import cab.snapp.snappuikit.SnappButton;
import cab.snapp.snappuikit.utils.viewgroup.CardConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class RideStatePaymentBinding implements ViewBinding {
  @NonNull
  public final CardConstraintLayout rootView;

  @NonNull
  public final SnappButton btnPayment;

  @NonNull
  public final View dividerRideState;

  @NonNull
  public final AppCompatImageView ivRideStateIcon;

  @NonNull
  public final MaterialTextView tvRideStateDescription;

  @NonNull
  public final MaterialTextView tvRideStateTitle;

  public RideStatePaymentBinding(@NonNull CardConstraintLayout rootView,
      @NonNull SnappButton btnPayment, @NonNull View dividerRideState,
      @NonNull AppCompatImageView ivRideStateIcon,
      @NonNull MaterialTextView tvRideStateDescription,
      @NonNull MaterialTextView tvRideStateTitle) {
    this.rootView = rootView;
    this.btnPayment = btnPayment;
    this.dividerRideState = dividerRideState;
    this.ivRideStateIcon = ivRideStateIcon;
    this.tvRideStateDescription = tvRideStateDescription;
    this.tvRideStateTitle = tvRideStateTitle;
  }

  @Override
  @NonNull
  public CardConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RideStatePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideStatePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root that bind
    // expects. Attaching is then done by hand, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.superapp_ride_state_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideStatePaymentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id on the view
    // that was not found. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_payment;
      SnappButton btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.divider_ride_state;
      View dividerRideState = ViewBindings.findChildViewById(rootView, id);
      if (dividerRideState == null) {
        break missingId;
      }

      id = R.id.iv_ride_state_icon;
      AppCompatImageView ivRideStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRideStateIcon == null) {
        break missingId;
      }

      id = R.id.tv_ride_state_description;
      MaterialTextView tvRideStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRideStateDescription == null) {
        break missingId;
      }

      id = R.id.tv_ride_state_title;
      MaterialTextView tvRideStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRideStateTitle == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's root must be a CardConstraintLayout or this
      // throws ClassCastException.
      return new RideStatePaymentBinding((CardConstraintLayout) rootView, btnPayment,
          dividerRideState, ivRideStateIcon, tvRideStateDescription, tvRideStateTitle);
    }
    // The resource name gives a readable package:type/name form in the message instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
