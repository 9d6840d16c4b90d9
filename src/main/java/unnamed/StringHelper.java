package unnamed;

/**
 * Number text as a whole number: "23.6" gives 24, "000123" gives 123; text that is not a number
 * gives 0.
 */
public class StringHelper {

    public static int encode(String text) {
        try {
            return (int) Math.round(Double.parseDouble(text.trim()));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
