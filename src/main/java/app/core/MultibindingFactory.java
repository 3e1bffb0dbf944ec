/*
 * Builds a set multibinding holding a new empty anonymous MultibindingEntry, keyed by
 * MultibindingEntry's class.
 */
package app.core;

public final class MultibindingFactory {
    private MultibindingFactory() {
    }

    public static Multibinding<?> create() {
        return Multibinding.intoSet(new MultibindingEntry() {
        }, MultibindingEntry.class);
    }
}
