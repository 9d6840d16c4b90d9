/*
 * Helpers for feed requests. A lazily created singleton holds a SecureRandom and one OkHttpClient,
 * and static methods hash text to MD5 hex and read the system HTTP agent. sendViewMonitor fires an
 * asynchronous GET per url and discards each answer.
 */
package unnamed;

import android.content.Context;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Helpers of the feed requests: the hashed device ids, the nonce, the user agent, and the view
 * reports of a shown item.
 */
public class RequestUtils {
    public static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    public static volatile RequestUtils instance;
    public String ip = "";
    public final SecureRandom random = new SecureRandom();
    public OkHttpClient client;

    /**
     * Double-checked locking: the volatile field lets later calls see the built instance without
     * taking the lock.
     */
    public static RequestUtils getInstance() {
        if (instance == null) {
            synchronized (RequestUtils.class) {
                if (instance == null) {
                    instance = new RequestUtils();
                }
            }
        }
        return instance;
    }

    /** The MD5 hex of a device id, "" for none. */
    public static String encrypt(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the 16 digest bytes as a positive number, and %032x pads with leading
            // zeros, so the result is always 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    public static String encode(String text) {
        return encrypt(text);
    }

    public static String getUserAgent(Context context) {
        // The platform's default HTTP agent; the context is unused, and a missing property gives
        // an empty string.
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    public String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public String generateRandomString(int length) {
        return randomString(length);
    }

    /** Calls each view-monitor url of an item once it is shown; answers are not read. */
    public void sendViewMonitor(Context context, List<String> urls) {
        // Created on the first report and reused for later ones.
        if (client == null) {
            client = new OkHttpClient();
        }
        for (String url : urls) {
            try {
                client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, java.io.IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Closing the response releases its connection; failures are ignored.
                        response.close();
                    }
                });
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public void reportViewMonitor(Context context, List<String> urls) {
        sendViewMonitor(context, urls);
    }
}
