/*
 * Parses a serialized picture into a DisplayFrame. The byte array is wrapped in a
 * ByteBufferReader, the header fields are consumed in order, and the version taken from the header
 * selects a reader from the factory, which builds the frame from the rest of the buffer.
 * Afterwards each image held by an image shader is appended to the frame's image list, whether the
 * shader is used directly or inside a local-matrix shader. The shader then records the index of
 * the entry it appended.
 */
package app.core;

import com.microsoft.clarity.models.display.DisplayFrame;
import com.microsoft.clarity.models.display.common.SkiaPictureHeader;
import com.microsoft.clarity.models.display.images.Image;
import com.microsoft.clarity.models.display.paints.Paint;
import com.microsoft.clarity.models.display.paints.shaders.ImageShader;
import com.microsoft.clarity.models.display.paints.shaders.LocalMatrixShader;
import com.microsoft.clarity.models.display.paints.shaders.Shader;

import java.util.ArrayList;

public final class DisplayFrameParser implements FrameParser {

    public final PictureParserFactory factory;

    public final VertexFormat pictureReader;

    public DisplayFrameParser(PictureParserFactory factory, VertexFormat vertexFormat) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        this.factory = factory;
        this.pictureReader = vertexFormat;
    }

    @Override
    public final DisplayFrame parse(byte[] byteArray) throws com.microsoft.clarity.c.e {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        return parseBuffer(new ByteBufferReader(byteArray));
    }

    public final DisplayFrame parseBuffer(ByteBufferReader buffer) throws com.microsoft.clarity.c.e {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // The 8-byte tag, the header int, a rect and a flag are read in this order, so the version
        // reader starts at the offset it expects.
        Intrinsics.areEqual(buffer.readString(8), "skiapict");
        int header = buffer.readInt();
        buffer.readRect();
        buffer.readFlag();
        // The header int is masked to an unsigned value before the version is derived, e.g. an int
        // of -1 becomes 4294967295 rather than staying negative.
        DisplayFrame displayFrame = (DisplayFrame) this.factory.create(new SkiaPictureHeader(4294967295L & ((long) header)).getPictureVersion(), this.pictureReader).read(buffer);
        // The indices assigned below are the last index of this list after each append, e.g. with
        // 3 images already present the first shader image gets index 3 and the next gets 4.
        ArrayList<Image> images = (ArrayList) displayFrame.getImages();
        // Collect images referenced by shaders and point each shader at its image index.
        for (Paint paint : displayFrame.getPaints()) {
            if (paint.getShader() != null && (paint.getShader() instanceof ImageShader)) {
                // Each paint appends its own entry, so two paints that share one image get
                // separate indices.
                images.add(((ImageShader) paint.getShader()).getImage());
                ((ImageShader) paint.getShader()).setImageIndex(CollectionUtils.getLastIndex(images));
            } else if (paint.getShader() != null && (paint.getShader() instanceof LocalMatrixShader)
                    && (((LocalMatrixShader) paint.getShader()).getShader() instanceof ImageShader)) {
                images.add(((ImageShader) ((LocalMatrixShader) paint.getShader()).getShader()).getImage());
                Shader innerShader = ((LocalMatrixShader) paint.getShader()).getShader();
                ((ImageShader) innerShader).setImageIndex(CollectionUtils.getLastIndex(images));
            }
        }
        return displayFrame;
    }
}
