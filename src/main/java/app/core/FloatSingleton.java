/*
 * Lazily creates one FloatSingleton on the first getInstance call. The synchronized method keeps
 * concurrent first calls from building two.
 */
package app.core;

public final class FloatSingleton extends ValueBase<Float> {

    public static FloatSingleton instance;

    private FloatSingleton() {
    }

    public static synchronized FloatSingleton getInstance() {
        if (instance == null) {
            instance = new FloatSingleton();
        }
        return instance;
    }
}
