/*
 * Names three colors used for agent answers in the support chat, split by links or text and by
 * seen state.
 */
package cab.snapp.driver.support;

public final class R$color {
    public static int ticketing_chat_agent_answer_links_seen = 0x7f0604e5;
    public static int ticketing_chat_agent_answer_links_unseen = 0x7f0604e6;
    public static int ticketing_chat_agent_answer_text_seen = 0x7f0604e7;

    private R$color() {}
}
