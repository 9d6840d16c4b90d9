/*
 * Turns a byte count into text with B, KB, MB or GB. The values are truncated, never rounded.
 */
package unnamed;

/**
 * 文件大小格式化
 */

public class FileSizeFormatter {

    public static String formatSize(long size) {
        if (size < 1024) {
            return String.valueOf(size) + "B";
        }
        size = size / 1024;
        if (size < 1024) {
            return String.valueOf(size) + "KB";
        }
        // This works in hundredths of MB. For example, 1536000 bytes becomes 1500 KB, then 146,
        // which prints as "1.46MB".
        size = size * 100 / 1024;
        if (size < 1024 * 100) {
            return String.valueOf((size / 100)) + "." + (size % 100 < 10 ? "0" : "") + String.valueOf((size % 100)) + "MB";
        }

        size = size / 1024;
        return String.valueOf((size / 100)) + "." + (size % 100 < 10 ? "0" : "") + String.valueOf((size % 100)) + "GB";

    }

}
