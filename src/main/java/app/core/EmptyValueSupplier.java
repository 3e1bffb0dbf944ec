package app.core;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.function.Supplier;

/**
 * Supplies an empty value; {@code kind} selects which kind of value is created.
 */
public final class EmptyValueSupplier implements Supplier {
    public final int kind;

    public EmptyValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // kinds 0, 1 and 2 give empty property, element and entry lists. Any other kind falls
        // through to Utf8Old.a().
        switch (kind) {
            case 0:
                return PropertyList.empty();
            case 1:
                return ElementList.empty();
            case 2:
                return EntryList.empty();
            default:
                return Utf8Old.a();
        }
    }
}
