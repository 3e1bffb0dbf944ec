/*
 * Creates the holder, frame, window, stream, table and related objects for a given version or id
 * and vertex format, choosing older or newer classes by fixed numeric thresholds. Holders, tables
 * and record parsers also receive the factory itself, so they can create their parts through it.
 * The other objects get only the vertex format, and buffers, cursors, caches and queues ignore the
 * id.
 */
package app.core;

import androidx.annotation.RequiresApi;

@RequiresApi(26)
public final class ObjectFactory implements ObjectCreator {
    @Override
    public final Holder createHolder(long layerLimit, VertexFormat vertexType) {
        return new Holder(layerLimit, vertexType, this);
    }

    @Override
    public final Frame createFrame(long holderVersion, VertexFormat vertexType) {
        // Versions below 78 get LegacyFrame and 78 or above ModernFrame; windows and streams below
        // switch at 75 instead.
        return holderVersion < 78L ? new LegacyFrame(vertexType) : new ModernFrame(vertexType);
    }

    @Override
    public final Window createWindow(long holderVersion, VertexFormat vertexType) {
        return holderVersion < 75L ? new LegacyWindow(vertexType) : new ModernWindow(vertexType);
    }

    @Override
    public final Buffer createBuffer(long id, VertexFormat vertexType) {
        return new Buffer(vertexType);
    }

    @Override
    public final Cursor createCursor(long id, VertexFormat vertexType) {
        return new Cursor(vertexType);
    }

    @Override
    public final BaseVerticesDecoder createStream(long id, VertexFormat vertexType) {
        return id < 75L ? new LegacyVerticesDecoder(vertexType) : new VerticesDecoder(vertexType);
    }

    @Override
    public final ListDeserializer createCache(long id, VertexFormat vertexType) {
        return new ListDeserializer(vertexType);
    }

    @Override
    public final Table createTable(long id, VertexFormat vertexType) {
        // Three-way split: ids up to 85 give LegacyTable, 86 to 90 give MidTable, and 91 and up
        // give ModernTable, so 90 gives MidTable. Each table also keeps the id and the factory.
        return id < 86L ? new LegacyTable(id, vertexType, this) : (id < 91L ? new MidTable(id, vertexType, this) : new ModernTable(id, vertexType, this));
    }

    @Override
    public final Queue createQueue(long id, VertexFormat vertexType) {
        return new Queue(vertexType);
    }

    @Override
    public final DisplayFrameParser createRecord(VertexFormat vertexType) {
        return new DisplayFrameParser(this, vertexType);
    }
}
