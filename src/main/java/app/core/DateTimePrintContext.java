/*
 * Holds what a date-time printer reads while formatting one value: the temporal, the locale and
 * decimal style from the settings, and an optional counter. The constructor first reconciles the
 * settings' chronology and zone overrides with the temporal, so later field reads see the adjusted
 * value. getLong and query then read from that temporal, throwing on missing data unless optional
 * is above zero, in which case they return null.
 */
package app.core;

import java.util.Locale;
import java.util.Objects;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.temporal.ChronoField;

public final class DateTimePrintContext {
    public final DecimalStyle decimalStyle;
    public final Locale locale;
    /**
     * While above zero, a missing field or a null query result gives null instead of a
     * DateTimeException; nothing in this class changes it.
     */
    public int optional;
    public final TemporalAccessor temporal;

    // Applies the formatter's chronology and zone overrides to the temporal being printed.
    public DateTimePrintContext(TemporalAccessor temporalAccessor, FormatSettings formattingSettings) {
        Chronology override = formattingSettings.getChronology();
        ZoneId overrideZone = formattingSettings.getZone();
        if (override != null || overrideZone != null) {
            Chronology temporalChrono = temporalAccessor.query(TemporalQueries.chronology());
            ZoneId temporalZone = temporalAccessor.query(TemporalQueries.zoneId());
            ChronoLocalDate effectiveChronoDate = null;
            // Overrides that match what the temporal already has are dropped, so a zone override
            // equal to the temporal's own zone leaves the temporal unwrapped.
            if (Objects.equals(temporalChrono, override)) {
                override = null;
            }
            if (Objects.equals(temporalZone, overrideZone)) {
                overrideZone = null;
            }
            if (override != null || overrideZone != null) {
                Chronology effectiveChrono = override != null ? override : temporalChrono;
                ZoneId effectiveZone = overrideZone != null ? overrideZone : temporalZone;
                // With a new zone and an instant available, the value is re-expressed at the same
                // instant in that zone, e.g. an instant printed with zone +02:00 shows a wall time
                // two hours after UTC; the chronology falls back to ISO when neither side gives
                // one.
                if (overrideZone != null && temporalAccessor.isSupported(ChronoField.INSTANT_SECONDS)) {
                    if (effectiveChrono == null) {
                        effectiveChrono = IsoChronology.INSTANCE;
                    }
                    temporalAccessor = effectiveChrono.zonedDateTime(Instant.from(temporalAccessor), overrideZone);
                    this.temporal = temporalAccessor;
                    this.locale = formattingSettings.getLocale();
                    this.decimalStyle = formattingSettings.getDecimalStyle();
                    return;
                }
                if (overrideZone != null) {
                    ZoneId normalizedZone = overrideZone.normalized();
                    ZoneOffset zoneOffsetTemporal = temporalAccessor.query(TemporalQueries.offset());
                    // A temporal with an offset but no instant, such as a time at +01:00, cannot
                    // move to a fixed offset like +02:00, so a differing offset throws; a zone
                    // that does not normalize to a fixed offset passes this check.
                    if (normalizedZone instanceof ZoneOffset && zoneOffsetTemporal != null && !normalizedZone.equals(zoneOffsetTemporal)) {
                        throw new DateTimeException("Invalid override zone for temporal: " + overrideZone + " " + temporalAccessor);
                    }
                }
                if (override != null) {
                    // A date converts to the override chronology through its epoch day; without
                    // one, only a temporal with no date-based fields passes, except that an ISO
                    // override on a temporal with no chronology is let through.
                    if (temporalAccessor.isSupported(ChronoField.EPOCH_DAY)) {
                        effectiveChronoDate = effectiveChrono.date(temporalAccessor);
                    } else {
                        if (override != IsoChronology.INSTANCE || temporalChrono != null) {
                            for (ChronoField f2 : ChronoField.values()) {
                                if (f2.isDateBased() && temporalAccessor.isSupported(f2)) {
                                    throw new DateTimeException("Invalid override chronology for temporal: " + override + " " + temporalAccessor);
                                }
                            }
                        }
                    }
                }
                // The wrapper is built from the converted date, which stays null when none was
                // made, the original temporal, and the effective chronology and zone.
                temporalAccessor = new TemporalOverride(effectiveChronoDate, temporalAccessor, effectiveChrono, effectiveZone);
            }
        }
        this.temporal = temporalAccessor;
        this.locale = formattingSettings.getLocale();
        this.decimalStyle = formattingSettings.getDecimalStyle();
    }

    public final Long getLong(TemporalField field) {
        TemporalAccessor temporalAccessor = this.temporal;
        try {
            return Long.valueOf(temporalAccessor.getLong(field));
        }
        catch (DateTimeException exception) {
            if (this.optional > 0) {
                return null;
            }
            throw exception;
        }
    }

    public final <R> R query(TemporalQuery<R> query) {
        TemporalAccessor temporalAccessor = this.temporal;
        Object result = temporalAccessor.query(query);
        // Only a null result is checked, so outside an optional section any query returning null
        // throws.
        if (result == null && this.optional == 0) {
            throw new DateTimeException("Unable to extract value: " + String.valueOf(temporalAccessor.getClass()));
        }
        return (R) result;
    }

    @Override
    public String toString() {
        return this.temporal.toString();
    }
}
