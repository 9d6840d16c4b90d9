package unnamed;

import java.io.IOException;

/** A failure to read from a ByteSource. */
public class DataSourceException extends IOException {
    public DataSourceException(String message) {
        super(message);
    }
}
