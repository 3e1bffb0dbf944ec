package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gives the headers a request gets by default. Registered per API annotation in
 * AnnotationHeaderRegistry.
 */
public interface HeaderProvider {
    Map<String, String> defaultHeaderMap();

    /**
     * A provider giving this provider's headers and then the given ones; on a clash the given
     * value wins.
     */
    default HeaderProvider plus(Map<String, String> headers) {
        return () -> {
            Map<String, String> map = new LinkedHashMap<>();
            Map<String, String> own = defaultHeaderMap();
            if (own != null) {
                map.putAll(own);
            }
            map.putAll(headers);
            return map;
        };
    }
}
