package app.core;

/** Build settings of this flavour. */
public final class BuildConfig {
    /** Whether the QE switcher asks for the tester's e-mail (client buddy). */
    public static final boolean CLIENT_BUDDY_ACTIVE_DEFAULT = false;

    private BuildConfig() {
    }
}
