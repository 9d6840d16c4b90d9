package unnamed;

/**
 * The attended areas a push tag report is made for.
 */
public class AreaListEntity {
}
