/*
 * Formats captured transactions as one text export: each is wrapped in a matching content object
 * up front, and on export their texts are joined and written into a Buffer returned as a Source.
 */
package app.core

import android.content.Context
import com.chuckerteam.chucker.R
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.entity.Transaction
import com.chuckerteam.chucker.internal.data.entity.a
import app.core.Buffer
import app.core.Source

internal class TransactionExportContent(transactions: List<Transaction>, includeBody: Boolean) : BaseSharableContent {
    /**
     * The includeBody flag reaches only HttpTransaction content.
     */
    private val items: List<BaseSharableContent> = transactions.map {
        when (it) {
            is HttpTransaction -> HttpTransactionContent(it, includeBody)
            is HttpTransaction2 -> HttpTransaction2Content(it)
            is a -> TODO("NOT SUPPORTED")
        }
    }

    /**
     * Returns a source containing the transactions formatted into text
     */
    override fun toSharableContent(context: Context): Source {
        return Buffer().apply {
            val separator = "\n" + context.getString(R.string.chucker_export_separator) + "\n"
            val prefix = context.getString(R.string.chucker_export_prefix) + "\n"
            val suffix = "\n" + context.getString(R.string.chucker_export_postfix) + "\n"

            // Two items give prefix, text, separator, text, suffix, each marker on its own line;
            // an empty list gives only prefix then suffix.
            val text = items.joinToString(separator, prefix, suffix) {
                it.toSharableUtf8Content(context)
            }

            writeUtf8(text)
        }
    }
}
