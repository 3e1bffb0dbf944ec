package app.core

import java.util.ArrayList

class PersonalInfoContinueClicks(
    val interactor: PersonalInfoInteractor,
    val personalInfoList: ArrayList<BaseInputState>
) {
    suspend fun execute() {
        // Save personal info rows to the signup data provider
        interactor.dataProvider.addSignupPersonalInfo(personalInfoList)
    }
}
