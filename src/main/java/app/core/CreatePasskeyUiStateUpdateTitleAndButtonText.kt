package app.core

import app.galdeto.passkey.units.createPasskey.dehkhoda.CreatePasskeyTextResource

/** The screen's texts, as the dictionary gave them. */
class CreatePasskeyUiStateUpdateTitleAndButtonText(private val texts: CreatePasskeyTextResource) : (CreatePasskeyUiState) -> CreatePasskeyUiState {
    override fun invoke(state: CreatePasskeyUiState): CreatePasskeyUiState = state.copy(textResource = texts)
}
