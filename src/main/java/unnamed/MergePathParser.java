/*
 * Reads a Lottie merge-paths object from JSON into a MergePaths model. selectName returns each
 * key's index in NAMES: "nm" sets the name, "mm" the mode id and "hd" the hidden flag. Unknown
 * keys are skipped with their values. A missing key leaves the name or mode null, or hidden false.
 */
package unnamed;

import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class MergePathParser {
  public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "mm", "hd");

  public static MergePaths parse(JsonReader reader) throws IOException {
    String name = null;
    MergePaths.MergePathsMode mode = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          mode = MergePaths.MergePathsMode.forId(reader.nextInt());
          break;
        case 2:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    return new MergePaths(name, mode, hidden);
  }
}
