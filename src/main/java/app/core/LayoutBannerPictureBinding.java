/*
 * Holds typed references to the views of the banner picture layout. inflate inflates the layout
 * and hands its root to bind, which treats the root itself as the card view and looks up the image
 * child by ID, throwing if it is absent.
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
import cab.snapp.snappuikit.utils.viewgroup.CardConstraintLayout;

public final class LayoutBannerPictureBinding implements ViewBinding {
  @NonNull
  public final CardConstraintLayout rootView;

  @NonNull
  public final CardConstraintLayout bannerCardView;

  @NonNull
  public final AppCompatImageView bannerImage;

  public LayoutBannerPictureBinding(@NonNull CardConstraintLayout rootView,
      @NonNull CardConstraintLayout bannerCardView, @NonNull AppCompatImageView bannerImage) {
    this.rootView = rootView;
    this.bannerCardView = bannerCardView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public CardConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and the view is added explicitly below, so when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_banner_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerPictureBinding bind(@NonNull View rootView) {
    // The root of this layout is the card itself, so rootView and bannerCardView end up as the
    // same object.
    CardConstraintLayout bannerCardView = (CardConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.bannerImage;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      return new LayoutBannerPictureBinding((CardConstraintLayout) rootView, bannerCardView,
          bannerImage);
    }
    // Reached only when the image lookup fails; the resource name of the missing ID goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
