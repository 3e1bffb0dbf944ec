/*
 * Joins HttpObject and ByteBufHolder into one type for a message whose body is a ByteBuf. Methods
 * with the suffixes _2, _4 and _5 return PayloadHolder. They sit next to overridden members that
 * return ByteBufHolder or ReferenceCounted, so an implementer must provide every one of them.
 * Reference counting is exposed through refCnt, retain and release, and decoding status through
 * decoderResult.
 */
package app.core;

public interface PayloadHolder extends HttpObject, ByteBufHolder {
    @Override
    ByteBuf content();

    PayloadHolder copy_2();

    @Override
    ByteBufHolder copy();

    @Override
    DecoderResult decoderResult();

    PayloadHolder duplicate_2();

    @Override
    ByteBufHolder duplicate();

    @Override
    @Deprecated
    DecoderResult getDecoderResult();

    @Override
    int refCnt();

    @Override
    boolean release();

    @Override
    boolean release(int i);

    PayloadHolder replace_2(ByteBuf byteBuf);

    @Override
    ByteBufHolder replace_3(ByteBuf byteBuf);

    PayloadHolder retain_5();

    PayloadHolder retain_4(int i);

    @Override
    ByteBufHolder retain_2();

    @Override
    ByteBufHolder retain_3(int i);

    @Override
    ReferenceCounted retain();

    @Override
    ReferenceCounted retain(int i);

    PayloadHolder retainedDuplicate_2();

    @Override
    ByteBufHolder retainedDuplicate();

    @Override
    void setDecoderResult(DecoderResult decoderResult);

    PayloadHolder touch_5();

    PayloadHolder touch_4(Object obj);

    @Override
    ByteBufHolder touch_2();

    @Override
    ByteBufHolder touch_3(Object obj);

    @Override
    ReferenceCounted touch();

    @Override
    ReferenceCounted touch(Object obj);
}
