package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads the keyframes of the animation's JSON and links each to the next. */
public final class KeyframesHelper {
  /** Makes a value from the numbers read for it (already scaled). */
  public interface Converter<T> {
    T convert(float[] numbers);
  }

  public static final Converter<PointF> POINT = numbers -> new PointF(numbers[0], numbers[1]);

  static final JsonReader.Options VALUE_NAMES = JsonReader.Options.of("k");
  static final JsonReader.Options KEYFRAME_NAMES =
      JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");

  private KeyframesHelper() {
  }

  /**
   * Each keyframe but the last ends where the next starts. A last keyframe without a value only
   * marks where the one before it ends, and is dropped.
   */
  public static <T> void setEndFrames(List<? extends Keyframe<T>> keyframes) {
    for (int i = 0; i < keyframes.size() - 1; i++) {
      keyframes.get(i).endFrame = keyframes.get(i + 1).startFrame;
    }
    if (keyframes.size() > 1 && keyframes.get(keyframes.size() - 1).startValue == null) {
      keyframes.remove(keyframes.size() - 1);
    }
  }

  /**
   * A property: an object whose "k" is a value that holds throughout or an array of keyframe
   * objects. A bare value (not an object) holds throughout too.
   */
  public static <T> List<Keyframe<T>> parseValue(JsonReader reader, LottieComposition composition,
      float scale, Converter<T> converter) throws IOException {
    List<Keyframe<T>> keyframes = new ArrayList<>();
    if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
      keyframes.add(new Keyframe<>(converter.convert(scaled(JsonUtils.readNumbers(reader), scale))));
      return keyframes;
    }
    reader.beginObject();
    while (reader.hasNext()) {
      if (reader.selectName(VALUE_NAMES) != 0) {
        reader.skipName();
        reader.skipValue();
      } else if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
        keyframes.add(new Keyframe<>(converter.convert(scaled(JsonUtils.readNumbers(reader), scale))));
      } else {
        reader.beginArray();
        if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
          while (reader.hasNext()) {
            keyframes.add(parseKeyframe(reader, composition, scale, converter));
          }
          setEndFrames(keyframes);
        } else {
          keyframes.add(new Keyframe<>(converter.convert(scaled(JsonUtils.readArrayNumbers(reader), scale))));
        }
        reader.endArray();
      }
    }
    reader.endObject();
    return keyframes;
  }

  /**
   * One keyframe object: start frame "t", start and end values "s" and "e" (without "e", or when
   * held by "h", it keeps its start value), easing "o"/"i" (linear without them) and a moving
   * point's control points "to"/"ti".
   */
  public static <T> Keyframe<T> parseKeyframe(JsonReader reader, LottieComposition composition,
      float scale, Converter<T> converter) throws IOException {
    float startFrame = 0f;
    T startValue = null;
    T endValue = null;
    PointF easeOut = null;
    PointF easeIn = null;
    boolean hold = false;
    PointF cp = null;
    PointF icp = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(KEYFRAME_NAMES)) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = converter.convert(scaled(JsonUtils.readNumbers(reader), scale));
          break;
        case 2:
          endValue = converter.convert(scaled(JsonUtils.readNumbers(reader), scale));
          break;
        case 3:
          easeOut = JsonUtils.readPoint(reader, 1f);
          break;
        case 4:
          easeIn = JsonUtils.readPoint(reader, 1f);
          break;
        case 5:
          hold = reader.nextInt() == 1;
          break;
        case 6:
          cp = JsonUtils.readPoint(reader, scale);
          break;
        case 7:
          icp = JsonUtils.readPoint(reader, scale);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    Interpolator interpolator = hold || easeOut == null || easeIn == null
        ? null : new PathInterpolator(easeOut.x, easeOut.y, easeIn.x, easeIn.y);
    Keyframe<T> keyframe = new Keyframe<>(composition, startValue,
        hold || endValue == null ? startValue : endValue, interpolator, startFrame, null);
    keyframe.pathCp1 = cp;
    keyframe.pathCp2 = icp;
    return keyframe;
  }

  private static float[] scaled(float[] numbers, float scale) {
    for (int i = 0; i < numbers.length; i++) {
      numbers[i] *= scale;
    }
    return numbers;
  }
}
