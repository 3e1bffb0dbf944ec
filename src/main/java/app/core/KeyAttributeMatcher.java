package app.core;

// Matches elements that have an attribute with the given key.
// The key is lowercased before the lookup.
public final class KeyAttributeMatcher implements RideFilter {

    public final String key;

    public KeyAttributeMatcher(String key) {
        this.key = key;
    }

    @Override
    public boolean satisfy(final Element element) {
        if (element == null) return false;
        // Lowercases with the default locale on every call; a null key throws
        // NullPointerException.
        return element.getAttributes().containsKey(key.toLowerCase());
    }
}
