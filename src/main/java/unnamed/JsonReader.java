package unnamed;

import java.io.IOException;

/**
 * A pull reader of the JSON of an animation, read by the parsers here (AnimatablePointParser,
 * RectangleShapeParser, StarShapeParser).
 */
public abstract class JsonReader {

  /** The kind of the next token. */
  public enum Token {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
  }

  /** The names that selectName looks for: it answers a name's index here, or -1. */
  public static final class Options {
    public final String[] strings;

    private Options(String[] strings) {
      this.strings = strings;
    }

    public static Options of(String... strings) {
      return new Options(strings.clone());
    }
  }

  public abstract void beginArray() throws IOException;

  public abstract void endArray() throws IOException;

  public abstract void beginObject() throws IOException;

  public abstract void endObject() throws IOException;

  /** Whether the current array or object has another element. */
  public abstract boolean hasNext() throws IOException;

  public abstract Token peek() throws IOException;

  /**
   * Reads the next name and answers its index in options; a name that isn't there is not read
   * (the answer is -1), so that skipName can skip it.
   */
  public abstract int selectName(Options options) throws IOException;

  public abstract void skipName() throws IOException;

  public abstract void skipValue() throws IOException;

  public abstract String nextString() throws IOException;

  public abstract boolean nextBoolean() throws IOException;

  public abstract int nextInt() throws IOException;

  public abstract double nextDouble() throws IOException;
}
