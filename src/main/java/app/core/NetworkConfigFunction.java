/*
 * Supplies header settings for groups of network APIs through two nested configuration steps. Kind
 * 0 receives a builder and hands it a new instance of this class with kind 1. Kind 1 receives the
 * path registry helper and installs eleven holders, each tying an API type, looked up as a Kotlin
 * class, to a header source and a short name. Both steps read from the shared
 * DefaultHeaderInitializer module, and both return Unit.
 */
package app.core;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * One class with two roles, chosen by kind. Kind 0 receives an AnnotationConfigBuilder, and any
 * other kind receives a PathRegistryHelper. Passing the wrong argument type fails with a
 * ClassCastException.
 */
public final class NetworkConfigFunction implements Function1 {
    // Selects which configuration step this function performs
    public final int kind;
    public final DefaultHeaderInitializer module;

    public NetworkConfigFunction(DefaultHeaderInitializer module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                AnnotationConfigBuilder builder = (AnnotationConfigBuilder) obj;
                DefaultHeaderInitializer module0 = this.module;
                // These checks throw when the module or the received argument is null, naming the
                // parameter in the message.
                Intrinsics.checkNotNullParameter(module0, "this$0");
                Intrinsics.checkNotNullParameter(builder, "$this$balyNetworkConfigModifier");
                // The nested instance is built with kind 1, so if the builder invokes it, the
                // default branch below runs against the same module.
                builder.modifyMultipleAnnotationConfig(new NetworkConfigFunction(module0, 1));
                return Unit.INSTANCE;
            default:
                PathRegistryHelper configurator = (PathRegistryHelper) obj;
                // The array size must equal the number of slots filled below, because any slot
                // left unset would be handed on as null.
                Pair[] holders = new Pair[11];
                DefaultHeaderInitializer module1 = this.module;
                Intrinsics.checkNotNullParameter(module1, "this$0");
                Intrinsics.checkNotNullParameter(configurator, "$this$modifyMultipleAnnotationConfig");
                // Two header sources are read once and reused. headerProvider is combined with
                // another header set through plus, while HeaderFactory wraps a single header set
                // on its own.
                HeaderProvider headerProvider = module1.headerProvider;
                ApiHeaders module1ApiHeaders = module1.apiHeaders;
                // The auth, mutotp and promoter groups get only the OAuth headers through
                // HeaderFactory. locations gets headerProvider plus the OAuth headers, and the
                // remaining seven groups get headerProvider plus the public headers.
                holders[0] = DefaultHeaderInitializer.createHolder(Reflection.getOrCreateKotlinClass(AuthApi.class),
                        new HeaderFactory(module1ApiHeaders.getOauthHeaders()), "auth");
                holders[1] = DefaultHeaderInitializer.createHolder(Reflection.getOrCreateKotlinClass(MutOtpApi.class),
                        new HeaderFactory(module1ApiHeaders.getOauthHeaders()), "mutotp");
                holders[2] = DefaultHeaderInitializer.createHolder(Reflection.getOrCreateKotlinClass(BaseApi.class),
                        headerProvider.plus(module1ApiHeaders.getPublicHeaders()), "baseApi");
                holders[3] = DefaultHeaderInitializer.createHolder(Reflection.getOrCreateKotlinClass(BaseApiV3.class),
                        headerProvider.plus(module1ApiHeaders.getPublicHeaders()), "baseApiV3");
                holders[4] = DefaultHeaderInitializer.createHolder(Reflection.getOrCreateKotlinClass(BaseApiV4.class),
                        headerProvider.plus(module1ApiHeaders.getPublicHeaders()), "baseApiV4");
                holders[5] = DefaultHeaderInitializer.createHolder(Reflection.getOrCreateKotlinClass(PromoterApi.class),
                        new HeaderFactory(module1ApiHeaders.getOauthHeaders()), "promoter");
                holders[6] = DefaultHeaderInitializer.createHolder(Reflection.getOrCreateKotlinClass(LocationsApi.class),
                        headerProvider.plus(module1ApiHeaders.getOauthHeaders()), "locations");
                holders[7] = DefaultHeaderInitializer.createHolder(Reflection.getOrCreateKotlinClass(AuthRequired.class),
                        headerProvider.plus(module1ApiHeaders.getPublicHeaders()), "snappApi");
                holders[8] = DefaultHeaderInitializer.createHolder(Reflection.getOrCreateKotlinClass(HeliographApi.class),
                        headerProvider.plus(module1ApiHeaders.getPublicHeaders()), "heliograph");
                holders[9] = DefaultHeaderInitializer.createHolder(Reflection.getOrCreateKotlinClass(DehkhodaApi.class),
                        headerProvider.plus(module1ApiHeaders.getPublicHeaders()), "dehkhoda");
                holders[10] = DefaultHeaderInitializer.createHolder(Reflection.getOrCreateKotlinClass(PasskeyApi.class),
                        headerProvider.plus(module1ApiHeaders.getPublicHeaders()), "passkey");
                // All holders are handed over in one call, once the array is fully filled.
                configurator.setHeaderProvider(holders);
                return Unit.INSTANCE;
        }
    }
}
