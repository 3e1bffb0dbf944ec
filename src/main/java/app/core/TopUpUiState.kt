package app.core

import cab.snapp.driver.financial.units.topup.dehkhoda.TopUpTexts

/**
 * Every property has a default, so TopUpUiState() is a valid starting state; all are val, so
 * changes go through copy().
 */
data class TopUpUiState(
    val creditAmount: Double = 0.0,
    val ipgProviders: List<IpgProvider> = emptyList(),
    val textBalyMethodAmount: String = "",
    val textSubmitButton: String = "",
    val submitButtonEnabled: Boolean = false,
    val isUssdTabEnabled: Boolean = false,
    val loadingSubmitButton: Boolean = false,
    val tabPosition: Int = 0,
    val errorBankMethodAmount: String? = null,
    val errorBalyMethodAmount: String? = null,
    val errorUSSDMethodAmount: String? = null,
    val toastInfo: String? = null,
    val toastSuccess: String? = null,
    val toastError: String? = null,
    val hideKeyboard: Boolean = false,
    val topUpTexts: TopUpTexts = TopUpTexts(),
)
