/*
 * Thin DataSourceHolder over FaceRepository for onboarding state: it reads the onboarding type and
 * whether the onboarding page is shown, and writes the type. It keeps no state of its own, so
 * every value is whatever the repository currently holds.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.facialbiometrics.units.onBraoding.model.OnBoardingType;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class OnBoardingTypeHolder extends DataSourceHolder {

    public static final int $stable = 8;

    public final FaceRepository faceRepository;

    @Inject
    public OnBoardingTypeHolder(FaceRepository faceRepository) {
        Intrinsics.checkNotNullParameter(faceRepository, "faceRepository");
        this.faceRepository = faceRepository;
    }

    public final OnBoardingType getOnBoardingType() {
        return this.faceRepository.getOnBoardingType();
    }

    public final boolean isShowingOnBoardingPage() {
        return this.faceRepository.isShowingOnBoardingPage();
    }

    /**
     * Rejects a null type before writing it to the repository.
     */
    public final void setOnTypeOnBoardingType(OnBoardingType onBoardingType) {
        Intrinsics.checkNotNullParameter(onBoardingType, "onBoardingType");
        this.faceRepository.setOnBoardingType(onBoardingType);
    }
}
