/*
 * Formats a DateValue as year/month/day with unpadded numbers; a null date yields the literal text
 * "null/null/null", not null.
 */
package app.core;

public final class DateStringUtils {
   public static final String convertDateToString(DateValue date) {
      String year = date != null ? Integer.valueOf(date.getYear()).toString() : null;
      Integer month = date != null ? Integer.valueOf(date.getMonth()) : null;
      Integer day = date != null ? Integer.valueOf(date.getDay()) : null;
      return year + "/" + month + "/" + day;
   }
}
