package unnamed;

/** A source of bytes that can be read from a position on. */
public interface ByteSource {
    void seek(long position) throws DataSourceException;

    long length() throws DataSourceException;

    /** Reads up to buffer.length bytes into buffer; -1 at the end. */
    int read(byte[] buffer) throws DataSourceException;

    void close() throws DataSourceException;
}
