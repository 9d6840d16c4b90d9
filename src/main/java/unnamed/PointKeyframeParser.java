package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one keyframe of a position (in dp): a keyframe object, which becomes a PathKeyframe when
 * it has control points, or else a point that holds.
 */
public class PointKeyframeParser {
  public static Keyframe<PointF> parse(JsonReader reader, LottieComposition composition) throws IOException {
    if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
      return new Keyframe<>(JsonUtils.readPoint(reader, Utils.getScale()));
    }
    Keyframe<PointF> keyframe =
        KeyframesHelper.parseKeyframe(reader, composition, Utils.getScale(), KeyframesHelper.POINT);
    return keyframe.pathCp1 == null && keyframe.pathCp2 == null ? keyframe : new PathKeyframe(composition, keyframe);
  }
}
