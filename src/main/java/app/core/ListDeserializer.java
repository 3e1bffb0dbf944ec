/*
 * Base decoder that holds an element codec and reads length-prefixed values and string lists from
 * a ByteBufferReader; subclasses supply getCallback.
 */
package app.core;

import java.util.ArrayList;

public abstract class ListDeserializer implements BufferDecoder {
    public final VertexFormat elementCodec;

    public ListDeserializer(VertexFormat vertexFormat) {
        this.elementCodec = vertexFormat;
    }

    @Override // app.core.BufferDecoder
    public final Object decode(ByteBufferReader buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // The length is read first and then passed to readValue, so the reader must be positioned
        // at a length prefix.
        return buffer.readValue(buffer.readLength());
    }

    @Override // app.core.BufferDecoder
    public abstract VertexFormat getCallback();

    /**
     * Reads a header, then a count, then decodes that many non-null elements as Strings; a count
     * of zero or less gives an empty list.
     */
    public final ArrayList readStringList(ByteBufferReader buffer) throws com.microsoft.clarity.c.e {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        buffer.readHeader();
        int size = buffer.readSize();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < size; i++) {
            arrayList.add((String) BufferDecoder.DecodeHelper.decodeNonNull(this, buffer));
        }
        return arrayList;
    }
}
