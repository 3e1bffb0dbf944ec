/*
 * Holds typed references to the views of the view_in_ride_offer_overlay layout, so callers reach
 * them without repeated lookups. inflate inflates that layout, optionally adds it to a parent, and
 * then passes the result to bind. bind finds each child by its resource id and casts it to the
 * expected widget class. Only when all twenty-two children are found does bind build the binding
 * through the constructor. The inflated root itself becomes rootView, so the layout's top-level
 * element must be an InRideOfferOverlayView.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cab.snapp.driver.ride.R;
import cab.snapp.driver.ride.units.inrideofferoverlay.InRideOfferOverlayView;
import cab.snapp.snappuikit.SnappButton;
import cab.snapp.snappuikit.utils.viewgroup.CardConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and set once by the constructor, and there is no unbinding, so a binding
 * stays tied to the one view tree it was built from.
 */
public final class InRideOfferOverlayBinding implements ViewBinding {
    /**
     * ConstraintLayout Barrier found by id barrierTitles; a Barrier positions itself relative to
     * the views it references rather than drawing content.
     */
    @NonNull
    public final Barrier barrierTitles;
    @NonNull
    public final SnappButton overlayInRideOfferAcceptButton;
    @NonNull
    public final MaterialTextView overlayInRideOfferCloseTitle;
    /**
     * A ConstraintLayout Group applies its visibility to every view the layout lists in it, so
     * changing this group shows or hides those views together.
     */
    @NonNull
    public final Group overlayInRideOfferDistanceGroup;
    @NonNull
    public final AppCompatImageView overlayInRideOfferDistanceIcon;
    @NonNull
    public final MaterialTextView overlayInRideOfferDistanceTextView;
    @NonNull
    public final MaterialTextView overlayInRideOfferDistanceTitleTextView;
    @NonNull
    public final MaterialTextView overlayInRideOfferFirstDestinationAddressTextView;
    @NonNull
    public final AppCompatImageView overlayInRideOfferFirstDestinationPinIcon;
    @NonNull
    public final MaterialTextView overlayInRideOfferFirstDestinationTitleTextView;
    @NonNull
    public final MaterialTextView overlayInRideOfferHaveNewOfferTitle;
    @NonNull
    public final MaterialTextView overlayInRideOfferOriginAddressTextView;
    @NonNull
    public final AppCompatImageView overlayInRideOfferOriginPinIcon;
    @NonNull
    public final MaterialTextView overlayInRideOfferOriginTitleTextView;
    /**
     * Plain MaterialTextView looked up by id overlayInRideOfferPrice; inside bind its local
     * variable is named offerPriceCompoundView, but it is still just this text view.
     */
    @NonNull
    public final MaterialTextView overlayInRideOfferPrice;
    @NonNull
    public final MaterialTextView overlayInRideOfferSecondDestinationAddressTextView;
    /**
     * Second ConstraintLayout Group; as with the distance group, its visibility carries over to
     * the views the layout references from it.
     */
    @NonNull
    public final Group overlayInRideOfferSecondDestinationGroup;
    @NonNull
    public final AppCompatImageView overlayInRideOfferSecondDestinationPinIcon;
    @NonNull
    public final MaterialTextView overlayInRideOfferSecondDestinationTitleTextView;
    @NonNull
    public final SnappButton overlayInRideOfferShowDetailButton;
    @NonNull
    public final AppCompatImageView overlayInRideOfferSnappLogo;
    /**
     * Looked up by the snake-case id overlay_root, unlike every other child, whose id matches its
     * field name.
     */
    @NonNull
    public final CardConstraintLayout overlayRoot;
    /**
     * Not looked up by id: bind stores the very view it was given, cast to InRideOfferOverlayView,
     * and getRoot returns it.
     */
    @NonNull
    public final InRideOfferOverlayView rootView;

