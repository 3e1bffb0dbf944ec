/*
 * Reacts to the app cold-start callback by calling the tracker's getInstance and discarding the
 * result.
 */
package app.core;

public final class ColdStartListener implements AppLifecycle.Listener {
   @Override
   public void onAppColdStart() {
      ColdStartTracker.getInstance();
   }
}
