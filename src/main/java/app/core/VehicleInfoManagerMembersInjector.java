package app.core;

/** Sets the profile repository of the car-specs form's data provider. */
public final class VehicleInfoManagerMembersInjector {
    private VehicleInfoManagerMembersInjector() {
    }

    public static void injectProfileRepository(VehicleInfoManager instance, ProfileRepository profileRepository) {
        instance.profileRepository = profileRepository;
    }
}
