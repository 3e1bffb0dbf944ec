/*
 * Shares three Boolean values as observable holders that callers subscribe to and push into
 * directly, because the class has no setters. Each getter returns the same instance on every call,
 * so all callers see one state.
 */
package app.core;

import com.jakewharton.rxrelay2.BehaviorRelay;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FeatureToggles {

    public final BehaviorRelay<Boolean> banFakeLocationEnable;
    public final MutableStateFlow<Boolean> shouldCallRefreshTokenMqttUnauthorized;
    public final BehaviorRelay<Boolean> sendParallelLocationEnabled;

    public FeatureToggles() {
        // BehaviorRelay.create() starts empty, so subscribers get nothing until the first accept;
        // after that, each new subscriber at once gets the latest value.
        BehaviorRelay<Boolean> banFakeLocationEnable = BehaviorRelay.create();
        Intrinsics.checkNotNullExpressionValue(banFakeLocationEnable, "create(...)");
        this.banFakeLocationEnable = banFakeLocationEnable;
        BehaviorRelay<Boolean> sendParallelLocationEnabled = BehaviorRelay.create();
        Intrinsics.checkNotNullExpressionValue(sendParallelLocationEnabled, "create(...)");
        this.sendParallelLocationEnabled = sendParallelLocationEnabled;
        // Unlike the relays, this StateFlow always holds a value, starting at false, so readers
        // never wait for a first emission.
        this.shouldCallRefreshTokenMqttUnauthorized = StateFlowKt.MutableStateFlow((Boolean.FALSE));
    }

    public final BehaviorRelay<Boolean> getBanFakeLocationEnable() {
        return banFakeLocationEnable;
    }

    public final MutableStateFlow<Boolean> getShouldCallRefreshTokenMqttUnauthorized() {
        return shouldCallRefreshTokenMqttUnauthorized;
    }

    public final BehaviorRelay<Boolean> isSendParallelLocationEnabled() {
        return sendParallelLocationEnabled;
    }
}
