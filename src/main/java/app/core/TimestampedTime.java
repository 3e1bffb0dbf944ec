package app.core;

import java.util.Date;

/**
 * A {@link TimePoint} that stores a wall-clock {@link Date} timestamp together with a
 * {@link System#nanoTime()} reading, so that points with the same millisecond can still be ordered.
 */
public final class TimestampedTime extends TimePoint {
  public final Date date;
  public final long nanoTime;

  /**
   * Ctor.
   *
   * @param date     the wall-clock timestamp.
   * @param nanoTime the monotonic {@link System#nanoTime()} reading.
   */
  public TimestampedTime(final Date date, final long nanoTime) {
    this.date = date;
    this.nanoTime = nanoTime;
  }

  // Create a new Time, from a gathering wall timestamp and a monotonic timestamp.
  public TimestampedTime() {
    this(DateTimeUtils.getCurrentDateTime(), System.nanoTime());
  }

  @Override
  public long nanoTimestamp() {
    // Built from the wall-clock date alone, so it has only millisecond resolution; the nanoTime
    // reading plays no part.
    return DateTimeUtils.dateToNanos(date);
  }

  @Override
  public long laterDateNanosTimestampByDiff(final TimePoint diffTime) {
    if (diffTime == null || !(diffTime instanceof TimestampedTime)) {
      return super.laterDateNanosTimestampByDiff(diffTime);
    }
    final TimestampedTime timestampedTime = (TimestampedTime) diffTime;
    // Adds the monotonic gap to the earlier point's wall-clock time. With monotonic readings of
    // 500 and 800, the result is the earlier nanoTimestamp plus 300.
    if (this.compareTo(diffTime) < 0) {
      // LHS is earlier than RHS.
      return this.nanoTimestamp() + (timestampedTime.nanoTime - this.nanoTime);
    } else {
      // LHS is later than RHS.
      return timestampedTime.nanoTimestamp() + (this.nanoTime - timestampedTime.nanoTime);
    }
  }

  @Override
  public long diff(final TimePoint diffTime) {
    if (!(diffTime instanceof TimestampedTime)) {
      return super.diff(diffTime);
    }
    // Uses only the monotonic readings, so wall-clock changes between the two points do not affect
    // the result; it is meaningful only within one JVM run.
    return nanoTime - ((TimestampedTime) diffTime).nanoTime;
  }

  @Override
  public int compareTo(TimePoint anotherTime) {
    if (!(anotherTime instanceof TimestampedTime)) {
      return super.compareTo(anotherTime);
    }
    TimestampedTime otherTime = (TimestampedTime) anotherTime;
    long selfTime = date.getTime();
    long otherTimeMs = otherTime.date.getTime();
    // Points within the same millisecond are ordered by their monotonic readings.
    if (selfTime == otherTimeMs) {
      Long self = this.nanoTime;
      // Long.compareTo orders the values without subtracting them, so large values cannot
      // overflow.
      return self.compareTo(otherTime.nanoTime);
    } else {
      Long selfTimeL = selfTime;
      return selfTimeL.compareTo(otherTimeMs);
    }
  }
}
