/*
 * Copies a WebView's progress, title and icon into the WebPageState it holds, after
 * WebChromeClient has handled each callback. The state must be set through setState$web_release
 * before any callback arrives.
 */
package app.core;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * WebChromeClient that copies progress, title and icon of the page into its state.
 */
@StabilityInferred(parameters = 0)
public final class WebPageChromeClient extends WebChromeClient {

  public static final int $stable = 8;

  public WebPageState state;

  /**
   * Throws an uninitialized property exception while no state has been set, so the null return
   * after that call is never reached.
   */
  public WebPageState getState() {
    WebPageState webPageState = state;
    if (webPageState != null) {
      return webPageState;
    }
    Intrinsics.throwUninitializedPropertyAccessException("state");
    return null;
  }

  public void setState$web_release(WebPageState webPageState) {
    Intrinsics.checkNotNullParameter(
        webPageState, "<set-?>");
    this.state = webPageState;
  }

  @Override
  public void onProgressChanged(WebView webView, int i) {
    super.onProgressChanged(webView, i);
    // Progress is not reported once the state is idle.
    if (getState().getLoadingState() instanceof LoadingState.Idle) return;
    // Progress arrives as 0 to 100 and is stored as a fraction; for example, 45 becomes 0.45f.
    getState().setLoadingState$web_release(
        new LoadingState.Progress(i / (float) 100));
  }

  @Override
  public void onReceivedTitle(WebView webView, String str) {
    super.onReceivedTitle(webView, str);
    getState().setPageTitle$web_release(str);
  }

  @Override
  public void onReceivedIcon(WebView webView, Bitmap bitmap) {
    super.onReceivedIcon(webView, bitmap);
    getState().setPageIcon$web_release(bitmap);
  }
}
