/*
 * Declares one method that chooses the cipher suites to use from three input collections.
 */
package app.core;

import java.util.List;
import java.util.Set;

public interface CipherSuiteFilter {
    String[] filterCipherSuites(Iterable<String> ciphers, List<String> defaultCiphers, Set<String> supportedCiphers);
}
