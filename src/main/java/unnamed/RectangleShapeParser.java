/*
 * Reads one rectangle shape object from Lottie JSON into a RectangleShape.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class RectangleShapeParser {
  public static JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("nm", "p", "s", "hd", "d");

  /**
   * The reader must already be inside the object, because this method only loops over its keys.
   * Absent keys leave name, position and size null and hidden false.
   */
  public static RectangleShape parseRectangle(
      JsonReader reader, LottieComposition composition, int direction) throws IOException {
    String name = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatableSizeValue size = null;
    boolean hidden = false;
    // Value 3 means reversed. A "d" key overrides the argument: for example, d of 1 clears
    // reversed even when direction was 3.
    boolean reversed = direction == 3;
    while (reader.hasNext()) {
      switch (reader.selectName(PROPERTY_NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = AnimatablePointParser.parse(reader, composition);
          break;
        case 2:
          size = SizeParser.parsePoint(reader, composition);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        case 4:
          reversed = reader.nextInt() == 3;
          break;
        default:
          // Unknown keys are skipped together with their values.
          reader.skipName();
          reader.skipValue();
      }
    }
    return new RectangleShape(name, position, size, reversed, hidden);
  }
}
