/*
 * View binding for the acceptance_penalty layout. inflate builds the view tree, and the private
 * constructor then looks up the card, icon, title, description, the two count texts and the two
 * buttons by id, once, and exposes them as final fields. Callers set texts and click listeners on
 * those fields instead of repeating findViewById.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cab.snapp.driver.ride.R;

/** Binding of acceptance_penalty: the offer-refusal penalty card with its counts and buttons. */
public final class AcceptancePenaltyBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final CardView rootCardView;
    @NonNull
    public final ImageView acceptancePenaltyModalIcon;
    @NonNull
    public final TextView acceptancePenaltyModalTitleTextView;
    @NonNull
    public final TextView acceptancePenaltyModalDescriptionTextView;
    @NonNull
    public final TextView numberOfferRemainTextView;
    @NonNull
    public final TextView numberOfferRefuseTextView;
    /**
     * Both buttons are typed as plain View, so only View methods such as setOnClickListener reach
     * them without a cast.
     */
    @NonNull
    public final View acceptancePenaltyModalCloseButton;
    @NonNull
    public final View acceptancePenaltyModalActionButton;

    private AcceptancePenaltyBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id missing from the layout, so the @NonNull on these
        // fields holds only while the layout keeps every one of these ids.
        this.rootCardView = rootView.findViewById(R.id.rootCardView);
        this.acceptancePenaltyModalIcon = rootView.findViewById(R.id.acceptancePenaltyModalIcon);
        this.acceptancePenaltyModalTitleTextView = rootView.findViewById(R.id.acceptancePenaltyModalTitleTextView);
        this.acceptancePenaltyModalDescriptionTextView = rootView.findViewById(R.id.acceptancePenaltyModalDescriptionTextView);
        this.numberOfferRemainTextView = rootView.findViewById(R.id.numberOfferRemainTextView);
        this.numberOfferRefuseTextView = rootView.findViewById(R.id.numberOfferRefuseTextView);
        this.acceptancePenaltyModalCloseButton = rootView.findViewById(R.id.acceptancePenaltyModalCloseButton);
        this.acceptancePenaltyModalActionButton = rootView.findViewById(R.id.acceptancePenaltyModalActionButton);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AcceptancePenaltyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcceptancePenaltyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false still lets it supply layout params, and the root is added by
        // hand below; a null parent with attachToParent true attaches nothing.
        View root = inflater.inflate(R.layout.acceptance_penalty, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new AcceptancePenaltyBinding(root);
    }
}
