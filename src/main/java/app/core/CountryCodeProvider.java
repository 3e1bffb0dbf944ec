package app.core;

/**
 * The phone-number rules that LibraryInitializer sets at start: the country code (e.g. "+964"),
 * the first digit of a mobile number after its leading zero, and the digits a number has.
 */
public final class CountryCodeProvider {
    public static String countryCode = "";
    public static String phoneFirstNumber = "";
    public static int phoneCount;

    private CountryCodeProvider() {
    }

    public static String getCountryCode() {
        return countryCode;
    }
}
