package cab.snapp.driver.support;

/**
 * Names the view ids inside one support list row: its root, content, category, date, time, arrow,
 * and a container holding three badges.
 */
public final class R$id {
    public static int supportTicketBadgeContainer = 0x7f0a059e;
    public static int supportTicketItemAnsweredBadge = 0x7f0a059f;
    public static int supportTicketItemArrow = 0x7f0a05a0;
    public static int supportTicketItemCategoryTitle = 0x7f0a05a1;
    public static int supportTicketItemContent = 0x7f0a05a2;
    public static int supportTicketItemDate = 0x7f0a05a3;
    public static int supportTicketItemRootView = 0x7f0a05a4;
    public static int supportTicketItemTime = 0x7f0a05a5;
    /**
     * The unread, answered and waiting badges are three separate ids, so each can be shown or
     * hidden on its own.
     */
    public static int supportTicketItemUnreadBadge = 0x7f0a05a6;
    public static int supportTicketItemWaitingBadge = 0x7f0a05a7;

    private R$id() {}
}
