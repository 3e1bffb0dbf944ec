/*
 * Reads one mesh record from a byte buffer into a Vertices model. A header gives the flags and
 * counts, then come the points, an optional second point array, optional per-vertex values and
 * 16-bit indices, and finally padding. The reads must follow this fixed order, because the
 * reader's position moves forward through the record. Unsigned values are widened to longs by
 * masking, and the low 8 flag bits become the first Vertices field.
 */
package app.core;

import com.microsoft.clarity.models.display.common.Point;
import com.microsoft.clarity.models.display.common.Vertices;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VerticesDecoder extends BaseVerticesDecoder {
    public final VertexFormat format;

    @Override
    public VertexFormat getFormat() {
        return this.format;
    }

    public VerticesDecoder(VertexFormat vertexFormat) {
        this.format = vertexFormat;
    }

    @Override
    public Vertices decode(ByteBufferReader byteBufferReader) {
        Intrinsics.checkNotNullParameter(byteBufferReader, "buffer");
        // Bits 0 to 7 hold lowBits, bit 8 marks extra points and bit 9 marks values; flags 0x305
        // gives lowBits 5 with both marks set.
        int flags = byteBufferReader.readUnsignedInt();
        int vertexCount = byteBufferReader.readInt();
        int indexCount = byteBufferReader.readInt();
        boolean hasExtraPoints = UnsignedInt.constructor_impl(flags & 256) != 0;
        boolean hasValues = UnsignedInt.constructor_impl(flags & 512) != 0;
        int lowBits = UnsignedInt.constructor_impl(flags & 255);
        ArrayList<Point> extraPoints = null;
        ArrayList<Point> points = new ArrayList<>();
        ArrayList indices = new ArrayList();
        // This unsigned word comes before the points and is read and dropped.
        byteBufferReader.readUnsignedInt();
        // A vertexCount of 0 or less makes lastVertex negative, so no points are read.
        int lastVertex = vertexCount - 1;
        if (lastVertex >= 0) {
            int i = 0;
            while (true) {
                points.add(byteBufferReader.readPoint());
                if (i == lastVertex) {
                    break;
                }
                i++;
            }
        }
        // Whether extra points are read depends on this stream word, not on hasExtraPoints, which
        // only feeds the padding size.
        if (byteBufferReader.readUnsignedInt() != 0) {
            extraPoints = new ArrayList<>();
            if (lastVertex >= 0) {
                int i2 = 0;
                while (true) {
                    extraPoints.add(byteBufferReader.readPoint());
                    if (i2 == lastVertex) {
                        break;
                    }
                    i2++;
                }
            }
        }
        ArrayList values = null;
        // Values are read under the same rule, so this word decides whether the list exists.
        if (byteBufferReader.readUnsignedInt() != 0) {
            values = new ArrayList();
            if (lastVertex >= 0) {
                int i3 = 0;
                while (true) {
                    values.add(UnsignedInt.box_impl(byteBufferReader.readUnsignedInt()));
                    if (i3 == lastVertex) {
                        break;
                    }
                    i3++;
                }
            }
        }
        // Each index takes 2 bytes in the raw size used for the padding skip, which also adds 8
        // bytes per point, 8 per extra point when bit 8 is set and 4 per value when bit 9 is set;
        // 3 vertices and 3 indices with no flags give 30 bytes.
        int lastIndex = indexCount - 1;
        byteBufferReader.readUnsignedInt();
        if (lastIndex >= 0) {
            int i4 = 0;
            while (true) {
                // Indices are 16-bit unsigned values, so each one lies between 0 and 65535.
                indices.add(UnsignedInt.box_impl(byteBufferReader.readUnsignedShort()));
                if (i4 == lastIndex) {
                    break;
                }
                i4++;
            }
        }
        // Skip the padding after the vertex data up to its aligned size
        byteBufferReader.skip(ByteAlignment.align(UnsignedInt.constructor_impl((hasExtraPoints ? vertexCount * 8 : 0) + vertexCount * 8 + (hasValues ? vertexCount * 4 : 0) + (indexCount * 2))) - ((hasExtraPoints ? vertexCount * 8 : 0) + vertexCount * 8 + (hasValues ? vertexCount * 4 : 0) + (indexCount * 2)));
        // Masking with 0xFFFFFFFF widens without sign extension, so an int of -1 becomes
        // 4294967295.
        long lowBitsValue = ((long) lowBits) & 4294967295L;
        ArrayList valueLongs = null;
        if (values != null) {
            // The list is presized to the number of values.
            valueLongs = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
            Iterator it = values.iterator();
            while (it.hasNext()) {
                valueLongs.add(Long.valueOf(((UnsignedInt) it.next()).unbox_impl() & 4294967295L));
            }
        }
        ArrayList indexLongs = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator it2 = indices.iterator();
        while (it2.hasNext()) {
            indexLongs.add(Long.valueOf(((UnsignedInt) it2.next()).unbox_impl() & 4294967295L));
        }
        // extraPoints and valueLongs stay null when their presence words were zero, while points
        // and indexLongs are always lists, though they may be empty.
        return new Vertices(lowBitsValue, false, points, extraPoints, valueLongs, null, null, indexLongs);
    }
}
