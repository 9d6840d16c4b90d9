package unnamed;

/**
 * The parts of a binary file made of tables of fixed-size entries: the layout of the file's tables
 * and the entries read from them (BlockHeaderReader, DataEntryReader, ChunkEntry).
 */
public interface ChunkTable {

    /** Where a file's tables are and how their entries are written. */
    class ChunkLayout {
        public boolean bigEndian;
        /** Offset of the header table and the size of one of its entries. */
        public long tableOffset;
        public int entrySize;
        /** Offset of the data table. */
        public long dataOffset;
    }

    /** An entry of the header table: the type, offset, address and size of a block. */
    abstract class ChunkEntry {
        public long type;
        public long offset;
        public long address;
        public long size;
    }

    /** An entry of the data table: one value. */
    abstract class Entry {
        public long value;
    }
}
