/*
 * Host hooks for finishing, force-opening and checking the app's activity.
 */
package app.core;

public interface OpenAppApi {
    void finishApp();

    void forceOpenApp();

    Class<Object> getLauncherActivityClass();

    boolean isActivityKilled();
}
