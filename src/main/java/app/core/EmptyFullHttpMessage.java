/*
 * Models a complete HTTP message whose body is always the shared empty buffer. It keeps only
 * trailing headers and a decoder result. Reference counting is inert: refCnt is fixed at 1,
 * release never frees anything and returns false, and retain and touch return the same instance.
 * copy, duplicate and retainedDuplicate each build a new DefaultFullResponse over the empty buffer
 * carrying these trailing headers. replace builds one over the given buffer instead.
 */
package app.core;

public final class EmptyFullHttpMessage implements FullHttpMessage {
   private final HttpHeaders trailingHeaders;
   /**
    * Null unless it was given to the second constructor or to setDecoderResult; decoderResult
    * returns it unchanged.
    */
   private DecoderResult result;

   public EmptyFullHttpMessage(HttpHeaders trailingHeaders) {
      this.trailingHeaders = trailingHeaders;
   }

   public EmptyFullHttpMessage(HttpHeaders trailingHeaders, DecoderResult result) {
      this(trailingHeaders);
      this.result = result;
   }

   @Override
   public FullHttpMessage copy() {
      // The copy is a separate message, so changes to its headers do not touch this instance's
      // trailingHeaders.
      FullHttpMessage message = new DefaultFullResponse(Unpooled.EMPTY_BUFFER);
      message.trailingHeaders().set(this.trailingHeaders());
      return message;
   }

   @Override
   public ByteBuf content() {
      return Unpooled.EMPTY_BUFFER;
   }

   @Override
   public DecoderResult decoderResult() {
      return this.result;
   }

   @Override
   public DecoderResult getDecoderResult() {
      return this.decoderResult();
   }

   @Override
   public FullHttpMessage duplicate() {
      return this.copy();
   }

   @Override
   public int refCnt() {
      // Constant, because retain and release change no count on this instance.
      return 1;
   }

   @Override
   public boolean release() {
      return false;
   }

   @Override
   public boolean release(int decrement) {
      return false;
   }

   @Override
   public FullHttpMessage replace(ByteBuf content) {
      // The returned message owns the given buffer; only the trailing headers are carried over
      // from this instance.
      FullHttpMessage message = new DefaultFullResponse(content);
      message.trailingHeaders().setAll(this.trailingHeaders());
      return message;
   }

   @Override
   public FullHttpMessage retainedDuplicate() {
      return this.copy();
   }

   @Override
   public void setDecoderResult(DecoderResult result) {
      this.result = result;
   }

   @Override
   public HttpHeaders trailingHeaders() {
      return this.trailingHeaders;
   }

   @Override
   public FullHttpMessage touch() {
      return this;
   }

   @Override
   public FullHttpMessage retain() {
      return this;
   }

   @Override
   public FullHttpMessage retain(int increment) {
      return this;
   }

   @Override
   public FullHttpMessage touch(Object hint) {
      return this;
   }
}
