/*
 * Action taking no arguments that copies a successful result's URL to the clipboard and confirms
 * with a toast. invoke delegates to copyToClipboard, which labels the clip with the
 * share-transaction title string, and then returns Unit.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.chuckerteam.chucker.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyTransactionUrlAction extends Lambda implements Function0 {
  public final HttpTransactionFragment fragment;
  /**
   * Declared as ApiResult, but the constructor assigns only a SuccessResult and the field is
   * final, which is what makes the cast in copyToClipboard hold.
   */
  public final ApiResult urlProvider;

  public CopyTransactionUrlAction(HttpTransactionFragment httpTransactionFragment, ApiResult.SuccessResult result) {
    super(0);
    this.fragment = httpTransactionFragment;
    this.urlProvider = result;
  }

  @Override
  public Object invoke() {
    copyToClipboard();
    return Unit.INSTANCE;
  }

  public final void copyToClipboard() {
    final Fragment fragment = this.fragment;
    final ApiResult urlProvider = this.urlProvider;
    final ClipboardManager clipboard =
        ContextCompat.getSystemService(fragment.requireContext(), ClipboardManager.class);
    final ClipData titleClipData =
        ClipData.newPlainText(
            fragment
                .requireContext()
                .getResources()
                .getString(R.string.chucker_share_transaction_title_nlc),
            ((ApiResult.SuccessResult) urlProvider).getUrl());
    if (clipboard != null) {
      clipboard.setPrimaryClip(titleClipData);
    }
    // Duration 1 is Toast.LENGTH_LONG. The toast is shown whether or not a clipboard service was
    // found.
    Toast.makeText(
            fragment.requireContext(), "transaction log url successfully copied to clipboard", 1)
        .show();
  }
}
