/*
 * Reads a Lottie polystar shape from JSON into a PolystarShape. Each known key is mapped to a
 * local, and all of them are passed to the constructor. Absent keys leave their value null, or
 * false for reversed, and unknown keys are skipped.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class StarShapeParser {
  public static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of(
      "nm",
      "sy",
      "pt",
      "p",
      "r",
      "or",
      "os",
      "ir",
      "is",
      "hd"
  );

  /**
   * Calls neither beginObject nor endObject; the caller must already be inside the shape object
   * and must close it afterwards.
   */
  public static PolystarShape parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    PolystarShape.Type type = null;

    boolean reversed = false;
    AnimatableFloatValue points = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatableFloatValue rotation = null;
    AnimatableFloatValue outerRadius = null;
    AnimatableFloatValue outerRoundedness = null;
    AnimatableFloatValue innerRadius = null;
    AnimatableFloatValue innerRoundedness = null;

    while (reader.hasNext()) {
      switch (reader.selectName(PROPERTY_NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          type = PolystarShape.Type.forValue(reader.nextInt());
          break;
        case 2:
          // Point count, rotation and both roundness values use the overload with false, while the
          // radii in cases 5 and 7 use the two-argument form.
          points = SizeParser.parseFloat(reader, composition, false);
          break;
        case 3:
          position = AnimatablePointParser.parse(reader, composition);
          break;
        case 4:
          rotation = SizeParser.parseFloat(reader, composition, false);
          break;
        case 5:
          outerRadius =
              SizeParser.parseFloat(reader, composition);
          break;
        case 6:
          outerRoundedness =
              SizeParser.parseFloat(reader, composition, false);
          break;
        case 7:
          innerRadius =
              SizeParser.parseFloat(reader, composition);
          break;
        case 8:
          innerRoundedness =
              SizeParser.parseFloat(reader, composition, false);
          break;
        case 9:
          // The key at index 9, "hd", is stored in reversed.
          reversed = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }

    // The constructor takes inner radius before outer radius and inner roundedness before outer
    // roundedness, unlike the parse order.
    return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius,
        innerRoundedness, outerRoundedness, reversed);
  }
}
