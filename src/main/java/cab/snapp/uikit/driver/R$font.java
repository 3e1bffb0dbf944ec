/*
 * Maps font resource names to int IDs under the 0x7f09 prefix; a caller passes one to a resolver
 * such as ResourcesCompat.getFont to get the Typeface.
 */
package cab.snapp.uikit.driver;

public final class R$font {
    public static int iran_sans_bold = 0x7f090005;
    public static int iran_sans_medium = 0x7f090008;
    public static int iran_sans_mobile = 0x7f090009;
    public static int iran_sans_mono_space = 0x7f09000d;
    public static int iran_sans_mono_space_wheelchair = 0x7f09000e;
    public static int iran_sans_regular = 0x7f09000f;
    public static int iransans_family = 0x7f090013;

    private R$font() {}
}
