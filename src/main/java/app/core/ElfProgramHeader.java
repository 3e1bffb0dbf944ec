/*
 * Fills program header fields using the byte order recorded in the ELF header.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// Reads one 64-bit program header entry from the ELF file.
public final class ElfProgramHeader extends ProgramHeader {
  public ElfProgramHeader(ElfFile elfFile, ElfHeader elfHeader, long idx) throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(8);
    buffer.order(elfHeader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // Entry idx starts at phoff plus idx times phentsize. For example, phoff 64, phentsize 56 and
    // idx 2 give position 176.
    long phdrPos = elfHeader.phoff + idx * elfHeader.phentsize;
    this.type = elfFile.readWord(buffer, phdrPos);
    elfFile.read(phdrPos + 8L, 8, buffer);
    this.offset = buffer.getLong();
    elfFile.read(phdrPos + 16L, 8, buffer);
    this.vaddr = buffer.getLong();
    // Offset 40 holds memsz, so paddr at 24 and filesz at 32 are skipped.
    elfFile.read(phdrPos + 32L + 8L, 8, buffer);
    this.memsz = buffer.getLong();
  }
}
