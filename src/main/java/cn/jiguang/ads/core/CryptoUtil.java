/*
 * Supplies static hashing, gzip, Base64 and AES helpers for building signed strings and encrypting
 * or decrypting payloads. Hex output comes in lowercase (sha1Hex, hashStringChars, shortHash) and
 * uppercase (toHex) forms. There are two AES-CBC paths. aesEncryptBytes zero-pads UTF-8 seeds into
 * the key and IV. aesCrypt, behind the Base64 wrappers, splits the key string into halves and
 * builds the IV reflectively. Many methods catch every Throwable and return null, an empty string
 * or their input instead of throwing, so callers must check results.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    /**
     * Salt inserted between the timestamp and the sign input in buildAuthString's SHA-1 input.
     */
    public static final String salt = StringDecoder.xorToString(new byte[]{});

    /**
     * Hex-encodes the digest as two lowercase chars per byte, then keeps chars 8 through 23, a
     * 16-char slice from the middle. Any failure yields null.
     */
    public static String shortHash(byte[] data) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            messageDigest.update(data);
            byte[] digest = messageDigest.digest();
            StringBuilder hexStringBuilder = new StringBuilder();
            for (byte value : digest) {
                // Bytes below 0x10 get a leading zero so each byte yields exactly two chars, e.g.
                // 0x0a gives "0a" rather than "a". Without it the substring offsets would shift.
                if ((value & 0xFF) < 0x10) {
                    hexStringBuilder.append(0);
                }
                hexStringBuilder.append(Integer.toString((value & 0xFF), 16));
            }
            return hexStringBuilder.substring(8, 24);
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Compresses the whole array into one gzip stream in memory. close must run before toByteArray
     * because it finishes compression and writes the gzip trailer. Returns null on any error.
     */
    public static byte[] gzip(byte[] data) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(data);
            gzipOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (Throwable e) {
            return null;
        }
    }


    /**
     * Returns Base64 of "timestamp:sha1:extra", where sha1 is the lowercase SHA-1 hex of
     * timestamp, salt and signInput joined in that order. Flags 2|8 are NO_WRAP|URL_SAFE, so there
     * are no line breaks and '-' and '_' replace '+' and '/'.
     */
    public static String buildAuthString(Context context, String signInput, String extra, long timestamp) {
        String sha1 = sha1String(timestamp + salt + signInput);
        String content = timestamp + ":" + sha1 + ":" + extra;
        // getBytes() here uses the platform default charset.
        return Base64.encodeToString(content.getBytes(), 2 | 8);
    }

    /**
     * Math.abs(Integer.MIN_VALUE) stays negative, but masking with 0xffffff keeps only the low 24
     * bits, so the result is always in 0..16777215.
     */
    public static int randomSuffix() {
        return Math.abs(new SecureRandom().nextInt()) & 0xff_ff_ff;
    }

    /**
     * Chooses a multiplier and modulus by the last decimal digit of input, then hashes the decimal
     * text of the result with hashStringChars. For example, input 12 gives mod 2, so computed = 12
     * % 15 + 12 * 23 = 12 + 276 = 288, and "288" is hashed.
     */
    public static String buildToken(long input) {
        long computed;
        int mod = (int) (input % 10L);
        switch (mod) {
            // Reached for a last digit of 0 and, because Java's % keeps the sign, for every
            // negative input with a nonzero remainder. For example, input 10 gives 8 * 10 + 10 %
            // 74 = 90.
            default:
                computed = 8 * input + (input % 74L);
                break;
            case 1:
                computed = input % 88L + (input * 5);
                break;
            case 2:
                computed = input % 15L + (input * 23);
                break;
            case 3:
                computed = input % 73L + (input * 3);
                break;
            case 4:
                computed = input % 96L + (input * 13);
                break;
            case 5:
                computed = input % 49L + (input * 17);
                break;
            case 6:
                computed = input % 68L + (input * 7);
                break;
            case 7:
                computed = input % 39L + (input * 31);
                break;
            case 8:
                computed = input % 41L + (input * 29);
                break;
            case 9:
                computed = input % 91L + (input * 37);
                break;
        }
        return hashStringChars("" + computed);
    }


    /**
     * Casts each char to a byte, keeping only its low 8 bits, so the input matches a one-byte
     * encoding only for chars up to 0xFF; decimal digits from buildToken pass through unchanged.
     * Returns lowercase hex, or "" on any exception.
     */
    public static String hashStringChars(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            char[] chars = input.toCharArray();
            byte[] byteArray = new byte[chars.length];
            for (int i = 0; i < chars.length; i++) {
                byteArray[i] = (byte) chars[i];
            }
            byte[] hashBytes = md.digest(byteArray);
            StringBuffer hexStringBuffer = new StringBuffer();
            for (int i = 0; i < hashBytes.length; i++) {
                int byteValue = hashBytes[i] & 0xff;
                if (byteValue < 0x10) {
                    hexStringBuffer.append("0");
                }
                hexStringBuffer.append(Integer.toHexString(byteValue));
            }
            return hexStringBuffer.toString();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * AES/CBC/PKCS5Padding encryption with the key from toAesKey and the IV from toIvSpec. A null
     * from either helper, or any cipher error, ends in the catch and returns null.
     */
    public static byte[] aesEncryptBytes(byte[] input, String keyString, String ivString) {
        try {
            SecretKeySpec secretKeySpec = toAesKey(keyString);
            IvParameterSpec ivParameterSpec = toIvSpec(ivString);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            return cipher.doFinal(input);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Uses the UTF-8 seed as-is when it is 16 or 32 bytes long. Other lengths up to 32 are
     * zero-padded to 32 bytes, e.g. a 20-byte seed becomes those 20 bytes plus 12 zeros. Seeds
     * over 32 bytes return null.
     */
    public static SecretKeySpec toAesKey(String seed) {
        byte[] seedBytes = seed.getBytes(StandardCharsets.UTF_8);
        int seedLength = seedBytes.length;
        if (seedLength > 32) {
            return null;
        }
        byte[] normalizedKey;
        if (seedLength == 32 || seedLength == 16) {
            normalizedKey = seedBytes;
        } else {
            normalizedKey = new byte[32];
            System.arraycopy(seedBytes, 0, normalizedKey, 0, seedLength);
        }
        return new SecretKeySpec(normalizedKey, "AES");
    }

    /**
     * Uses the same scheme for the 16-byte CBC IV: exactly 16 bytes are used directly, shorter
     * seeds are zero-padded to 16, and longer ones return null.
     */
    public static IvParameterSpec toIvSpec(String seed) {
        byte[] seedBytes = seed.getBytes(StandardCharsets.UTF_8);
        int seedLength = seedBytes.length;
        if (seedLength > 16) {
            return null;
        }
        if (seedLength == 16) {
            return new IvParameterSpec(seedBytes);
        }
        byte[] padded = new byte[16];
        System.arraycopy(seedBytes, 0, padded, 0, seedLength);
        return new IvParameterSpec(padded);
    }


    /**
     * Encrypts through aesCrypt with key1 as the key and key2 as the IV, then Base64-encodes
     * without line breaks. Exceptions propagate to the caller.
     */
    public static String aesEncryptBase64(byte[] bytes, String key1, String key2) throws Exception {
        byte[] encryptedBytes = aesCrypt(bytes, key1, key2, true);
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
    }

    /**
     * Uses one string as both key and IV. The plaintext bytes become a String in the platform
     * default charset. Any failure returns "".
     */
    public static String aesDecryptString(String input, String key) {
        try {
            return new String(aesDecryptBase64(input, key, key));
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Inverse of aesEncryptBase64: decodes NO_WRAP Base64, then decrypts with the same key and IV
     * handling.
     */
    public static byte[] aesDecryptBase64(String base64Input, String key1, String key2) throws Exception {
        byte[] base64DecodedBytes = Base64.decode(base64Input, Base64.NO_WRAP);
        return aesCrypt(base64DecodedBytes, key1, key2, false);
    }

    /**
     * Counterpart of aesDecryptString: encrypts the UTF-8 bytes using the same string as key and
     * IV. Any failure returns "".
     */
    public static String encryptSafely(String input, String key) {
        try {
            byte[] inputBytes = input.getBytes(StandardCharsets.UTF_8);
            return aesEncryptBase64(inputBytes, key, key);
        } catch (Throwable t) {
        }
        return "";
    }

    /**
     * Synchronized on the class, so calls run one at a time. Returns null when keyString is null.
     * Otherwise the key comes from buildRawKey and the IV from newIvSpec, and cipher errors are
     * thrown. The key bytes must be 16, 24 or 32 long and the IV 16, as AES-CBC requires.
     */
    public static synchronized byte[] aesCrypt(byte[] inputBytes, String keyString, String ivString, boolean encrypt) throws Exception {
        if (keyString == null)
            return null;

        byte[] keyBytes = buildRawKey(keyString, "UTF-8");
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivParameterSpec = newIvSpec(ivString.getBytes("UTF-8"));

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(inputBytes);
    }

    // Joins the encoded first and second halves of the key string into one buffer sized by its char length
    public static byte[] buildRawKey(String keyString, String charsetName) throws UnsupportedEncodingException {
        // For odd lengths the second half gets the extra char, e.g. "abcde" splits into "ab" and
        // "cde".
        int halfLength = keyString.length() / 2;
        String firstHalf = keyString.substring(0, halfLength);
        String secondHalf = keyString.substring(halfLength);
        // The buffer is sized by char count, so for ASCII keys the result equals the whole
        // string's bytes. A multi-byte character makes the encoded halves longer than the buffer,
        // and arraycopy then throws.
        byte[] rawKey = new byte[keyString.length()];
        byte[] firstHalfBytes = firstHalf.getBytes(charsetName);
        byte[] secondHalfBytes = secondHalf.getBytes(charsetName);
        System.arraycopy(firstHalfBytes, 0, rawKey, 0, firstHalfBytes.length);
        System.arraycopy(secondHalfBytes, 0, rawKey, firstHalfBytes.length, secondHalfBytes.length);
        return rawKey;
    }

    /**
     * Calls the IvParameterSpec(byte[]) constructor through instantiate. Any failure is swallowed
     * and null is returned.
     */
    public static IvParameterSpec newIvSpec(byte[] ivBytes) {
        IvParameterSpec ivParameterSpec = null;
        try {
            ivParameterSpec = instantiate(IvParameterSpec.class, new Object[]{ivBytes}, new Class[]{byte[].class});
        } catch (Throwable t) {
        }
        return ivParameterSpec;
    }

    /**
     * Looks up the public constructor matching paramTypes and invokes it with args; reflection
     * exceptions propagate.
     */
    public static <T> T instantiate(Class<T> clazz, Object[] args, Class<?>[] paramTypes) throws Exception {
        Constructor<T> constructor = clazz.getConstructor(paramTypes);
        return constructor.newInstance(args);
    }

    /**
     * Returns the SHA-1 hex of the UTF-8 bytes, or the input string itself if anything throws.
     */
    public static String sha1String(String input) {
        try {
            byte[] inputBytes = input.getBytes(StandardCharsets.UTF_8);
            return sha1Hex(inputBytes);
        } catch (Throwable t) {
        }
        return input;
    }

    /**
     * Produces a 40-char lowercase hex string from the 20-byte SHA-1 digest, or "" on failure.
     */
    public static String sha1Hex(byte[] input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            byte[] digestBytes = messageDigest.digest(input);
            StringBuilder hexBuilder = new StringBuilder();
            for (byte digestByte : digestBytes) {
                int value = digestByte & 0xFF;
                if (value < 16) {
                    hexBuilder.append("0");
                }
                hexBuilder.append(Integer.toHexString(value));
            }
            return hexBuilder.toString();
        } catch (Throwable t) {
            return "";
        }
    }


    /**
     * Returns null for null or empty input. Otherwise it hashes the platform-default-charset bytes
     * through digestBytes and returns uppercase hex.
     */
    public static String digestString(String input) {
        if (input == null || "".equals(input)) {
            return null;
        }
        return digestBytes(input.getBytes());
    }

    /**
     * Hashes the UTF-8 bytes through shortHash, so the result is the 16-char slice or null.
     */
    public static String hashStringHex(String input) {
        return shortHash(input.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns null for null input or any digest failure; otherwise returns the digest as uppercase
     * hex via toHex.
     */
    public static String digestBytes(byte[] keyBytes) {
        if (keyBytes == null) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            messageDigest.update(keyBytes);
            return toHex(messageDigest.digest());
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Emits two uppercase hex chars per byte, with the buffer pre-sized to twice the input length;
     * null input gives "".
     */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuffer hexBuffer = new StringBuffer(bytes.length * 2);
        for (byte byteElement : bytes) {
            appendHexByte(hexBuffer, byteElement);
        }
        return hexBuffer.toString();
    }

    public static void appendHexByte(StringBuffer buffer, byte byteValue) {
        String hexDigits = "0123456789ABCDEF";
        // Shifts the high nibble down and masks with 0x0F, which also drops the sign bits a
        // negative byte gains when promoted. For example, byte 0xAB gives index 10 ('A'), then 11
        // ('B').
        buffer.append(hexDigits.charAt((byteValue >> 4) & 0x0F));
        buffer.append(hexDigits.charAt(byteValue & 0x0F));
    }
}
