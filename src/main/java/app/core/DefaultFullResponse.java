/*
 * Pairs a content buffer, held by BaseHttpContent, with a map of trailing headers. copy, duplicate
 * and retainedDuplicate each derive a buffer from the current content and pass it to replace.
 * replace builds the new object around that buffer and the result of copy() on the current
 * trailers. retain and touch forward to the base class and return this for chaining.
 */
package app.core;

import io.netty.util.internal.ObjectUtil;
import java.util.Map;

public final class DefaultFullResponse extends BaseHttpContent implements TrailingContent {
    private final HeaderMap trailingHeaders;

    public DefaultFullResponse() {
        this(Buffers.buffer(0));
    }

    private void appendHeaders(StringBuilder sb) {
        for (Map.Entry<String, String> e : trailingHeaders()) {
            sb.append(e.getKey()).append(": ").append(e.getValue()).append(TextUtil.NEWLINE);
        }
    }

    public String toString() {
        StringBuilder buf = new StringBuilder(super.toString());
        buf.append(TextUtil.NEWLINE);
        appendHeaders(buf);
        // Drops the last newline: the one written by appendHeaders, or the one appended above when
        // there are no trailers.
        buf.setLength(buf.length() - TextUtil.NEWLINE.length());
        return buf.toString();
    }

    public HeaderMap trailingHeaders() {
        return this.trailingHeaders;
    }

    public DefaultFullResponse(ByteBuf content) {
        this(content, HeadersFactories.trailersFactory());
    }

    @Deprecated
    public DefaultFullResponse(ByteBuf content, boolean validateHeaders) {
        this(content, HeadersFactories.trailersFactory().withValidation(validateHeaders));
    }

    public TrailingContent copy() {
        return replace(content().copy());
    }

    public TrailingContent duplicate() {
        return replace(content().duplicate());
    }

    public TrailingContent replace(ByteBuf content) {
        return new DefaultFullResponse(content, trailingHeaders().copy());
    }

    public TrailingContent retainedDuplicate() {
        return replace(content().retainedDuplicate());
    }

    /**
     * Each object built this way gets a fresh map from the factory.
     */
    public DefaultFullResponse(ByteBuf content, HeadersFactory trailersFactory) {
        super(content);
        this.trailingHeaders = trailersFactory.newHeaders();
    }

    public TrailingContent touch(Object hint) {
        super.touch(hint);
        return this;
    }

    /**
     * Uses the given map as is and rejects null; replace relies on this to hand over the copied
     * trailers.
     */
    public DefaultFullResponse(ByteBuf content, HeaderMap trailingHeaders2) {
        super(content);
        this.trailingHeaders = ObjectUtil.checkNotNull(trailingHeaders2, "trailingHeaders");
    }

    public TrailingContent retain(int increment) {
        super.retain(increment);
        return this;
    }

    public TrailingContent retain() {
        super.retain();
        return this;
    }

    public TrailingContent touch() {
        super.touch();
        return this;
    }
}
