package unnamed;

import java.io.File;
import java.io.IOException;

/** Interface for some action to perform on a file. */
public interface FileAction {
  /**
   * Implementations may throw IOException, and callers must catch or propagate it.
   */
  void accept(File file) throws IOException;
}
