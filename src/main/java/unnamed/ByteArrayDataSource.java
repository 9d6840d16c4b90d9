/*
 * Serves an in-memory byte array through the ByteSource interface. seek must run before read,
 * because seek creates the stream that read consumes. Each seek starts over at the array's first
 * byte and then skips forward.
 */
package unnamed;

import java.io.ByteArrayInputStream;

/**
 * Loads data from a byte array.
 *
 */
public class ByteArrayDataSource implements ByteSource {
    public final byte[] data;

    public ByteArrayInputStream inputStream;

    /**
     * @param data The data to load.
     */
    public ByteArrayDataSource(byte[] data) {
        this.data = data;
    }

    @Override
    public void seek(long position) throws DataSourceException {
        inputStream = new ByteArrayInputStream(data);
        // ByteArrayInputStream.skip stops at the end of the array, so seeking past the length
        // leaves nothing to read.
        inputStream.skip(position);
    }

    @Override
    public long length() throws DataSourceException {
        return data.length;
    }

    @Override
    public int read(byte[] buffer) throws DataSourceException {
        // Returns -1 once the array is exhausted, as ByteArrayInputStream does.
        return inputStream.read(buffer, 0, buffer.length);
    }

    @Override
    public void close() throws DataSourceException {
    }

}
