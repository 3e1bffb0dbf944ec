/*
 * Gives one interceptor each for incoming and outgoing QoS 1 and QoS 2 flows. builder() always
 * returns a new InterceptorSetImpl.Builder, and extend() gives a builder from an existing set.
 */
package app.core;

/**
 * A set of interceptors.
 */
public interface InterceptorSet {

    IncomingQos1Interceptor getIncomingQos1Interceptor();
    IncomingQos2Interceptor getIncomingQos2Interceptor();
    OutgoingQos1Interceptor getOutgoingQos1Interceptor();
    OutgoingQos2Interceptor getOutgoingQos2Interceptor();

    InterceptorSetBuilder extend();

    static InterceptorSetBuilder builder() {
        return new InterceptorSetImpl.Builder();
    }
}
