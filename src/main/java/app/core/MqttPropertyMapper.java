/*
 * Applies one fixed setter of a connect builder, so that setter can be passed wherever a
 * java.util.function.Function is expected.
 */
package app.core;

import java.util.function.Function;

/**
 * Passes its argument to one of the connect builder's setters, chosen by {@link #selector}.
 */
public final class MqttPropertyMapper implements Function {
    public final int selector;
    public final ConnectBuilder builder;

    public MqttPropertyMapper(ConnectBuilder builder, int selector) {
        this.selector = selector;
        this.builder = builder;
    }

    @Override
    public final Object apply(Object obj) {
        // Selector 0 sets restrictions, 1 the will message, 2 simple auth, and any other value
        // user properties. An argument of the wrong type throws ClassCastException.
        switch (this.selector) {
            case 0:
                return this.builder.restrictions((ConnectRestrictions) obj);
            case 1:
                return this.builder.willPublish((WillPublish) obj);
            case 2:
                return this.builder.simpleAuth((SimpleAuthImpl) obj);
            default:
                return this.builder.userProperties((UserPropertiesImpl) obj);
        }
    }
}
