/*
 * Attaches and detaches three post-ride child screens and keeps each attached child's tag in a
 * field, which is null while that child is absent. Feedback and cash adjustment share
 * POST_RIDE_CONTAINER, and each detaches the other before it attaches. Ride rating goes in
 * RIDE_RATING_CONTAINER and detaches feedback first, but leaves cash adjustment in place. Each
 * attach call builds no second child when its own tag is already set. The three attached getters
 * ask the parent router about the stored tag.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class PostRideRouter extends ComposeRouter<PostRideRouter, PostRideInteractor> {
    public static final int $stable = 8;
    public final CashAdjustmentBuilder cashAdjustmentBuilder;
    public final RatingBuilder ratingBuilder;
	/**
	 * Tag returned by attachChild for the cash adjustment child; it is reset to null only after a
	 * detach that returns non-null.
	 */
	public String cashAdjustmentTag;
	public String feedbackTag;
	public String rideRatingTag;
    public final RideFeedbackBuilder rideFeedbackBuilder;

    public final boolean getCashAdjustmentAttached() {
        return isChildAttached(this.cashAdjustmentTag);
    }

    public final boolean isFeedbackAttached() {
        return isChildAttached(this.feedbackTag);
    }

    public final boolean isRideRatingAttached() {
        return isChildAttached(this.rideRatingTag);
    }

    public PostRideRouter(Component2<? super PostRideInteractor, ?> component2, PostRideInteractor postRideInteractor, ComposableHolders composableHolders, RideFeedbackBuilder rideFeedbackBuilder, CashAdjustmentBuilder cashAdjustmentBuilder, RatingBuilder ratingBuilder) {
        super(component2, postRideInteractor, composableHolders);
        Intrinsics.checkNotNullParameter(component2, "component");
        Intrinsics.checkNotNullParameter(postRideInteractor, "interactor");
        Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
        Intrinsics.checkNotNullParameter(rideFeedbackBuilder, "rideFeedbackBuilder");
        Intrinsics.checkNotNullParameter(cashAdjustmentBuilder, "cashAdjustmentBuilder");
        Intrinsics.checkNotNullParameter(ratingBuilder, "ratingBuilder");
        this.rideFeedbackBuilder = rideFeedbackBuilder;
        this.cashAdjustmentBuilder = cashAdjustmentBuilder;
        this.ratingBuilder = ratingBuilder;
    }

    public final void attachFeedback() {
        String str = this.cashAdjustmentTag;
        // The tag is cleared only when detachChild returns non-null; otherwise it is kept, and the
        // next attach call tries to detach it again.
        if (str != null && detachChild(str) != null) {
            this.cashAdjustmentTag = null;
        }
        String str2 = this.feedbackTag;
        // The child is already attached, so returning here stops a second feedback child from
        // going into the container.
        if (str2 != null) {
            return;
        }
        // The tag is stored so that later calls can detach this child and report it as attached.
        this.feedbackTag = attachChild(this.rideFeedbackBuilder.buildChild(), "POST_RIDE_CONTAINER");
    }

    public final void attachCashAdjustment() {
        String str = this.feedbackTag;
        if (str != null && detachChild(str) != null) {
            this.feedbackTag = null;
        }
        String str2 = this.cashAdjustmentTag;
        if (str2 != null) {
            return;
        }
        this.cashAdjustmentTag = attachChild(this.cashAdjustmentBuilder.buildChild(), "POST_RIDE_CONTAINER");
    }

    public final void attachRideRating() {
        String str = this.feedbackTag;
        // Only feedback is removed here; a cash adjustment child stays in POST_RIDE_CONTAINER
        // while rating is shown.
        if (str != null && detachChild(str) != null) {
            this.feedbackTag = null;
        }
        String str2 = this.rideRatingTag;
        if (str2 != null) {
            return;
        }
        // Rating uses its own container, so it can sit beside whatever remains in
        // POST_RIDE_CONTAINER.
        this.rideRatingTag = attachChild(this.ratingBuilder.buildChild(), "RIDE_RATING_CONTAINER");
    }
}
