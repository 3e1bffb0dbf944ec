/*
 * Hands a view finder to a router: ViewRouter2 gets it directly and ShowableRouter through its
 * legacy view support. Other routers are left untouched.
 */
package app.core;

public final class ViewDelegateBinder {

  public static final void setViewDelegate(Router<?, ?> router, ViewFinder viewFinder) {
    if (router instanceof ViewRouter2) {
      ((ViewRouter2) router).setViewDelegate(viewFinder);
    } else if (router instanceof ShowableRouter) {
      ((ShowableRouter) router).getAndroidLegacyViewSupport().setViewDelegate(viewFinder);
    }
  }
}
