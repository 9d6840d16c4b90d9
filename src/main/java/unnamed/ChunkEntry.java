/*
 * Reads one entry's 8-byte value at dataOffset + index × entrySize + 44 in the table's byte order;
 * for example, offset 100, size 16 and index 2 read at 176.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ChunkEntry extends ChunkTable.Entry {
    public ChunkEntry(ByteReader reader, ChunkTable.ChunkLayout table, int index) throws IOException {
        ByteBuffer entry = ByteBuffer.allocate(8);
        entry.order(table.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.value = reader.readLong(entry, table.dataOffset + (index * table.entrySize) + 44L);
    }
}
