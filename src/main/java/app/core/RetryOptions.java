/*
 * Mutable holder for a retry's target storage location, location mode and interval. The
 * no-argument constructor starts at PRIMARY with PRIMARY_ONLY. The RetryContext constructor copies
 * the next location and the mode from the context. Both constructors keep the 3000 interval from
 * the field initializer.
 */
package app.core;

import com.microsoft.azure.storage.LocationMode;
import com.microsoft.azure.storage.StorageLocation;

import java.util.TimeZone;

public final class RetryOptions {
    public int retryInterval = 3000;
    public StorageLocation targetLocation;
    public LocationMode updatedLocationMode;

    public RetryOptions() {
        this.targetLocation = StorageLocation.PRIMARY;
        this.updatedLocationMode = LocationMode.PRIMARY_ONLY;
    }

    public int getRetryInterval() {
        return this.retryInterval;
    }

    public final StorageLocation getTargetLocation() {
        return this.targetLocation;
    }

    public LocationMode getUpdatedLocationMode() {
        return this.updatedLocationMode;
    }

    public void setRetryInterval(int interval) {
        // Non-positive intervals are stored as 0, so -5 becomes 0 while 250 is kept.
        if (interval <= 0) {
            interval = 0;
        }
        this.retryInterval = interval;
    }

    public void setTargetLocation(StorageLocation location) {
        this.targetLocation = location;
    }

    public void setUpdatedLocationMode(LocationMode mode) {
        this.updatedLocationMode = mode;
    }

    @Override // java.lang.Object
    public String toString() {
        TimeZone zone = Utility.GMT_ZONE;
        // Example: the defaults print as (PRIMARY,3000).
        return "(" + this.targetLocation + "," + this.retryInterval + ")";
    }

    public RetryOptions(RetryContext retryContext) {
        Utility.assertNotNull("retryContext", retryContext);
        StorageLocation storageLocation = retryContext.getNextLocation();
        setTargetLocation(storageLocation);
        setUpdatedLocationMode(retryContext.getLocationMode());
    }
}
