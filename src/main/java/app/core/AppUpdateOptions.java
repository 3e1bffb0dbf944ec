package app.core;

import androidx.annotation.NonNull;

/** Wrapper class for app update options. */
public abstract class AppUpdateOptions {
    public abstract boolean allowAssetPackDeletion();

    public abstract int appUpdateType();

    @NonNull
    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return newBuilder(appUpdateType).build();
    }

    @NonNull
    public static Builder newBuilder(int appUpdateType) {
        // Asset pack deletion starts false. The update type is not range-checked here.
        AppUpdateOptionsBuilder builder = new AppUpdateOptionsBuilder();
        builder.setAppUpdateType(appUpdateType);
        builder.setAllowAssetPackDeletion(false);
        return builder;
    }

    /** Builder class for {@link AppUpdateOptions}. */
    public abstract static class Builder {
        @NonNull
        public abstract Builder setAppUpdateType(int value);

        /**
         * Sets whether asset pack files can be deleted. Default is no asset pack file deletion.
         */
        @NonNull
        public abstract Builder setAllowAssetPackDeletion(boolean allowAssetPackDeletion);

        @NonNull
        public abstract AppUpdateOptions build();
    }
}
