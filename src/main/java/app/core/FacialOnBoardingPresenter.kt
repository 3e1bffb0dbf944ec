package app.core

import cab.snapp.facialbiometrics.units.onBraoding.model.OnBoardingType

/** The on-boarding page's data: which step it introduces, and the driver's "don't show this again". */
class FacialOnBoardingPresenter(private val faceRepository: FaceRepository) : DataSourceHolder() {
    val onBoardingType: OnBoardingType
        get() = faceRepository.onBoardingType

    fun confirmShowingOnBoardingPage(confirmed: Boolean) {
        faceRepository.isShowingOnBoardingPage = !confirmed
    }
}

/** The on-boarding page's data provider, as its presenter names it. */
typealias FacialOnBoardingDataProvider = FacialOnBoardingPresenter
