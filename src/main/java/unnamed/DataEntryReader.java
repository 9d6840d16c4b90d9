package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Represents an entry in the data chunk table.
 */
public class DataEntryReader extends ChunkTable.ChunkEntry {
    // Reads the entry at the given index of the table.
    public DataEntryReader(ByteReader r, ChunkTable.ChunkLayout tableLayout, long index) throws IOException {
        // Scratch buffer passed to every readWord call, ordered to match the table's endianness.
        ByteBuffer pointer = ByteBuffer.allocate(4);
        pointer.order(tableLayout.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Entry start is table offset plus index times entry size: offset 64, index 2, size 24
        // gives 112. Fields are read at +0, +4, +8 and +20, and bytes 12 to 19 are skipped.
        long offset = tableLayout.tableOffset + index * tableLayout.entrySize;
        type = r.readWord(pointer, offset);
        this.offset = r.readWord(pointer, 4L + offset);
        address = r.readWord(pointer, 8L + offset);
        size = r.readWord(pointer, offset + 20L);
    }
}
