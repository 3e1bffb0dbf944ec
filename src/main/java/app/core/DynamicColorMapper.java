/*
 * Resolves one fixed color from a DynamicScheme. The index chosen at construction picks which
 * MaterialDynamicColors method apply() calls with the scheme it receives. One mapper can be
 * applied to many schemes, and it calls the same method for each of them.
 */
package app.core;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper implements Function {
    // Selects which dynamic color apply() resolves
    public final int colorIndex;

    /**
     * Any int is accepted, since no range check is made here.
     */
    public DynamicColorMapper(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    @Override
    public final Object apply(Object schemeObject) {
        // Throws ClassCastException when given anything other than a DynamicScheme.
        DynamicScheme dynamicScheme = (DynamicScheme) schemeObject;
        // Indices 0 to 28 each select their own method, and every other value, whether negative or
        // 29 and up, falls to the default. For example, 5 calls q, while 29 and -1 both call J0.
        // Renumbering or inserting a case changes what existing indices return, so any stored
        // indices must be kept in step.
        switch (this.colorIndex) {
            case 0:
                return MaterialDynamicColors.I1(dynamicScheme);
            case 1:
                return MaterialDynamicColors.y1(dynamicScheme);
            case 2:
                return MaterialDynamicColors.R0(dynamicScheme);
            case 3:
                return MaterialDynamicColors.D0(dynamicScheme);
            case 4:
                return MaterialDynamicColors.i1(dynamicScheme);
            case 5:
                return MaterialDynamicColors.q(dynamicScheme);
            case 6:
                return MaterialDynamicColors.z(dynamicScheme);
            case 7:
                return MaterialDynamicColors.M1(dynamicScheme);
            case 8:
                return MaterialDynamicColors.o1(dynamicScheme);
            case 9:
                return MaterialDynamicColors.l1(dynamicScheme);
            case 10:
                return MaterialDynamicColors.M0(dynamicScheme);
            case 11:
                return MaterialDynamicColors.j1(dynamicScheme);
            case 12:
                return MaterialDynamicColors.k1(dynamicScheme);
            case 13:
                return MaterialDynamicColors.A(dynamicScheme);
            case 14:
                return MaterialDynamicColors.I0(dynamicScheme);
            case 15:
                return MaterialDynamicColors.N0(dynamicScheme);
            case 16:
                return MaterialDynamicColors.U0(dynamicScheme);
            case 17:
                return MaterialDynamicColors.T(dynamicScheme);
            case 18:
                return MaterialDynamicColors.U1(dynamicScheme);
            case 19:
                return MaterialDynamicColors.W(dynamicScheme);
            case 20:
                return MaterialDynamicColors.r(dynamicScheme);
            case 21:
                return MaterialDynamicColors.D1(dynamicScheme);
            case 22:
                return MaterialDynamicColors.d0(dynamicScheme);
            case 23:
                return MaterialDynamicColors.k0(dynamicScheme);
            case 24:
                return MaterialDynamicColors.u0(dynamicScheme);
            case 25:
                return MaterialDynamicColors.O(dynamicScheme);
            case 26:
                return MaterialDynamicColors.x0(dynamicScheme);
            case 27:
                return MaterialDynamicColors.q0(dynamicScheme);
            case 28:
                return MaterialDynamicColors.b1(dynamicScheme);
            default:
                // Out-of-range indices also land here, so adding a case 29 would change the result
                // for mappers already built with 29.
                return MaterialDynamicColors.J0(dynamicScheme);
        }
    }
}
