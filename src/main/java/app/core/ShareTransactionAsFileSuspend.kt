/*
 * Shares the fragment's current transaction as a text file, or shows a not-ready toast when no
 * transaction is loaded.
 */
package app.core

import androidx.lifecycle.lifecycleScope
import com.chuckerteam.chucker.R
import com.chuckerteam.chucker.internal.ui.BaseChuckerActivity
import kotlinx.coroutines.launch

private suspend fun EventTransactionFragment.shareTransactionAsFile(shareAction: suspend (EventTransaction) -> Sharable) {
    viewModel.transaction.value?.let { transaction ->
        val content: Sharable = shareAction.invoke(transaction)
        // The share action runs first in the caller's coroutine, then the file intent is built in
        // a coroutine on the fragment's lifecycle scope.
        lifecycleScope.launch {
            val intent = content.shareAsFile(
                requireActivity(),
                "transaction.txt",
                getString(R.string.chucker_share_transaction_title),
                getString(R.string.chucker_share_transaction_subject),
                "transaction"
            )
            // A null intent starts nothing.
            intent?.let { startActivity(it) }
        }
    } ?: (activity as BaseChuckerActivity).showToast(getString(R.string.chucker_request_not_ready))
}
