/*
 * Reads one fixed-size table entry into the inherited type, offset, address and size fields,
 * decoding each value with the layout's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BlockHeaderReader extends ChunkTable.ChunkEntry {

    public BlockHeaderReader(
            ByteReader reader, ChunkTable.ChunkLayout tableLayout, long index) throws IOException {
        ByteBuffer scratchBuffer = ByteBuffer.allocate(8);
        scratchBuffer.order(tableLayout.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // With tableOffset 64, entrySize 64 and index 2 the entry starts at 192; its fields sit at
        // byte offsets 0, 8, 16 and 40 from there.
        long entryOffset = tableLayout.tableOffset + index * tableLayout.entrySize;
    this.type = reader.readWord(scratchBuffer, entryOffset);
    this.offset = reader.readLong(scratchBuffer, entryOffset + 8);
    this.address = reader.readLong(scratchBuffer, entryOffset + 16);
    this.size = reader.readLong(scratchBuffer, entryOffset + 40);
  }
}
