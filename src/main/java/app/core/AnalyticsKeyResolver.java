package app.core;

public final class AnalyticsKeyResolver {
    private AnalyticsKeyResolver() {
    }

    /** The key's text: a string key as it is, a resource key read through the provider, else defaultValue. */
    public static String getString(AnalyticsKey key, StringResourceProvider stringResourceProvider, String defaultValue) {
        if (key instanceof AnalyticsKey.StringKey) {
            return ((AnalyticsKey.StringKey) key).getKey();
        }
        String text = stringResourceProvider.getString(((AnalyticsKey.IntKey) key).getResId());
        return text != null ? text : defaultValue;
    }
}
