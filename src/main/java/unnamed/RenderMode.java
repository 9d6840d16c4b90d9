/*
 * Lists two serializable rendering choices: draw directly or use an adapter.
 */
package unnamed;

import java.io.Serializable;

public enum RenderMode implements Serializable {
  DRAW,

  ADAPTER,
}
