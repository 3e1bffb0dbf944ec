/*
 * Backs the support screen with injected ticket and profile repositories and a config manager.
 * initRide subscribes to ride-config updates and keeps the latest ride id. dispose cancels that
 * subscription. The feature checks read an ABTestBean and fall back to false when none is
 * available. Call-center number and profile lookups go to the repositories.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.driver.models.dataAccessLayer.entities.TicketEntity;
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.ABTestBean;
import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

@StabilityInferred(parameters = 0)
public final class SupportViewModel extends DataSourceHolder {

    public static final int $stable = 8;

    /**
     * Dagger sets these fields, and the getters below throw if one is read before injection.
     */
    @Inject public TicketRepository ticketRepository;
    @Inject public ProfileRepository profileRepository;
    @Inject public ConfigManagerApi configManagerApi;

    /**
     * Set by initRide and cleared by dispose.
     */
    public Disposable subscription;
    /**
     * Stays null until the config producer emits its first entity.
     */
    public String rideId;

    @Inject
    public SupportViewModel() {
    }

    /**
     * Nulling the field after disposing means a second call, or a call made before initRide, does
     * nothing more.
     */
    public final void dispose() {
        Disposable disposable = subscription;
        if (disposable != null) {
            disposable.dispose();
        }
        subscription = null;
    }

    public final TicketRepository getTicketRepository() {
        TicketRepository ticketRepository = this.ticketRepository;
        if (ticketRepository != null) {
            return ticketRepository;
        }
        // throwUninitializedPropertyAccessException always throws, so this getter never returns
        // null.
        Intrinsics.throwUninitializedPropertyAccessException("ticketRepository");
        return null;
    }

    public final void setTicketRepository(TicketRepository ticketRepository) {
        Intrinsics.checkNotNullParameter(ticketRepository, "<set-?>");
        this.ticketRepository = ticketRepository;
    }

    public final ProfileRepository getProfileRepository() {
        ProfileRepository profileRepository = this.profileRepository;
        if (profileRepository != null) {
            return profileRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("profileRepository");
        return null;
    }

    public final void setProfileRepository(ProfileRepository profileRepository) {
        Intrinsics.checkNotNullParameter(profileRepository, "<set-?>");
        this.profileRepository = profileRepository;
    }

    public final ConfigManagerApi getConfigManagerApi() {
        ConfigManagerApi configManagerApi = this.configManagerApi;
        if (configManagerApi != null) {
            return configManagerApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("configManagerApi");
        return null;
    }

    public final void setConfigManagerApi(ConfigManagerApi configManagerApi) {
        Intrinsics.checkNotNullParameter(configManagerApi, "<set-?>");
        this.configManagerApi = configManagerApi;
    }

    public final String getRideId() {
        return rideId;
    }

    /**
     * The subscription is kept so that dispose can cancel it. Each emitted RideConfigEntity
     * overwrites rideId.
     */
    public final void initRide() {
        Observable<RideConfigEntity> producer = getConfigManagerApi().getProducer(Reflection.getOrCreateKotlinClass(RideConfigEntity.class), RideConfigEntity::newInstance);
        subscription = producer.subscribe(entity -> rideId = entity.getRideId());
    }

    public final boolean isSupportCallEnabled() {
        // A null entity means the flag is off. Each call reads the config afresh, and the two
        // checks below work the same way.
        ABTestBean model = getConfigManagerApi().getEntity(Reflection.getOrCreateKotlinClass(ABTestBean.class), ABTestBean::new);
        return model != null ? model.getSupportCall() : false;
    }

    public final String getCallCenterNumber() {
        // Takes the latest ticket entity from the repository and returns null when there is none.
        TicketEntity entity = ExtensionsKtKt.lastValue(getTicketRepository().getTicketEntity());
        return entity != null ? entity.getCallCenterNumber() : null;
    }

    public final boolean isSupportChatEnabled() {
        ABTestBean model = getConfigManagerApi().getEntity(Reflection.getOrCreateKotlinClass(ABTestBean.class), ABTestBean::new);
        return model != null ? model.getSupportChat() : false;
    }

    public final boolean isSupportFreshChatAi() {
        ABTestBean model = getConfigManagerApi().getEntity(Reflection.getOrCreateKotlinClass(ABTestBean.class), ABTestBean::new);
        return model != null ? model.getSupportFreshChatAi() : false;
    }

    public final ProfileEntity getProfile() {
        return getProfileRepository().getProfileEntity();
    }
}
