/*
 * Reads a Lottie point property from JSON, either as one keyframed point or as separate x and y
 * float values. parse walks the object's keys, sends "k" to parseKeyframes and "x"/"y" to
 * SizeParser. It returns the keyframed value if one was read, otherwise a SplitPointValue built
 * from the two components.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AnimatablePointParser {

  /**
   * The order matters: selectName returns 0 for "k", 1 for "x" and 2 for "y", matching the switch
   * cases in parse.
   */
  public static JsonReader.Options POINTS_NAMES = JsonReader.Options.of("k", "x", "y");

  public static AnimatableValue<PointF, PointF> parse(
      JsonReader reader, LottieComposition composition) throws IOException {
    PointAnimatableValue animatableValue = null;
    AnimatableFloatValue yAnimatableValue = null;
    AnimatableFloatValue xAnimatableValue = null;

    boolean hasExpressions = false;

    reader.beginObject();
    while (reader.peek() != JsonReader.Token.END_OBJECT) {
      switch (reader.selectName(POINTS_NAMES)) {
        case 0:
          animatableValue = parseKeyframes(reader, composition);
          break;
        case 1:
          // A string here is an expression. It is skipped, and only a flag is kept, so that a
          // single warning is added after the object ends.
          if (reader.peek() == JsonReader.Token.STRING) {
            reader.skipValue();
            hasExpressions = true;
          } else {
            xAnimatableValue =
                SizeParser.parseFloat(reader, composition);
          }
          break;
        case 2:
          if (reader.peek() == JsonReader.Token.STRING) {
            reader.skipValue();
            hasExpressions = true;
          } else {
            yAnimatableValue =
                SizeParser.parseFloat(reader, composition);
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    if (hasExpressions) {
      composition.addWarning("Lottie doesn't support expressions.");
    }

    // A "k" key wins over "x"/"y"; when neither component was read, both are passed to
    // SplitPointValue as null.
    if (animatableValue != null) {
      return animatableValue;
    }

    return new SplitPointValue(xAnimatableValue, yAnimatableValue);
  }

  public static PointAnimatableValue parseKeyframes(
      JsonReader reader, LottieComposition composition) throws IOException {
    List<Keyframe<PointF>> points = new ArrayList<>();

    // An array holds keyframes, and setEndFrames runs on the complete list; any other token is
    // read as one static point scaled by Utils.getScale().
    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      while (reader.hasNext()) {
        points.add(PointKeyframeParser.parse(reader, composition));
      }
      reader.endArray();
      KeyframesHelper.setEndFrames(points);
    } else {
      points.add(
          new Keyframe<>(JsonUtils.readPoint(reader, Utils.getScale())));
    }

    return new PointAnimatableValue(points);
  }
}
