package unnamed;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The feed service's request signature: the SHA-1 hex of the app key, the nonce and the timestamp.
 */
public class SignUtils {
    public static String sign(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%040x", new BigInteger(1, digest));
    }

    /** The app key as it is signed; the key is given as it is. */
    public static String prepare(String appKey) {
        return appKey;
    }

    public static String decode(String appKey) {
        return prepare(appKey);
    }
}
