/*
 * Holds one mutable int. It is built from a given value or from the config store, changed through
 * the setter, and written back by store; the two checks each compare it with a single enum value.
 */
package cab.snapp.driver.models.dataAccessLayer.entities.status;

import app.core.ConfigEntity;
import app.core.ConfigStoreApi;
import cab.snapp.driver.models.dataAccessLayer.entities.DriverStatusEnum;

/**
 * The driver's availability, a {@link DriverStatusEnum} value, from the config key "status".
 */
public final class StatusEntity implements ConfigEntity {
    public static final String STATUS = "status";

    private int driverCurrentStatus;

    public StatusEntity(int driverCurrentStatus) {
        this.driverCurrentStatus = driverCurrentStatus;
    }

    public StatusEntity(ConfigStoreApi configStoreApi) {
        // The null default lets a missing key be told apart from any stored int, so nothing stored
        // gives UNAVAILABLE rather than zero.
        Integer stored = configStoreApi.readInt(STATUS, null);
        this.driverCurrentStatus = stored != null ? stored : DriverStatusEnum.UNAVAILABLE.getValue();
    }

    public int getDriverCurrentStatus() {
        return driverCurrentStatus;
    }

    public void setDriverCurrentStatus(int driverCurrentStatus) {
        this.driverCurrentStatus = driverCurrentStatus;
    }

    /**
     * Any other value, including one that no enum constant uses, is neither available nor waiting.
     */
    public boolean isAvailable() {
        return driverCurrentStatus == DriverStatusEnum.AVAILABLE.getValue();
    }

    public boolean isWaiting() {
        return driverCurrentStatus == DriverStatusEnum.WAITING.getValue();
    }

    @Override
    public void store(ConfigStoreApi configStoreApi) {
        configStoreApi.write(STATUS, driverCurrentStatus);
    }
}
