/*
 * Lists the margin, padding, radius, shimmer and button size values this package refers to, each
 * by int identifier.
 */
package cab.snapp.driver.ridehistory;

public final class R$dimen {
    /**
     * The margin and padding entries have the same names and numbers as those in the support
     * package, so code in either package resolves a shared name to one identifier.
     */
    public static int margin_2xlarge = 0x7f070920;
    public static int margin_3xlarge = 0x7f070922;
    public static int margin_4xlarge = 0x7f070923;
    public static int margin_large = 0x7f070924;
    public static int margin_medium = 0x7f070925;
    public static int margin_shimmer = 0x7f070926;
    public static int margin_small = 0x7f070927;
    public static int margin_standard = 0x7f070929;
    public static int margin_xlarge = 0x7f07092a;
    public static int margin_xsmall = 0x7f07092b;
    public static int margin_xxsmall = 0x7f07092c;
    public static int padding_2xlarge = 0x7f070a45;
    public static int padding_2xsmall = 0x7f070a46;
    public static int padding_large = 0x7f070a47;
    public static int padding_medium = 0x7f070a48;
    public static int padding_small = 0x7f070a4a;
    public static int padding_standard = 0x7f070a4b;
    public static int padding_xlarge = 0x7f070a4c;
    public static int padding_xsmall = 0x7f070a4d;
    public static int radius_xsmall = 0x7f070a79;
    public static int rating_report_rating_size = 0x7f070a83;
    public static int shimmer_box_height = 0x7f070aa0;
    public static int shimmer_height = 0x7f070aa1;
    /**
     * Fields are public static but not final; a reassignment would change the value seen by every
     * reader of this class.
     */
    public static int snapp_button_height = 0x7f070ab9;
    public static int snapp_button_width = 0x7f070aba;

    private R$dimen() {}
}
