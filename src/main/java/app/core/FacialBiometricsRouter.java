/*
 * Router that attaches three child screens into the same FACIAL_BIOMETRICS_CONTAINER slot and
 * tracks each one by the tag the child reports. Each attach method builds a fresh child router,
 * attaches it and saves its tag. The detach methods use that tag and then clear it, and the
 * is-attached checks pass the saved tag to isChildAttached.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class FacialBiometricsRouter extends ComposeRouter<FacialBiometricsRouter, FacialBiometricsInteractor> {
	public static final int $stable = 8;

	/**
	 * Null until attachFaceOnBoarding runs, and null again after detachFaceOnBoarding; detach does
	 * nothing while it is null.
	 */
	public String faceOnBoardingTag;

	public final FaceOnBoardingBuilder faceOnBoardingBuilder;

	public String faceSnapShotTag;

	public final FaceSnapShotBuilder faceSnapShotBuilder;

	public final ComponentRouterBuilder2 livenessBuilder;

	public String livenessTag;

	public FacialBiometricsRouter(Component2<? super FacialBiometricsInteractor, ?> component, FacialBiometricsInteractor interactor, ComposableHolders composableHolders, FaceOnBoardingBuilder faceOnBoardingBuilder, FaceSnapShotBuilder faceSnapShotBuilder, ComponentRouterBuilder2 livenessBuilder) {
		super(component, interactor, composableHolders);
		Intrinsics.checkNotNullParameter(component, "component");
		Intrinsics.checkNotNullParameter(interactor, "interactor");
		Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
		Intrinsics.checkNotNullParameter(faceOnBoardingBuilder, "faceOnBoardingBuilder");
		Intrinsics.checkNotNullParameter(faceSnapShotBuilder, "faceSnapShotBuilder");
		Intrinsics.checkNotNullParameter(livenessBuilder, "livenessBuilder");
		this.faceOnBoardingBuilder = faceOnBoardingBuilder;
		this.faceSnapShotBuilder = faceSnapShotBuilder;
		this.livenessBuilder = livenessBuilder;
	}

	public final void attachFaceOnBoarding() {
		ComposeRouter build = this.faceOnBoardingBuilder.build();
		attachChild(build, "FACIAL_BIOMETRICS_CONTAINER");
		// The tag is read after attaching and kept so that the detach and is-attached methods can
		// find this child later.
		this.faceOnBoardingTag = build.getTag();
	}

	public final void attachFaceSnapShot() {
		ComposeRouter build = this.faceSnapShotBuilder.build();
		attachChild(build, "FACIAL_BIOMETRICS_CONTAINER");
		this.faceSnapShotTag = build.getTag();
	}

	public final void attachLiveness() {
		// Liveness is built with buildComposeRouter rather than build, but is attached to the same
		// container.
		ComposeRouter build = this.livenessBuilder.buildComposeRouter();
		attachChild(build, "FACIAL_BIOMETRICS_CONTAINER");
		this.livenessTag = build.getTag();
	}

	public final void detachFaceOnBoarding() {
		String tag = this.faceOnBoardingTag;
		if (tag != null) {
			detachChild(tag);
			this.faceOnBoardingTag = null;
		}
	}

	public final void detachFaceSnapShot() {
		String tag = this.faceSnapShotTag;
		if (tag != null) {
			detachChild(tag);
			this.faceSnapShotTag = null;
		}
	}

	public final boolean isFaceOnBoardingAttach() {
		// Before any attach the tag is null, and that null is what isChildAttached receives.
		return isChildAttached(this.faceOnBoardingTag);
	}

	public final boolean isFaceSnapShoAttach() {
		return isChildAttached(this.faceSnapShotTag);
	}

	public final boolean isLivenessAttach() {
		return isChildAttached(this.livenessTag);
	}
}
