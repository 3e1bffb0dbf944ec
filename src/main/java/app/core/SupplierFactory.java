/*
 * Returns a new mutable object each time get is called. The kind code fixed at construction
 * selects the object's type. Callers therefore get an object that is not shared with other calls,
 * so a supplier can be reused across containers.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class SupplierFactory implements ValueSupplier {
    /**
     * Selects the object type that get returns. Codes other than 0 to 21 fall through to the
     * default case.
     */
    public final int kind;

    public SupplierFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {

        // Several codes give the same shape: 2, 10, 21 and every unlisted code give a long[2]; 13
        // and 15 give a double[4]; 6 and 16 give a double[3]. For example,
        // SupplierFactory(9).get() returns a new empty StringBuilder on every call.
        switch (this.kind) {
            case 0:
                return new HashMap<>();
            case 1:
                return new ConcurrentHashMap<>();
            case 2:
                return new long[2];
            case 3:
                return new app.core.YT();
            case 4:
                return new o.bz0();
            case 5:
                return new app.core.ZH0();
            case 6:
                return new double[3];
            case 7:
                return new long[1];
            case 8:
                return new int[1];
            case 9:
                return new StringBuilder();
            case 10:
                return new long[2];
            case 11:
                return new ArrayList<>();
            case 12:
                return new HashSet<>();
            case 13:
                return new double[4];
            case 14:
                return new LinkedHashSet<>();
            case 15:
                return new double[4];
            case 16:
                return new double[3];
            case 17:
                return new java9.util.stream.g.b.d<>();
            case 18:
                return new java9.util.stream.g.b.b_2();
            case 19:
                return new java9.util.stream.g.b.c();
            case 20:
                return new java9.util.stream.g.b.a();
            case 21:
                return new long[2];
            default:
                return new long[2];
        }

    }
}
