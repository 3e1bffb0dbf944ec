package cab.snapp.driver.models.dataAccessLayer.entities

import android.content.Context
import cab.snapp.driver.financial.R

/** The bank that issued a debit card, told by the card number's first six digits. */
data class BankInformation(val title: String, val cardNumber: String) {
    companion object {
        /** The bank of [cardNumber]; an empty title when no known bank issued it. */
        fun parse(context: Context, cardNumber: String): BankInformation {
            val digits = cardNumber.filter { it.isDigit() }
            val title = context.resources.getStringArray(R.array.debit_card_banks)
                .map { it.substringBefore(':') to it.substringAfter(':') }
                .firstOrNull { (prefix, _) -> digits.startsWith(prefix) }?.second.orEmpty()
            return BankInformation(title, digits)
        }
    }
}
