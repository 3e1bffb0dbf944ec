/*
 * Gives chronology dates shared date arithmetic built on three abstract primitives: adding days,
 * months and years. Subclasses supply those primitives and getLong, and plus maps every larger
 * calendar unit onto them.
 */
package app.core;

import java.io.Serializable;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.temporal.ChronoUnit;

public abstract class ChronoDateImpl<D extends ChronoDate> extends ChronoDate implements Serializable {
    @Override
    public ChronoDateTime<?> atTime(TimeOfDay time) {
        return new ChronoDateTimeValue<>(this, time);
    }

    @Override
    public long until(TemporalValue endExclusive, TemporalUnitType unit) {
        ChronoDate date = getChronology().date(endExclusive);
        return unit instanceof ChronoUnit ? IsoDate.from(this).until(date, unit) : unit.between(this, date);
    }

    @Override
    public DatePeriod until(ChronoDate endDateExclusive) {
        // Period arithmetic between chronology dates always throws here.
        throw new UnsupportedOperationException("Not supported in ThreeTen backport");
    }

    /**
     * Larger units are scaled down to a primitive. For example, 3 WEEKS becomes addDays(21), 2
     * DECADES becomes addYears(20) and 1 MILLENNIA becomes addYears(1000).
     */
    @Override
    public ChronoDateImpl<D> plus(long amountToAdd, TemporalUnitType unit) {
        if (!(unit instanceof ChronoUnit)) {
            // A unit that is not a ChronoUnit adds itself. The result passes through the
            // chronology's ensureDate and is then cast back to this type.
            return (ChronoDateImpl) getChronology().ensureDate(unit.addTo(this, amountToAdd));
        }
        switch ((ChronoUnit) unit) {
            case DAYS:
                return addDays(amountToAdd);
            case WEEKS:
                return addDays(SafeMath.safeMultiply(amountToAdd, 7));
            case MONTHS:
                return addMonths(amountToAdd);
            case YEARS:
                return addYears(amountToAdd);
            case DECADES:
                return addYears(SafeMath.safeMultiply(amountToAdd, 10));
            case CENTURIES:
                return addYears(SafeMath.safeMultiply(amountToAdd, 100));
            case MILLENNIA:
                return addYears(SafeMath.safeMultiply(amountToAdd, 1000));
            // Every ChronoUnit not matched above ends here, for example time units such as HOURS,
            // as well as ERAS and FOREVER.
            default:
                throw new DateTimeException(unit + " not valid for chronology " + getChronology().getId());
        }
    }

    public abstract ChronoDateImpl<D> addDays(long days);

    public abstract ChronoDateImpl<D> addMonths(long months);

    public abstract ChronoDateImpl<D> addYears(long years);

    @Override
    public abstract long getLong(TemporalFieldType field);
}
