/*
 * Builds one AES key from the given string and creates a fresh Cipher on each call, so a single
 * instance serves both directions; encrypt returns unwrapped Base64 and decrypt reverses it.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with Base64 text, as the video url service encrypts its answers.
 */
public class AesCipher {
    public final SecretKeySpec key;

    public AesCipher(String key) {
        // The key string's UTF-8 bytes are used as the raw key, so init throws unless they are 16,
        // 24 or 32 bytes long.
        this.key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }

    public String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public String decrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Input that is not valid Base64, or whose padding does not check out, throws rather than
        // returning text.
        return new String(cipher.doFinal(Base64.decode(base64, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
