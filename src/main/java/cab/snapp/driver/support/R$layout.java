package cab.snapp.driver.support;

/**
 * Holds one layout identifier; the views of its row are named in this package's id class.
 */
public final class R$layout {
    public static int item_support_ticket = 0x7f0d00d7;

    private R$layout() {}
}
