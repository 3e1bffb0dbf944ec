/*
 * Keeps the latest event-manager config in a BehaviorRelay and derives MQTT topics from it. The
 * constructor subscribes the relay to the config manager's producer. Topic getters read the
 * relay's current value and walk mqtt, then channels, then the topic, returning null when any link
 * is missing. save writes the current value back, or deletes it when there is none, and release
 * disposes the subscription. The client id and connection config are computed lazily on first
 * access; configJson and inRide are plain mutable fields.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.call.units.call.model.local.HeliographTopicEntity;
import cab.snapp.driver.ride.models.exceptions.HostEmptyException;
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@StabilityInferred(parameters = 0)
public final class MqttConfigStore implements ManagedStore {
    /**
     * Deprecated preference key kept as a public constant; this class does not read it.
     */
    @Deprecated
    public static final String CLIENT_ID_PREF_KEY = "CLIENT_ID_PREF_KEY";
    /**
     * Assigned 8 in the static initializer.
     */
    public static final int $stable;
    public String configJson;
    public boolean inRide;
    public final ConfigManagerApi configManagerApi;
    public final ProfileRepository profileRepository;
    public final SharedPreferencesManager sharedPreferencesManager;
    public final BehaviorRelay<EventManagerEntity> eventManagerEntity;
    public Disposable configSubscription;
    public final Lazy clientId;
    public final Lazy mqttConnectionConfig;

    static {
        new Companion(null);
        $stable = 8;
    }

    public MqttConfigStore(ConfigManagerApi configManagerApi, ProfileRepository profileRepository, SharedPreferencesManager sharedPreferencesManager) {
        Intrinsics.checkNotNullParameter(configManagerApi, "configManagerApi");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(sharedPreferencesManager, "sharedPreferencesManager");
        this.configManagerApi = configManagerApi;
        this.profileRepository = profileRepository;
        this.sharedPreferencesManager = sharedPreferencesManager;
        BehaviorRelay<EventManagerEntity> create = BehaviorRelay.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        this.eventManagerEntity = create;
        // Every emission is pushed into the relay, so getValue() yields the newest config, or null
        // before the first emission.
        Observable<EventManagerEntity> producer = configManagerApi.getProducer(Reflection.getOrCreateKotlinClass(EventManagerEntity.class), EventManagerEntity::new);
        // The subscription is kept so release() can dispose it.
        this.configSubscription = producer.subscribe(create::accept);
        // index 0 yields the client id, index 1 the MQTT connection config
        this.clientId = LazyKt.lazy(new MqttConfigStoreLazyInit(this, 0));
        this.mqttConnectionConfig = LazyKt.lazy(new MqttConfigStoreLazyInit(this, 1));
    }

    /**
     * Logs two entries at ERROR level. First comes the stored config JSON, or the text "Config is
     * null" when none was set. Then comes a non-fatal HostEmptyException whose message gets "
     * Config issue" appended; for example, "Host" becomes "Host Config issue".
     */
    public final void logConfigIssue(String message) {
        CrashReporter providerCrashlytics = CrashlyticsDelegate.getProviderCrashlytics();
        CrashlyticsLevel level = CrashlyticsLevel.ERROR;
        String json = this.configJson;
        providerCrashlytics.logExceptionMessage(level,
                new CrashlyticsLog(MapsKt.mapOf(TuplesKt.to("errorLog", json == null ? "Config is null" : json)), null));
        CrashlyticsDelegate.getProviderCrashlytics().logNonFatalException(level, new HostEmptyException(message.concat(" Config issue")));
    }

    /**
     * True only when a config has arrived and its mqtt section is non-null; the channels are not
     * inspected.
     */
    public final boolean getAddEMQ() {
        EventManagerEntity value = this.eventManagerEntity.getValue();
        return (value != null ? value.getMqtt() : null) != null;
    }

    /**
     * The first call triggers the lazy initializer with index 0.
     */
    public final String getClientId() {
        return (String) this.clientId.getValue();
    }

    public final String getConfigJson() {
        return this.configJson;
    }

    public final BehaviorRelay<EventManagerEntity> getEventManagerEntity() {
        return this.eventManagerEntity;
    }

    /**
     * Builds a fresh MqttTopic from the events topic's interval, name and QoS on every call. It
     * returns null if there is no config yet or any level in the chain is null.
     */
    public final MqttTopic getEventsTopic() {
        EventManagerEntity value = this.eventManagerEntity.getValue();
        if (value != null) {
            EmqConnectionResponse mqtt = value.getMqtt();
            if (mqtt != null) {
                EmqChannels channels = mqtt.getChannels();
                if (channels != null) {
                    MqttTopicConfig events = channels.getEvents();
                    if (events != null) {
                        return new MqttTopic(events.getInterval(), events.getName(), events.getQos());
                    }
                }
            }
        }
        return null;
    }

    /**
     * The two names are read independently, and either may be null. A HeliographTopicEntity is always
     * returned. The subject is read twice, so an update landing in between can mix two configs.
     */
    public final HeliographTopicEntity getHeliograghTopic() {
        BehaviorRelay<EventManagerEntity> entitySubject = this.eventManagerEntity;
        EventManagerEntity value = entitySubject.getValue();
        String generalName = null;
        EmqConnectionResponse mqtt;
        EmqChannels channels;
        MqttTopicConfig heliographReceiveTopic;
        String receiveName;
        if (value != null && (mqtt = value.getMqtt()) != null && (channels = mqtt.getChannels()) != null
                && (heliographReceiveTopic = channels.getHeliographReceiveTopic()) != null) {
            receiveName = heliographReceiveTopic.getName();
        } else {
            receiveName = null;
        }
        EventManagerEntity value1 = entitySubject.getValue();
        if (value1 != null) {
            EmqConnectionResponse mqtt1 = value1.getMqtt();
            if (mqtt1 != null) {
                EmqChannels channels1 = mqtt1.getChannels();
                if (channels1 != null) {
                    MqttTopicConfig heliographGeneralTopic = channels1.getHeliographGeneralTopic();
                    if (heliographGeneralTopic != null) {
                        generalName = heliographGeneralTopic.getName();
                    }
                }
            }
        }
        return new HeliographTopicEntity(receiveName, generalName);
    }

    /**
     * Same walk as getEventsTopic but for the location channel; callers must handle null.
     */
    public final MqttTopic getLocationTopic() {
        EventManagerEntity value = this.eventManagerEntity.getValue();
        if (value != null) {
            EmqConnectionResponse mqtt = value.getMqtt();
            if (mqtt != null) {
                EmqChannels channels = mqtt.getChannels();
                if (channels != null) {
                    MqttTopicConfig location = channels.getLocation();
                    if (location != null) {
                        return new MqttTopic(location.getInterval(), location.getName(), location.getQos());
                    }
                }
            }
        }
        return null;
    }

    /**
     * The first call triggers the lazy initializer with index 1.
     */
    public final MqttConnection.ConnectionConfig getMqttConnectionConfig() {
        return (MqttConnection.ConnectionConfig) this.mqttConnectionConfig.getValue();
    }

    public final boolean isInRide() {
        return this.inRide;
    }

    /**
     * The null check and reset make repeated calls no-ops. After release the relay stops receiving
     * updates but keeps its last value.
     */
    @Override
    public void release() {
        Disposable subscription = this.configSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        this.configSubscription = null;
    }

    /**
     * Persists whatever the relay currently holds; with nothing received yet, the stored entity is
     * deleted instead of updated.
     */
    @Override
    public void save() {
        EventManagerEntity value = this.eventManagerEntity.getValue();
        ConfigManagerApi api = this.configManagerApi;
        if (value == null) {
            api.delete(Reflection.getOrCreateKotlinClass(EventManagerEntity.class));
        } else {
            api.update(value);
        }
    }

    /**
     * logConfigIssue reads this value, so set it before logging to include the raw config.
     */
    public final void setConfigJson(String configJson) {
        this.configJson = configJson;
    }

    public final void setInRide(boolean inRide) {
        this.inRide = inRide;
    }

    /**
     * Holds no members; one instance is created in the static initializer and discarded.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
