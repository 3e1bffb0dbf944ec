/*
 * Exposes fixed key strings as read-only String properties, so callers name financial texts
 * through one DehkhodaKeys implementation instead of raw literals. Each value is a snake_case key
 * that mostly matches its property name. The class is open but its properties are not, so a
 * subclass can add keys but cannot change any value declared here.
 */
package cab.snapp.driver.financial.units.financial.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

/**
 * Maps each financial text to a fixed key string.
 */
open class FinancialDehkhodaKeys : DehkhodaKeys {
    /**
     * Callers read these properties, so the compiler checks a property rename, while editing a
     * string silently changes which key gets used.
     */
    val noTransaction: String = "no_transaction"
    val submitCardNumber: String = "submit_card_number"
    val mustBeYourCardNumber: String = "must_be_your_card_number"
    val iNoticed: String = "i_noticed"
    val bank: String = "bank"
    val wrongCardNumber: String = "wrong_card_number"
    val cardUpdatedSuccessfully: String = "card_updated_successfully"
    val error: String = "error"
    val linkValidateTime: String = "link_validate_time"
    val linkValidateTimeFinished: String = "link_validate_time_finished"
    val shebaNumberIsWrong: String = "sheba_number_is_wrong"
    val confirm: String = "confirm"
    val shebaNumberConfirmed: String = "sheba_number_confirmed"
    val bankAccountsIbanTabSet: String = "bank_accounts_iban_tab_set"
    val bankAccountsIbanTabEdit: String = "bank_accounts_iban_tab_edit"
    val bankAccountsDebitTabSet: String = "bank_accounts_debit_tab_set"
    val bankAccountsDebitTabEdit: String = "bank_accounts_debit_tab_edit"
    val ibanCancelEditingDialogTitle: String = "iban_cancel_editing_dialog_title"
    val ibanCancelEditingDialogBody: String = "iban_cancel_editing_dialog_body"
    val ibanCancelEditingDialogAction: String = "iban_cancel_editing_dialog_action"
    val ibanCancelEditingDialogDismiss: String = "iban_cancel_editing_dialog_dismiss"
    val bullet: String = "bullet"
    val editIban: String = "edit_iban"
    val setIban: String = "set_iban"
    val yourCredit: String = "your_credit"
    val xRials: String = "x_rials"
    val financialNoDebitDesc: String = "financial_no_debit_desc"
    val financialNoDebitAction: String = "financial_no_debit_action"
    val yourCreditIsLowPleaseIncreaseIt: String = "your_credit_is_low_please_increase_it"
    val cashableCredit: String = "cashable_credit"
    val increase: String = "increase"
    val increaseComissionCredit: String = "increase_comission_credit"
    val transactionsList: String = "transactions_list"
    val shebaNumber: String = "sheba_number"
    val lastUpdateDate: String = "last_update_date"
    val accountName: String = "account_name"
    val submit: String = "submit"
    val edit: String = "edit"
    val decrease: String = "decrease"
    val rials: String = "rials"
    val doYouHaveIssue: String = "do_you_have_issue"
    /**
     * The line break is only for length; the value is one plain literal.
     */
    val ifYouHaveAnyIssueYouCanAskFromSupport: String =
        "if_you_have_any_issue_you_can_ask_from_support"
    val reportIssue: String = "report_issue"
    val close: String = "close"
    val hintShebaActivation: String = "hint_sheba_activation"

    /**
     * Keys from here on group top-up texts by payment method and error kind; their order has no
     * effect on any value.
     */
    val topUpAddCreditTitle: String = "top_up_add_credit_title"
    val topUpSnappCardMethodInputHint: String = "top_up_snapp_card_method_input_hint"
    val topUpBankMethodInputHint: String = "top_up_bank_method_input_hint"
    val topUpBankMethodSubmitText: String = "top_up_bank_method_submit_text"
    val topUpSnappCardMethodSubmitText: String = "top_up_snapp_card_method_submit_text"
    val topUpUusdMethodInputHint: String = "top_up_UUSD_method_input_hint"
    /**
     * From here on the type is left out; Kotlin infers String from the literal, which matches the
     * String properties above.
     */
    val topUpPaymentDefaultError = "top_up_payment_default_error"
    val topUpPaymentMaximumLimitError = "top_up_payment_maximum_limit_error"
    val topUpPaymentInvalidSnappCardError = "top_up_payment_invalid_snapp_card_error"
    val topUpPaymentUnusableSnappCardError = "top_up_payment_unusable_snapp_card_error"
    /**
     * Minimum and maximum limit errors are split by method, so each method and bound pairing has
     * its own key string.
     */
    val topUpPaymentBankMinimumLimitError = "top_up_payment_bank_minimum_limit_error"
    val topUpPaymentUssdMinimumLimitError = "top_up_payment_ussd_minimum_limit_error"
    val topUpPaymentBankMaximumLimitError = "top_up_payment_bank_maximum_limit_error"
    val topUpPaymentAmountParsingError = "top_up_payment_amount_parsing_error"

    val topUpSnappCardPaymentDefaultError = "top_up_snapp_card_payment_default_error"
    val topUpPaymentSuccussAddCredit = "top_up_payment_succuss_add_credit"

    /**
     * These are two separate keys for the tab set, one with the ussd entry and one without; the
     * caller picks one, and nothing here chooses between them.
     */
    val topUpTabItems = "top_up_tab_items"
    val topUpTabItemsIncludingUssd = "top_up_tab_items_including_ussd"

    /**
     * Like every property below it, this one has its type inferred as String and is a final val,
     * so it acts as a constant.
     */
    val dispose = "dispose"
    val requestAgain = "request_again"

    val instantCashOutDescription = "instant_cash_out_description"

    val instantCashOutConfirm = "instant_cash_out_confirm"

    val instantCashOutCancel = "instant_cash_out_cancel"

    val cashOutSettingModalTitle = "cash_out_setting_modal_title"

    val dailyCashOut = "daily_cash_out"

    val instantCashOut = "instant_cash_out"

    val instantCashOutSuccess = "instant_cash_out_success"

    /**
     * The payment gateway keys and the retry title close the class; all are plain values with no
     * shared state.
     */
    val paymentIpgUnavailable = "payment_ipg_unavailable"

    val paymentSelectAPaymentGatway = "payment_select_a_payment_gatway"

    /**
     * Nothing here lists or registers the keys, so a new key is just another val with a string not
     * used by any other property.
     */
    val rootRetryActionTitle = "root_retry_action_title"
}
