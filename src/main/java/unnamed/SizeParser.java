package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads animatable numbers and sizes of the animation's JSON. Dimensions (dp) are scaled to pixels
 * by Utils.getScale(); parseFloat without isDp reads a dimension. parsePoint reads a size (Lottie's
 * AnimatableValueParser.parsePoint, which is package-private).
 */
public class SizeParser {
  public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition) throws IOException {
    return parseFloat(reader, composition, true);
  }

  public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition, boolean isDp)
      throws IOException {
    return new AnimatableFloatValue(
        KeyframesHelper.parseValue(reader, composition, isDp ? Utils.getScale() : 1f, numbers -> numbers[0]));
  }

  public static AnimatableSizeValue parsePoint(JsonReader reader, LottieComposition composition) throws IOException {
    return new AnimatableSizeValue(
        KeyframesHelper.parseValue(reader, composition, Utils.getScale(), KeyframesHelper.POINT));
  }
}
