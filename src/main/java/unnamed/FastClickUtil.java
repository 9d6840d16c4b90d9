package unnamed;

/** The same fast-click check as FastClickUtils. */
public class FastClickUtil extends FastClickUtils {
}
