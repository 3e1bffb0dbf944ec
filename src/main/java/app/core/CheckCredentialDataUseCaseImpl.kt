/*
 * Reports a credential as present only when the saved user data equals the given id exactly.
 */
package app.core

import javax.inject.Inject

class CheckCredentialDataUseCaseImpl @Inject constructor(
    private val getSavedCredentialDataUseCase: GetSavedCredentialDataUseCase,
) : CheckCredentialDataUseCase {
    override fun isCredentialDataExist(id: String): Boolean = getSavedCredentialDataUseCase.getUserData() == id
}
