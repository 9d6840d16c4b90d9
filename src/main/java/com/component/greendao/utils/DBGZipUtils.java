/*
 * Turns stored text back into a string. decompress(String) Base64-decodes its input and passes the
 * bytes to decompress(byte[]). That method inflates the bytes with GZIP when they begin with the
 * GZIP magic bytes, and otherwise reads them as plain UTF-8. The string path absorbs decoding and
 * IO failures, so its callers get an empty result instead of an exception.
 */
package com.component.greendao.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

public class DBGZipUtils {

    /**
     * 功能描述:  解压GZIP字节数组，未压缩的数据直接转为字符串
     */
    public static String decompress(byte[] data) throws IOException {
        StringBuilder builder = new StringBuilder();
        if (data == null || data.length == 0) {
            return "";

        }

        // The length check keeps isCompressed from reading past the end of a one-byte array, so a
        // single byte is always read as plain text.
        if (data.length > 1 && isCompressed(data)) {
            final GZIPInputStream gzipInputStream =
                    new GZIPInputStream(new ByteArrayInputStream(data));

            final BufferedReader bf = new BufferedReader(
                    new InputStreamReader(gzipInputStream, StandardCharsets.UTF_8));

            try {
                int c;
                // Read by character, so line breaks come back as they were written.
                while ((c = bf.read()) != -1) {
                    builder.append((char) c);
                }
            } finally {
                // Closing the reader also closes the GZIP and byte streams it wraps.
                bf.close();
            }
        } else
            builder.append(new String(data, StandardCharsets.UTF_8));
        return builder.toString();
    }

    public static boolean isCompressed(final byte[] compressed) {
        // GZIP_MAGIC holds the header low byte first, so byte 0 is compared with its low byte and
        // byte 1 with its shifted high byte.
        return (compressed[0] == (byte) (GZIPInputStream.GZIP_MAGIC)) && (compressed[1] == (byte) (GZIPInputStream.GZIP_MAGIC >> 8));
    }

    /**
     * 功能描述:   字符串方式解压缩
     *
     * @param str
     * @return
     */
    public static String decompress(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        byte[] bytes = null;
        try {
            bytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
        } catch (IllegalArgumentException ex) {
            // input is not valid Base64
        }
        // When Base64 decoding failed, bytes is still null, and decompress(byte[]) returns an
        // empty result for it.
        String decompress = "";
        try {
            decompress = decompress(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return decompress;
    }
}
