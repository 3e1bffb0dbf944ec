/*
 * Callback with one hook for errors and one for a raised period.
 */
package app.core;

public interface PeriodListener {
    void onError();
    void onPeriodRaised();
}
