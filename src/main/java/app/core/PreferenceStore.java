/*
 * A key-value store on SharedPreferences that scopes every key with an optional entity prefix. It
 * reads and writes Boolean, Integer, Long, Float, String and Double values. A read returns the
 * caller's default when the prefixed key is absent or holds another type. Doubles are written as
 * strings and parsed back. setCurrentEntityKeyPrefix switches all later reads and writes to
 * another key space, leaving existing entries untouched.
 */
package app.core;

import android.content.SharedPreferences;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PreferenceStore implements ConfigStoreApi {
    /**
     * Null means keys are used unchanged; volatile, so a prefix set on one thread is seen by reads
     * on another.
     */
    public volatile String entityKeyPrefix;
    public final SharedPreferences preferences;

    @Inject
    public PreferenceStore(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    /** Prepends the current entity prefix, if any, to the given key. */
    public final String prefixKey(String key) {
        String prefixed;
        String prefix = this.entityKeyPrefix;
        // With prefix u1 and key theme, the result is u1_theme; a null prefix returns the key as
        // given. The joined string is trimmed, so a leading space in the prefix or a trailing
        // space in the key is dropped.
        return (prefix == null || (prefixed = StringsKt.trim(prefix + "_" + key).toString()) == null) ? key : prefixed;
    }

    public final String getCurrentEntityKeyPrefix() {
        return this.entityKeyPrefix;
    }

    @Override
    public Boolean readBoolean(String key, Boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = this.preferences;
        try {
            String strPrefixKey = prefixKey(key);
            // contains is checked first, so an absent key returns the caller's default unchanged,
            // even when that default is null.
            if (sharedPreferences.contains(strPrefixKey)) {
                defaultValue = Boolean.valueOf(sharedPreferences.getBoolean(strPrefixKey, defaultValue != null ? defaultValue.booleanValue() : false));
            }
        } catch (ClassCastException ignored) {
        }
        // This is the stored value, or defaultValue when the key was missing or getBoolean threw
        // ClassCastException because the value had another type.
        return defaultValue;
    }

    @Override
    public Double readDouble(String key, Double defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = this.preferences;
        try {
            String strPrefixKey = prefixKey(key);
            if (sharedPreferences.contains(strPrefixKey)) {
                // doubles are stored as strings
                String string = sharedPreferences.getString(strPrefixKey, String.valueOf(defaultValue));
                defaultValue = string != null ? Double.valueOf(Double.parseDouble(string)) : null;
            }
        } catch (Throwable ignored) {
        }
        return defaultValue;
    }

    @Override
    public Float readFloat(String key, Float defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = this.preferences;
        try {
            String strPrefixKey = prefixKey(key);
            if (sharedPreferences.contains(strPrefixKey)) {
                defaultValue = Float.valueOf(sharedPreferences.getFloat(strPrefixKey, defaultValue != null ? defaultValue.floatValue() : 0.0f));
            }
        } catch (ClassCastException ignored) {
        }
        return defaultValue;
    }

    @Override
    public Integer readInt(String key, Integer defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = this.preferences;
        try {
            String strPrefixKey = prefixKey(key);
            if (sharedPreferences.contains(strPrefixKey)) {
                defaultValue = Integer.valueOf(sharedPreferences.getInt(strPrefixKey, defaultValue != null ? defaultValue.intValue() : 0));
            }
        } catch (ClassCastException ignored) {
        }
        return defaultValue;
    }

    @Override
    public Long readLong(String key, Long defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = this.preferences;
        try {
            String strPrefixKey = prefixKey(key);
            if (sharedPreferences.contains(strPrefixKey)) {
                defaultValue = Long.valueOf(sharedPreferences.getLong(strPrefixKey, defaultValue != null ? defaultValue.longValue() : 0L));
            }
        } catch (ClassCastException ignored) {
        }
        return defaultValue;
    }

    @Override
    public String readString(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = this.preferences;
        try {
            String strPrefixKey = prefixKey(key);
            if (sharedPreferences.contains(strPrefixKey)) {
                defaultValue = sharedPreferences.getString(strPrefixKey, defaultValue);
            }
        } catch (ClassCastException ignored) {
        }
        return defaultValue;
    }

    public final void setCurrentEntityKeyPrefix(String prefix) {
        this.entityKeyPrefix = prefix;
    }

    @Override
    public <T> ConfigStoreApi write(String key, T value) {
        SharedPreferences.Editor editorPutString;
        Intrinsics.checkNotNullParameter(key, "key");
        // A null value writes nothing and leaves any existing entry in place, so null cannot be
        // used to remove a key.
        if (value == null) {
            return this;
        }
        String strPrefixKey = prefixKey(key);
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        if (value instanceof String) {
            editorPutString = editorEdit.putString(strPrefixKey, (String) value);
        } else if (value instanceof Float) {
            editorPutString = editorEdit.putFloat(strPrefixKey, ((Number) value).floatValue());
        } else if (value instanceof Long) {
            editorPutString = editorEdit.putLong(strPrefixKey, ((Number) value).longValue());
        } else if (value instanceof Boolean) {
            editorPutString = editorEdit.putBoolean(strPrefixKey, ((Boolean) value).booleanValue());
        } else if (value instanceof Integer) {
            editorPutString = editorEdit.putInt(strPrefixKey, ((Number) value).intValue());
        } else {
            // Double is checked last and stored in string form, so 2.5 is kept as the string 2.5
            // for readDouble to parse; any other type is rejected.
            if (!(value instanceof Double)) {
                throw new IllegalArgumentException("StoreApi only support String, Boolean, Int, Float and Long");
            }
            editorPutString = editorEdit.putString(strPrefixKey, String.valueOf(((Number) value).doubleValue()));
        }
        // apply writes to disk asynchronously, while the in-memory preferences see the change at
        // once, so an immediate read returns the new value.
        editorPutString.apply();
        return this;
    }
}
