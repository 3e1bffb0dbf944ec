/*
 * Continue action that stores the collected car info inputs through the interactor's data
 * provider.
 */
package app.core

class CarInfoContinueClicksJob(private val interactor: CarInfoInteractor,private val carInfoList:ArrayList<BaseInputState>) {

    suspend operator fun invoke() {
            interactor.dataProvider.addSignupCarInfo(carInfoList)

    }
}
