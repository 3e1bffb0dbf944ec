/*
 * Layer over the injected profile repository for vehicle info. It fetches and exposes the
 * edit-vehicle entity and the profile config, uploads vehicle images, and turns a flat string map
 * into an edit request. Every method goes through getProfileRepository, so the repository must be
 * set by injection or by the setter first.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.driver.models.dataAccessLayer.entities.EditVehicleInfoEntity;
import cab.snapp.driver.models.dataAccessLayer.entities.EditVehicleInfoRequest;
import cab.snapp.driver.models.dataAccessLayer.entities.PlateNumberRequest;
import cab.snapp.driver.models.dataAccessLayer.entities.ProfileConfigEntity;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.StateFlow;

@StabilityInferred(parameters = 0)
public final class VehicleInfoManager extends DataSourceHolder {
    public static final int $stable = 8;
    @Inject
    public ProfileRepository profileRepository;

    @Inject
    public VehicleInfoManager() {
    }

    public final Object fetchEditVehicleInfo(Continuation<? super EditVehicleInfoEntity> continuation) {
        return getProfileRepository().fetchEditVehicleInfo(continuation);
    }

    public final StateFlow<EditVehicleInfoEntity> getEditVehicleInfo() {
        return getProfileRepository().getEditVehicleInfo();
    }

    public final Object getProfileConfig(Continuation<? super StateFlow<ProfileConfigEntity>> continuation) {
        return getProfileRepository().getProfileConfig(continuation);
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is still null, so callers never
     * receive a null repository.
     */
    public final ProfileRepository getProfileRepository() {
        ProfileRepository profileRepository = this.profileRepository;
        if (profileRepository != null) {
            return profileRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("profileRepository");
        return null;
    }

    /**
     * Rejects null with an exception, so the field cannot be returned to its unset state through
     * this setter.
     */
    public final void setProfileRepository(ProfileRepository profileRepository) {
        Intrinsics.checkNotNullParameter(profileRepository, "<set-?>");
        this.profileRepository = profileRepository;
    }

    /**
     * Returns COROUTINE_SUSPENDED while the repository call is suspended, and Unit once the call
     * completes.
     */
    public final Object updateVehicleInfo(Map<String, String> data, Continuation<? super Unit> continuation) {
        ProfileRepository profileRepository = getProfileRepository();
        // The VIN is passed on exactly as read, so a missing key leaves it null in the request.
        String vin = data.get("vehicle_vin");
        // Plate parts that are missing or not numeric fall back to 0
        String partA = data.get("plate_part_a");
        // Example: "12" gives 12, "12a" or a missing key gives 0, and "-3" gives -3 because
        // toIntOrNull accepts a sign.
        Integer parsedPartA = partA != null ? StringsKt.toIntOrNull(partA) : null;
        Integer plateA = Boxing.boxInt(parsedPartA != null ? parsedPartA : 0);
        String character = data.get("plate_character");
        Integer parsedCharacter = character != null ? StringsKt.toIntOrNull(character) : null;
        Integer plateCharacter = Boxing.boxInt(parsedCharacter != null ? parsedCharacter : 0);
        String partB = data.get("plate_part_b");
        Integer parsedPartB = partB != null ? StringsKt.toIntOrNull(partB) : null;
        Integer plateB = Boxing.boxInt(parsedPartB != null ? parsedPartB : 0);
        String iranId = data.get("plate_iran_id");
        Integer parsedIranId = iranId != null ? StringsKt.toIntOrNull(iranId) : null;
        Integer plateIranId = Boxing.boxInt(parsedIranId != null ? parsedIranId : 0);
        String zone = data.get("plate_zone");
        Integer parsedZone = zone != null ? StringsKt.toIntOrNull(zone) : null;
        // The zone stays a primitive int while the other plate parts are boxed, matching the
        // PlateNumberRequest constructor.
        int plateZone = parsedZone != null ? parsedZone : 0;
        PlateNumberRequest plateNumber = new PlateNumberRequest(plateA, plateCharacter, plateB, plateIranId, plateZone);
        String color = data.get("vehicle_color");
        // Unlike the plate parts, the color, model, fuel type and production year stay null when
        // their value is missing or not numeric, so the request carries null for them instead of
        // 0.
        Integer vehicleColor = color != null ? StringsKt.toIntOrNull(color) : null;
        String model = data.get("vehicle_model");
        Integer vehicleModel = model != null ? StringsKt.toIntOrNull(model) : null;
        String fuelType = data.get("vehicle_fuel_type");
        Integer vehicleFuelType = fuelType != null ? StringsKt.toIntOrNull(fuelType) : null;
        String productionYear = data.get("vehicle_production_year");
        Integer vehicleProductionYear = productionYear != null ? StringsKt.toIntOrNull(productionYear) : null;
        Object updateVehicleInfo = profileRepository.updateVehicleInfo(new EditVehicleInfoRequest(vin, plateNumber, vehicleColor, vehicleModel, vehicleFuelType, vehicleProductionYear), continuation);
        if (updateVehicleInfo == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return updateVehicleInfo;
        }
        return Unit.INSTANCE;
    }

    public final Object uploadImage(String type, File file, Continuation<? super BaseResponse> continuation) {
        // Passes the type label and the file to the repository, which produces the BaseResponse.
        return getProfileRepository().uploadVehicleImage(type, file, continuation);
    }
}
