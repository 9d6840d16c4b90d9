package unnamed;

import java.util.List;

/** A piece of a shape layer's drawing (a path, a fill ...), told the contents around it. */
public interface Content {
  String getName();

  void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
