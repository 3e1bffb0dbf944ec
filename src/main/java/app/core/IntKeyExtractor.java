package app.core;

import java.util.function.ToIntFunction;

/**
 * Extracts an int key from an element; {@code kind} selects which element type is expected.
 */
public final class IntKeyExtractor implements ToIntFunction {
    public final int kind;

    public IntKeyExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object value) {
        // kind 0 reads the packet identifier of a publish flow or message. kind 1 reads an entry
        // id, and any other kind reads an entry key. An element of the wrong type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return value instanceof PublishFlow ? ((PublishFlow) value).publish.getPacketIdentifier() : ((IdentifiedMessage) value).getPacketIdentifier();
            case 1:
                return ((IdentifiedEntry) value).id;
            default:
                return ((KeyedEntry) value).key;
        }
    }
}
