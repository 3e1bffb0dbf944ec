/*
 * Names the settings texts for language, night mode, font, sound, passkey, security and sign out
 * as public static int identifiers that are not final.
 */
package cab.snapp.driver.settings;

public final class R$string {
    public static int arabic_language = 0x7f1400a5;
    public static int change_language = 0x7f140126;
    public static int language = 0x7f1403dd;
    public static int night_mode = 0x7f14049d;
    public static int notifications_and_sounds = 0x7f1404b2;
    public static int settings = 0x7f140585;
    public static int settings_font_action = 0x7f140586;
    public static int settings_font_description = 0x7f140587;
    public static int settings_font_title = 0x7f140588;
    /**
     * Night mode has three state labels, auto, off and on, plus a description that exists only for
     * auto.
     */
    public static int settings_night_mode_auto = 0x7f140589;
    public static int settings_night_mode_auto_description = 0x7f14058a;
    public static int settings_night_mode_off = 0x7f14058b;
    public static int settings_night_mode_on = 0x7f14058c;
    public static int settings_passkey_action = 0x7f14058d;
    public static int settings_security_title = 0x7f14058e;
    /**
     * Sign out uses four separate entries here, each with its own number.
     */
    public static int settings_signout = 0x7f14058f;
    public static int settings_signout_cancel = 0x7f140590;
    public static int settings_signout_description = 0x7f140591;
    public static int settings_signout_of_your_account = 0x7f140592;
    public static int settings_sound = 0x7f140593;

    private R$string() {}
}
