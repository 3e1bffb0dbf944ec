/*
 * Routes two optional child screens, a rating report and performance report details, into the same
 * performanceReportContainer. Each child is tracked by the tag of the router that was attached.
 * While a tag is non-null, attach calls are skipped; while it is null, detach calls do nothing.
 * The is-attached checks read the same tags and also treat an empty tag as not attached.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class ReportsComponent extends ComposeRouter<ReportsComponent, PerformanceReportInteractor> {
    public static final int $stable = 8;

    /**
     * This holds the constructor's detailBuilder argument and supplies the details router.
     */
    public final PerformanceReportNavigation performanceReportBuilder;

    public final PerformanceReportDialogs ratingReportBuilder;

    /**
     * Null while the rating report is detached; set from its router after attachChild.
     */
    public String ratingReportTag;

    public String performanceReportTag;

    public ReportsComponent(
            Component2<? super PerformanceReportInteractor, ?> component,
            PerformanceReportInteractor interactor,
            PerformanceReportNavigation detailBuilder,
            PerformanceReportDialogs ratingReportBuilder,
            ComposableHolders composableHolders) {
        super(component, interactor, composableHolders);
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(detailBuilder, "detailBuilder");
        Intrinsics.checkNotNullParameter(ratingReportBuilder, "ratingReportBuilder");
        Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
        this.performanceReportBuilder = detailBuilder;
        this.ratingReportBuilder = ratingReportBuilder;
    }

    public final void attachRatingReport() {
        if (ratingReportTag != null) {
            return;
        }

        // A new router is built on each attach; both attach methods use the same container name.
        ComposeRouter router = ratingReportBuilder.buildRouter();
        attachChild(router, "performanceReportContainer");
        this.ratingReportTag = router.getTag();
    }

    public final void detachRatingReport() {
        String str = this.ratingReportTag;
        if (str == null) {
            return;
        }

        detachChild(str);
        // Clearing the tag after detachChild lets a later attach build a fresh router.
        this.ratingReportTag = null;
    }

    public final boolean isAttachRatingReport() {
        CharSequence charSequence = this.ratingReportTag;
        // XOR with true negates the check, so this returns true only for a non-null, non-empty
        // tag.
        return (charSequence == null || charSequence.length() == 0) ^ true;
    }

    public final void attachPerformanceReportDetails() {
        if (this.performanceReportTag != null) {
            return;
        }

        ViewRouter router = performanceReportBuilder.build();
        attachChild(router, "performanceReportContainer");
        this.performanceReportTag = router.getTag();
    }

    public final void detachPerformanceReportDetails() {
        String str = this.performanceReportTag;
        if (str == null) {
            return;
        }

        detachChild(str);
        // Clearing the tag after detachChild lets a later attach build a fresh details router.
        this.performanceReportTag = null;
    }

    public final boolean isAttachPerformanceReportDetail() {
        CharSequence charSequence = this.performanceReportTag;
        return (charSequence == null || charSequence.length() == 0) ^ true;
    }
}
