package cab.snapp.driver.profile;

/**
 * Layout resource ids. The private constructor blocks instances; every field is read statically.
 */
public final class R$layout {
    public static int item_user_info_divider = 2131558616;
    public static int item_user_info_header = 2131558617;
    public static int item_user_info_ltr_text = 2131558618;
    public static int item_user_info_plate_number = 2131558619;
    public static int item_user_info_presenter_title_text = 2131558620;
    public static int item_user_info_simple_text = 2131558621;
    public static int view_document_uploader = 2131558788;

    private R$layout() {
    }
}