    /**
     * Only stores the references and performs no checks, so the non-null guarantee comes from
     * bind. Arguments are positional and many share the MaterialTextView or AppCompatImageView
     * type. Reordering parameters here without updating the call in bind would therefore still
     * compile, yet could wire an origin title into a destination field.
     */
    public InRideOfferOverlayBinding(@NonNull InRideOfferOverlayView rootView, @NonNull Barrier barrierTitles, @NonNull SnappButton overlayInRideOfferAcceptButton, @NonNull MaterialTextView overlayInRideOfferCloseTitle, @NonNull Group overlayInRideOfferDistanceGroup, @NonNull AppCompatImageView overlayInRideOfferDistanceIcon, @NonNull MaterialTextView overlayInRideOfferDistanceTextView, @NonNull MaterialTextView overlayInRideOfferDistanceTitleTextView, @NonNull MaterialTextView overlayInRideOfferFirstDestinationAddressTextView, @NonNull AppCompatImageView overlayInRideOfferFirstDestinationPinIcon, @NonNull MaterialTextView overlayInRideOfferFirstDestinationTitleTextView, @NonNull MaterialTextView overlayInRideOfferHaveNewOfferTitle, @NonNull MaterialTextView overlayInRideOfferOriginAddressTextView, @NonNull AppCompatImageView overlayInRideOfferOriginPinIcon, @NonNull MaterialTextView overlayInRideOfferOriginTitleTextView, @NonNull MaterialTextView overlayInRideOfferPrice, @NonNull MaterialTextView overlayInRideOfferSecondDestinationAddressTextView, @NonNull Group overlayInRideOfferSecondDestinationGroup, @NonNull AppCompatImageView overlayInRideOfferSecondDestinationPinIcon, @NonNull MaterialTextView overlayInRideOfferSecondDestinationTitleTextView, @NonNull SnappButton overlayInRideOfferShowDetailButton, @NonNull AppCompatImageView overlayInRideOfferSnappLogo, @NonNull CardConstraintLayout overlayRoot) {
        this.rootView = rootView;
        this.barrierTitles = barrierTitles;
        this.overlayInRideOfferAcceptButton = overlayInRideOfferAcceptButton;
        this.overlayInRideOfferCloseTitle = overlayInRideOfferCloseTitle;
        this.overlayInRideOfferDistanceGroup = overlayInRideOfferDistanceGroup;
        this.overlayInRideOfferDistanceIcon = overlayInRideOfferDistanceIcon;
        this.overlayInRideOfferDistanceTextView = overlayInRideOfferDistanceTextView;
        this.overlayInRideOfferDistanceTitleTextView = overlayInRideOfferDistanceTitleTextView;
        this.overlayInRideOfferFirstDestinationAddressTextView = overlayInRideOfferFirstDestinationAddressTextView;
        this.overlayInRideOfferFirstDestinationPinIcon = overlayInRideOfferFirstDestinationPinIcon;
        this.overlayInRideOfferFirstDestinationTitleTextView = overlayInRideOfferFirstDestinationTitleTextView;
        this.overlayInRideOfferHaveNewOfferTitle = overlayInRideOfferHaveNewOfferTitle;
        this.overlayInRideOfferOriginAddressTextView = overlayInRideOfferOriginAddressTextView;
        this.overlayInRideOfferOriginPinIcon = overlayInRideOfferOriginPinIcon;
        this.overlayInRideOfferOriginTitleTextView = overlayInRideOfferOriginTitleTextView;
        this.overlayInRideOfferPrice = overlayInRideOfferPrice;
        this.overlayInRideOfferSecondDestinationAddressTextView = overlayInRideOfferSecondDestinationAddressTextView;
        this.overlayInRideOfferSecondDestinationGroup = overlayInRideOfferSecondDestinationGroup;
        this.overlayInRideOfferSecondDestinationPinIcon = overlayInRideOfferSecondDestinationPinIcon;
        this.overlayInRideOfferSecondDestinationTitleTextView = overlayInRideOfferSecondDestinationTitleTextView;
        this.overlayInRideOfferShowDetailButton = overlayInRideOfferShowDetailButton;
        this.overlayInRideOfferSnappLogo = overlayInRideOfferSnappLogo;
        this.overlayRoot = overlayRoot;
    }

