/*
 * Declares a key-value storage contract together with NotBuiltStorage, a placeholder for storage
 * that is not built yet. Every placeholder method except isBuilt calls throwNotBuilt, which throws
 * IllegalStateException, so the return values after that call are never reached.
 */
package app.core;

public interface HawkStorage {

    final class NotBuiltStorage implements HawkStorage {
        public static void throwNotBuilt() {
            throw new IllegalStateException("Hawk is not built. Please call build() and wait the initialisation finishes.");
        }

        @Override
        public boolean contains(String key) {
            throwNotBuilt();
            return true;
        }

        @Override
        public long count() {
            throwNotBuilt();
            return 0L;
        }

        @Override
        public boolean delete(String key) {
            throwNotBuilt();
            return true;
        }

        @Override
        public boolean deleteAll() {
            throwNotBuilt();
            return true;
        }

        @Override
        public void destroy() {
            throwNotBuilt();
        }

        @Override
        public <T> T get(String key) {
            throwNotBuilt();
            return null;
        }

        @Override
        public boolean isBuilt() {
            // This is the only placeholder member that does not throw, so callers can check
            // readiness without an exception.
            return false;
        }

        @Override
        public <T> boolean put(String key, T value) {
            throwNotBuilt();
            return true;
        }

        @Override
        public <T> T get(String key, T defaultValue) {
            throwNotBuilt();
            return null;
        }
    }

    boolean contains(String key);

    long count();

    boolean delete(String key);

    boolean deleteAll();

    void destroy();

    <T> T get(String key);

    <T> T get(String key, T defaultValue);

    boolean isBuilt();

    <T> boolean put(String key, T value);
}
