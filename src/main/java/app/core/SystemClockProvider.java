/*
 * Clock whose now() returns a newly built ClockTimeValue on every call.
 */
package app.core;

public final class SystemClockProvider implements Clock {
   @Override
   public ClockTime now() {
      return new ClockTimeValue();
   }
}
