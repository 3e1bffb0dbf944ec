/*
 * Builds telemetry LocationEvents from Android locations. Coordinates are truncated to seven
 * decimal places and longitude is wrapped into range; altitude and accuracy are rounded and set
 * only when the location has them. The static create() tags events with the source "unknown". The
 * instance method from() uses the current SessionIdentifier's id, and updateSessionIdentifier can
 * replace that identifier.
 */
package app.core;

import android.location.Location;

import com.mapbox.android.telemetry.LocationEvent;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Factory for creating {@link LocationEvent}.
 */
public final class LocationEventFactory {

  public SessionIdentifier sessionIdentifier = new SessionIdentifier();

  public static LocationEvent buildEvent(final Location location, final String source,
                                         final String sessionId) {
    // DOWN truncates toward zero, so 35.12345678 becomes 35.1234567 and -35.12345678 becomes
    // -35.1234567.
    double latitude = new BigDecimal(location.getLatitude()).setScale(
            7,
            RoundingMode.DOWN).doubleValue();

    double longitude = new BigDecimal(location.getLongitude()).setScale(
            7,
            RoundingMode.DOWN).doubleValue();

    // fix longitude to be in valid -180/+180 range
    if (longitude < -180.0 || longitude > 180.0) {
      // Shifts by 180, takes the remainder mod 360, makes it non-negative, then shifts back. For
      // example, 190 becomes 370, then 10, then 10, then -170.
      longitude -= -180.0;
      longitude %= 360.0;
      longitude = (longitude + 360.0) % 360.0;
      longitude += -180.0;
    }

    LocationEvent event = new LocationEvent(sessionId, latitude, longitude, source);
    if (location.hasAltitude()) {
      event.setAltitude((double) Math.round(location.getAltitude()));
    }
    if (location.hasAccuracy()) {
      event.setAccuracy((float) Math.round(location.getAccuracy()));
    }
    return event;
  }

  public static LocationEvent create(final Location location,
                                     final String sessionId) {
    return buildEvent(location, "unknown", sessionId);
  }

  public LocationEvent from(final Location location, final String source) {
    return buildEvent(location, source, sessionIdentifier.getSessionId());
  }

  public void updateSessionIdentifier(SessionIdentifier sessionIdentifier) {
    this.sessionIdentifier = sessionIdentifier;
  }
}
