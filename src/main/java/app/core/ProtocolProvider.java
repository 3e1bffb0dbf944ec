/*
 * Exposes a non-null list of protocol name strings.
 */
package app.core;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ProtocolProvider {
    @NotNull
    List<String> protocols();
}
