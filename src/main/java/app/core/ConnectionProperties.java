/*
 * Immutable per-connection limits and flags, handed to decoders such as PacketIdentifierDecoder.
 * The constructor turns a topic alias count into an alias table and fixes the three direct-buffer
 * flags; the getters only expose the public final fields.
 */
package app.core;

public final class ConnectionProperties {

    public final int maximumPacketSize;

    public final TopicAlias[] topicAliasMapping;

    public final boolean problemInformationRequested;

    public final boolean responseInformationRequested;

    public final boolean validatePayloadFormat;

    public final boolean useDirectBufferPayload;

    public final boolean useDirectBufferAuth;

    public final boolean useDirectBufferCorrelationData;

    public ConnectionProperties(
            final int maximumPacketSize,
            final int topicAliasMaximum,
            final boolean problemInformationRequested,
            final boolean responseInformationRequested,
            final boolean validatePayloadFormat) {

        this.maximumPacketSize = maximumPacketSize;
        // A maximum of 0 yields null rather than an empty array, so callers must null-check the
        // mapping; e.g. topicAliasMaximum 10 gives a 10-slot array whose slots all start null, and
        // a negative count makes the allocation throw NegativeArraySizeException.
        this.topicAliasMapping = (topicAliasMaximum == 0) ? null : new TopicAlias[topicAliasMaximum];
        this.problemInformationRequested = problemInformationRequested;
        this.responseInformationRequested = responseInformationRequested;
        this.validatePayloadFormat = validatePayloadFormat;
        // None of the direct-buffer flags is a constructor argument, so every instance reports
        // false for all three.
        this.useDirectBufferPayload = false;
        this.useDirectBufferAuth = false;
        this.useDirectBufferCorrelationData = false;
    }

    public int getMaximumPacketSize() {
        return maximumPacketSize;
    }

    /**
     * The array itself is returned, so writes through it change this instance's alias table.
     */
    public TopicAlias[] getTopicAliasMapping() {
        return topicAliasMapping;
    }

    public boolean isProblemInformationRequested() {
        return problemInformationRequested;
    }

    public boolean isResponseInformationRequested() {
        return responseInformationRequested;
    }

    public boolean validatePayloadFormat() {
        return validatePayloadFormat;
    }

    public boolean useDirectBufferPayload() {
        return useDirectBufferPayload;
    }

    public boolean useDirectBufferAuth() {
        return useDirectBufferAuth;
    }

    public boolean useDirectBufferCorrelationData() {
        return useDirectBufferCorrelationData;
    }

}