    /**
     * Narrows ViewBinding's View return type to InRideOfferOverlayView, so callers get the custom
     * root without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public InRideOfferOverlayView getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the inflater has no container to build layout parameters from, and the
     * root's layout_ attributes are not applied.
     */
    @NonNull
    public static InRideOfferOverlayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null or addView throws a
     * NullPointerException; when it is false, viewGroup may be null or serves only as the source
     * of layout parameters.
     */
    @NonNull
    public static InRideOfferOverlayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned View is the layout's own root.
        // With true, inflate would return viewGroup, and bind would then try to cast the parent.
        View view = layoutInflater.inflate(R.layout.view_in_ride_offer_overlay, viewGroup, false);
        if (attachToParent) {
            // Because viewGroup was passed to inflate, the view already carries layout parameters
            // generated by that parent, which addView keeps.
            viewGroup.addView(view);
        }
        // bind runs after any addView, so a missing child view throws while the inflated view is
        // already in the parent's hierarchy.
        return bind(view);
    }

    /**
     * Precondition: view must be the inflated root of this layout. A missing child yields the
     * NullPointerException below. A child that has the right id but a different class, or a root
     * that is not an InRideOfferOverlayView, fails instead with a ClassCastException from the
     * casts.
     */
    @NonNull
    public static InRideOfferOverlayBinding bind(@NonNull View view) {
        // id always holds the ID of the current lookup, so the error below names the lookup that
        // failed. If several views are missing, only the first in this order is reported.
        int id = R.id.barrierTitles;
        // findChildViewById searches only the descendants of view, not view itself. A null result
        // skips every nested block and falls through to the throw with id still set to
        // barrierTitles.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrier != null) {
            id = R.id.overlayInRideOfferAcceptButton;
            SnappButton acceptButton = (SnappButton) ViewBindings.findChildViewById(view, id);
            if (acceptButton != null) {
                id = R.id.overlayInRideOfferCloseTitle;
                MaterialTextView closeTitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (closeTitle != null) {
                    id = R.id.overlayInRideOfferDistanceGroup;
                    // Each later step repeats the pattern of updating id before the lookup. If
                    // overlayInRideOfferDistanceGroup is absent, for example, the message names
                    // that id even though the three earlier lookups succeeded.
                    Group distanceGroup = (Group) ViewBindings.findChildViewById(view, id);
                    if (distanceGroup != null) {
                        id = R.id.overlayInRideOfferDistanceIcon;
                        AppCompatImageView distanceIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (distanceIcon != null) {
                            id = R.id.overlayInRideOfferDistanceTextView;
                            MaterialTextView distanceTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (distanceTextView != null) {
                                id = R.id.overlayInRideOfferDistanceTitleTextView;
                                MaterialTextView distanceTitleTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                if (distanceTitleTextView != null) {
                                    id = R.id.overlayInRideOfferFirstDestinationAddressTextView;
                                    MaterialTextView firstDestinationAddressTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (firstDestinationAddressTextView != null) {
                                        id = R.id.overlayInRideOfferFirstDestinationPinIcon;
                                        AppCompatImageView firstDestinationPinIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                        if (firstDestinationPinIcon != null) {
                                            id = R.id.overlayInRideOfferFirstDestinationTitleTextView;
                                            MaterialTextView firstDestinationTitleTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                            if (firstDestinationTitleTextView != null) {
                                                id = R.id.overlayInRideOfferHaveNewOfferTitle;
                                                MaterialTextView haveNewOfferTitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                if (haveNewOfferTitle != null) {
                                                    id = R.id.overlayInRideOfferOriginAddressTextView;
                                                    MaterialTextView originAddressTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                    if (originAddressTextView != null) {
                                                        id = R.id.overlayInRideOfferOriginPinIcon;
                                                        AppCompatImageView originPinIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                        if (originPinIcon != null) {
                                                            id = R.id.overlayInRideOfferOriginTitleTextView;
                                                            MaterialTextView originTitleTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                            if (originTitleTextView != null) {
                                                                id = R.id.overlayInRideOfferPrice;
                                                                MaterialTextView offerPriceCompoundView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                if (offerPriceCompoundView != null) {
                                                                    id = R.id.overlayInRideOfferSecondDestinationAddressTextView;
                                                                    MaterialTextView secondDestinationAddressTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (secondDestinationAddressTextView != null) {
                                                                        id = R.id.overlayInRideOfferSecondDestinationGroup;
                                                                        Group secondDestinationGroup = (Group) ViewBindings.findChildViewById(view, id);
                                                                        if (secondDestinationGroup != null) {
                                                                            id = R.id.overlayInRideOfferSecondDestinationPinIcon;
                                                                            AppCompatImageView secondDestinationPinIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                            if (secondDestinationPinIcon != null) {
                                                                                id = R.id.overlayInRideOfferSecondDestinationTitleTextView;
                                                                                MaterialTextView secondDestinationTitleTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (secondDestinationTitleTextView != null) {
                                                                                    id = R.id.overlayInRideOfferShowDetailButton;
                                                                                    SnappButton showDetailButton = (SnappButton) ViewBindings.findChildViewById(view, id);
                                                                                    if (showDetailButton != null) {
                                                                                        id = R.id.overlayInRideOfferSnappLogo;
                                                                                        AppCompatImageView snappLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                                        if (snappLogo != null) {
                                                                                            // Last child lookup; the layout must declare exactly
                                                                                            // overlay_root for it, even though the field it
                                                                                            // fills is overlayRoot.
                                                                                            id = R.id.overlay_root;
                                                                                            CardConstraintLayout cardConstraintLayout = (CardConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (cardConstraintLayout != null) {
                                                                                                // The root is cast only after all twenty-two
                                                                                                // children are found; if it is another class, this
                                                                                                // throws ClassCastException instead of the
                                                                                                // missing-view error.
                                                                                                InRideOfferOverlayView inRideOfferOverlayView = (InRideOfferOverlayView) view;
                                                                                                // Argument order must match the constructor's
                                                                                                // parameter list exactly, since many neighbouring
                                                                                                // parameters share a type.
                                                                                                return new InRideOfferOverlayBinding(inRideOfferOverlayView, barrier, acceptButton, closeTitle, distanceGroup, distanceIcon, distanceTextView, distanceTitleTextView, firstDestinationAddressTextView, firstDestinationPinIcon, firstDestinationTitleTextView, haveNewOfferTitle, originAddressTextView, originPinIcon, originTitleTextView, offerPriceCompoundView, secondDestinationAddressTextView, secondDestinationGroup, secondDestinationPinIcon, secondDestinationTitleTextView, showDetailButton, snappLogo, cardConstraintLayout);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id into its
        // package:type/entry form, so a missing price view produces a message ending in
        // id/overlayInRideOfferPrice.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
