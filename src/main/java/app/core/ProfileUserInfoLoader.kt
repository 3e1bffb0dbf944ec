/*
 * Collects the provider's profile flow into ProfileUserInfoCollector; an upstream error is
 * swallowed and simply ends collection.
 */
package app.core

import kotlinx.coroutines.flow.catch

class ProfileUserInfoLoader constructor(private val interactor: UserInformationPresenter) {

    suspend fun loadUserInfoData() {
        (interactor.dataProvider as ProfileDataProvider).profile
            .catch { }
            .collect(ProfileUserInfoCollector(interactor))
    }

}
