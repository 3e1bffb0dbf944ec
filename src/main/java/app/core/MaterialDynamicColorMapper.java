/*
 * Adapts one of thirty MaterialDynamicColors accessors to java.util.function.Function, so a color
 * can be looked up by applying the mapper to a DynamicScheme. The selector is fixed at
 * construction and picks the accessor. The same colors instance is passed to that accessor,
 * together with the scheme, on every call. Every branch passes both arguments the same way; only
 * the accessor differs.
 */
package app.core;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialDynamicColorMapper implements Function {
    /**
     * Values 0 to 28 each map to their own accessor; any other value, including negatives and 29,
     * uses the default branch.
     */
    public final int selector;
    public final MaterialDynamicColors colors;

    /**
     * colors is stored without a null check and is handed to the chosen accessor as its first
     * argument on every apply.
     */
    public MaterialDynamicColorMapper(MaterialDynamicColors colors, int selector) {
        this.selector = selector;
        this.colors = colors;
    }

    // selector picks which color function is applied to the scheme
    @Override
    public final Object apply(Object scheme) {
        switch (this.selector) {
            // Example: a mapper built with selector 0 calls Z1(colors, scheme) on every apply,
            // whichever scheme it is given.
            case 0:
                return MaterialDynamicColors.Z1(this.colors, (DynamicScheme) scheme);
            case 1:
                return MaterialDynamicColors.C(this.colors, (DynamicScheme) scheme);
            case 2:
                return MaterialDynamicColors.A1(this.colors, (DynamicScheme) scheme);
            case 3:
                return MaterialDynamicColors.Q1(this.colors, (DynamicScheme) scheme);
            case 4:
                return MaterialDynamicColors.L1(this.colors, (DynamicScheme) scheme);
            case 5:
                return MaterialDynamicColors.g1(this.colors, (DynamicScheme) scheme);
            case 6:
                return MaterialDynamicColors.i0(this.colors, (DynamicScheme) scheme);
            case 7:
                return MaterialDynamicColors.m(this.colors, (DynamicScheme) scheme);
            case 8:
                return MaterialDynamicColors.K1(this.colors, (DynamicScheme) scheme);
            case 9:
                return MaterialDynamicColors.B0(this.colors, (DynamicScheme) scheme);
            case 10:
                return MaterialDynamicColors.V0(this.colors, (DynamicScheme) scheme);
            case 11:
                return MaterialDynamicColors.D(this.colors, (DynamicScheme) scheme);
            case 12:
                return MaterialDynamicColors.B(this.colors, (DynamicScheme) scheme);
            case 13:
                return MaterialDynamicColors.o0(this.colors, (DynamicScheme) scheme);
            case 14:
                return MaterialDynamicColors.X1(this.colors, (DynamicScheme) scheme);
            case 15:
                return MaterialDynamicColors.m1(this.colors, (DynamicScheme) scheme);
            case 16:
                return MaterialDynamicColors.H0(this.colors, (DynamicScheme) scheme);
            case 17:
                return MaterialDynamicColors.y(this.colors, (DynamicScheme) scheme);
            case 18:
                return MaterialDynamicColors.z1(this.colors, (DynamicScheme) scheme);
            case 19:
                return MaterialDynamicColors.S(this.colors, (DynamicScheme) scheme);
            case 20:
                return MaterialDynamicColors.o(this.colors, (DynamicScheme) scheme);
            case 21:
                return MaterialDynamicColors.Z0(this.colors, (DynamicScheme) scheme);
            case 22:
                return MaterialDynamicColors.E1(this.colors, (DynamicScheme) scheme);
            case 23:
                return MaterialDynamicColors.Q(this.colors, (DynamicScheme) scheme);
            case 24:
                return MaterialDynamicColors.u(this.colors, (DynamicScheme) scheme);
            case 25:
                return MaterialDynamicColors.S1(this.colors, (DynamicScheme) scheme);
            case 26:
                return MaterialDynamicColors.f0(this.colors, (DynamicScheme) scheme);
            case 27:
                return MaterialDynamicColors.x(this.colors, (DynamicScheme) scheme);
            case 28:
                return MaterialDynamicColors.e1(this.colors, (DynamicScheme) scheme);
            // Selector 29 and any value outside 0 to 28 end here, so both -1 and 29 return J's
            // result.
            default:
                return MaterialDynamicColors.J(this.colors, (DynamicScheme) scheme);
        }
    }
}
