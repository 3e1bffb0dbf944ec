/*
 * Converts plain maps into maps keyed by AnalyticsKey and back into string-keyed maps. The first
 * two methods wrap Integer or String keys as IntKey or StringKey, and toStringMap resolves each
 * key to text through AnalyticsKeyResolver with a StringResourceProvider and a default value.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsKeyMappers {
    public static final Map<AnalyticsKey, Object> mapIntKeyMapToAnalyticsStringKeyMap(Map<Integer, ? extends Object> $this$mapKeyToAnalyticsString) {
        Intrinsics.checkNotNullParameter($this$mapKeyToAnalyticsString, "$this$mapKeyToAnalyticsString");
        // LinkedHashMap keeps the source map's iteration order in the result.
        Map map = new LinkedHashMap<>();
        for (Map.Entry entry : $this$mapKeyToAnalyticsString.entrySet()) {
            map.put(new AnalyticsKey.IntKey(((Number) entry.getKey()).intValue()), entry.getValue());
        }
        return map;
    }

    public static final Map<AnalyticsKey, Object> mapStringKeyMapToAnalyticsStringKeyMap(Map<String, ? extends Object> $this$mapKeyToAnalyticsString) {
        Intrinsics.checkNotNullParameter($this$mapKeyToAnalyticsString, "$this$mapKeyToAnalyticsString");
        Map map = new LinkedHashMap<>();
        for (Map.Entry entry : $this$mapKeyToAnalyticsString.entrySet()) {
            map.put(new AnalyticsKey.StringKey((String) entry.getKey()), entry.getValue());
        }
        return map;
    }

    public static final Map<String, Object> toStringMap(Map<AnalyticsKey, ? extends Object> map, StringResourceProvider stringResourceProvider,
            String defaultValue) {
        Intrinsics.checkNotNullParameter(stringResourceProvider, "stringResourceProvider");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        Map stringMap = new LinkedHashMap<>();
        // A null map yields an empty map rather than an exception. If two keys resolve to the same
        // string, the later entry overwrites the earlier one.
        if (map != null) {
            for (Map.Entry entry : map.entrySet()) {
                stringMap.put(AnalyticsKeyResolver.getString((AnalyticsKey) entry.getKey(), stringResourceProvider, defaultValue), entry.getValue());
            }
        }
        return stringMap;
    }
}
