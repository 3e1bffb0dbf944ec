package cab.snapp.driver.financial.units.financial.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

/**
 * Maps each DehkhodaKeys member to a fixed key string. The class is open, so a subclass can
 * override single keys and inherit the rest.
 */
open class FinancialDehkhodaKeys : DehkhodaKeys {
    /**
     * Every value is the property name in snake_case, spelled letter for letter the same; new keys
     * that follow this pattern keep the name predicting the string.
     */
    override val noTransaction: String = "no_transaction"
    override val submitCardNumber: String = "submit_card_number"
    override val mustBeYourCardNumber: String = "must_be_your_card_number"
    override val iNoticed: String = "i_noticed"
    override val bank: String = "bank"
    override val wrongCardNumber: String = "wrong_card_number"
    override val cardUpdatedSuccessfully: String = "card_updated_successfully"
    override val error: String = "error"
    override val linkValidateTime: String = "link_validate_time"
    override val linkValidateTimeFinished: String = "link_validate_time_finished"
    override val shebaNumberIsWrong: String = "sheba_number_is_wrong"
    override val confirm: String = "confirm"
    override val shebaNumberConfirmed: String = "sheba_number_confirmed"
    override val bankAccountsIbanTabSet: String = "bank_accounts_iban_tab_set"
    override val bankAccountsIbanTabEdit: String = "bank_accounts_iban_tab_edit"
    override val bankAccountsDebitTabSet: String = "bank_accounts_debit_tab_set"
    override val bankAccountsDebitTabEdit: String = "bank_accounts_debit_tab_edit"
    override val ibanCancelEditingDialogTitle: String = "iban_cancel_editing_dialog_title"
    override val ibanCancelEditingDialogBody: String = "iban_cancel_editing_dialog_body"
    override val ibanCancelEditingDialogAction: String = "iban_cancel_editing_dialog_action"
    override val ibanCancelEditingDialogDismiss: String = "iban_cancel_editing_dialog_dismiss"
    override val bullet: String = "bullet"
    override val editIban: String = "edit_iban"
    override val setIban: String = "set_iban"
    override val yourCredit: String = "your_credit"
    override val xRials: String = "x_rials"
    override val financialNoDebitDesc: String = "financial_no_debit_desc"
    override val financialNoDebitAction: String = "financial_no_debit_action"
    override val yourCreditIsLowPleaseIncreaseIt: String = "your_credit_is_low_please_increase_it"
    override val cashableCredit: String = "cashable_credit"
    override val increase: String = "increase"
    override val increaseComissionCredit: String = "increase_comission_credit"
    override val transactionsList: String = "transactions_list"
    override val shebaNumber: String = "sheba_number"
    override val lastUpdateDate: String = "last_update_date"
    override val accountName: String = "account_name"
    override val submit: String = "submit"
    override val edit: String = "edit"
    override val decrease: String = "decrease"
    override val rials: String = "rials"
    override val doYouHaveIssue: String = "do_you_have_issue"
    override val ifYouHaveAnyIssueYouCanAskFromSupport: String =
        "if_you_have_any_issue_you_can_ask_from_support"
    override val reportIssue: String = "report_issue"
    override val close: String = "close"
    override val hintShebaActivation: String = "hint_sheba_activation"

    override val topUpAddCreditTitle: String = "top_up_add_credit_title"
    override val topUpSnappCardMethodInputHint: String = "top_up_snapp_card_method_input_hint"
    override val topUpBankMethodInputHint: String = "top_up_bank_method_input_hint"
    override val topUpBankMethodSubmitText: String = "top_up_bank_method_submit_text"
    override val topUpSnappCardMethodSubmitText: String = "top_up_snapp_card_method_submit_text"
    /**
     * This value breaks the pattern: it spells UUSD in capitals while the property says Uusd and
     * the neighbouring keys use lowercase ussd. Use it as written rather than deriving it from the
     * name.
     */
    override val topUpUusdMethodInputHint: String = "top_up_UUSD_method_input_hint"
    /**
     * From here on the type is left out; Kotlin infers String from the literal, which matches the
     * String overrides above.
     */
    override val topUpPaymentDefaultError = "top_up_payment_default_error"
    override val topUpPaymentMaximumLimitError = "top_up_payment_maximum_limit_error"
    override val topUpPaymentInvalidSnappCardError = "top_up_payment_invalid_snapp_card_error"
    override val topUpPaymentUnusableSnappCardError = "top_up_payment_unusable_snapp_card_error"
    override val topUpPaymentBankMinimumLimitError = "top_up_payment_bank_minimum_limit_error"
    override val topUpPaymentUssdMinimumLimitError = "top_up_payment_ussd_minimum_limit_error"
    override val topUpPaymentBankMaximumLimitError = "top_up_payment_bank_maximum_limit_error"
    override val topUpPaymentAmountParsingError = "top_up_payment_amount_parsing_error"

    override val topUpSnappCardPaymentDefaultError = "top_up_snapp_card_payment_default_error"
    override val topUpPaymentSuccussAddCredit = "top_up_payment_succuss_add_credit"

    /**
     * There are two separate keys for the tab list, one including USSD and one without. This class
     * only supplies both strings.
     */
    override val topUpTabItems = "top_up_tab_items"
    override val topUpTabItemsIncludingUssd = "top_up_tab_items_including_ussd"

    override val dispose = "dispose"
    override val requestAgain = "request_again"

    override val instantCashOutDescription = "instant_cash_out_description"

    override val instantCashOutConfirm = "instant_cash_out_confirm"

    override val instantCashOutCancel = "instant_cash_out_cancel"

    override val cashOutSettingModalTitle = "cash_out_setting_modal_title"

    override val dailyCashOut = "daily_cash_out"

    override val instantCashOut = "instant_cash_out"

    override val instantCashOutSuccess = "instant_cash_out_success"

    override val paymentIpgUnavailable = "payment_ipg_unavailable"

    override val paymentSelectAPaymentGatway = "payment_select_a_payment_gatway"

    override val rootRetryActionTitle = "root_retry_action_title"
}
