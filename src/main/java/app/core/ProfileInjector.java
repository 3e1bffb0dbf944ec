package app.core;

/** Sets the profile repository of the profile-edit unit's data provider. */
public final class ProfileInjector {
    private ProfileInjector() {
    }

    public static void injectProfileRepository(ProfileEditNavigation instance, ProfileRepository profileRepository) {
        instance.profileRepository = profileRepository;
    }
}
