package unnamed;

import android.content.Context;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;

/**
 * Signs the video url request: the uri is encrypted into params, and sign is the MD5 of the params
 * and the timestamp.
 */
public class VideoSigner {
    public static final String PARAMS_KEY = "REQUEST_ENCRYPT_KEY_PLACEHOLDER_";

    public static String encryptParams(Context context, String uri) {
        try {
            return new AesCipher(PARAMS_KEY).encrypt(uri);
        } catch (Exception e) {
            return "";
        }
    }

    public static String sign(String params, long timestamp) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((params + timestamp).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }
}
