/*
 * Reads one section header's info word, using the byte order that the ELF header declares.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ElfSectionInfoReader extends ElfSection {

    public ElfSectionInfoReader(ElfFileReader reader, ElfHeader elfHeader, int idx) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(elfHeader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Reads at the offset of entry idx plus 28. For example, with shoff 1000, shentsize 40 and
        // idx 2, it reads at 1108.
        info = reader.readWord(buffer, elfHeader.shoff + idx * elfHeader.shentsize + 28L);
    }
}
