/*
 * Builds random strings of lower-case letters and digits drawn with a SecureRandom.
 */
package unnamed;

import java.security.SecureRandom;

/**
 * Random text.
 */
public class RandomUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** length random lower-case letters and digits. */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        // Each position is an equally likely pick among the 36 characters; length 0 gives an empty
        // string.
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
