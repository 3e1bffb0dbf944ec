/*
 * Holds int identifiers for view ids named as numbered horizontal, vertical and view series.
 */
package cab.snapp.driver.ridehistory;

public final class R$id {
    public static int horizontal1 = 0x7f0a02e6;
    public static int horizontal2 = 0x7f0a02e7;
    public static int horizontal3 = 0x7f0a02e8;
    public static int horizontal4 = 0x7f0a02e9;
    public static int vertical1 = 0x7f0a0625;
    /**
     * Fields are in name order, not numeric order, so vertical10 sits between vertical1 and
     * vertical2 and takes the number right after vertical1; code must look these ids up by name,
     * never by counting fields.
     */
    public static int vertical10 = 0x7f0a0626;
    public static int vertical2 = 0x7f0a0627;
    public static int vertical3 = 0x7f0a0628;
    public static int vertical4 = 0x7f0a0629;
    public static int vertical5 = 0x7f0a062a;
    public static int vertical6 = 0x7f0a062b;
    public static int vertical7 = 0x7f0a062c;
    public static int vertical8 = 0x7f0a062d;
    public static int vertical9 = 0x7f0a062e;
    public static int view1 = 0x7f0a0631;
    public static int view2 = 0x7f0a0632;
    public static int view3 = 0x7f0a0633;
    public static int view4 = 0x7f0a0634;
    public static int view5 = 0x7f0a0635;
    public static int view6 = 0x7f0a0636;

    private R$id() {}
}
