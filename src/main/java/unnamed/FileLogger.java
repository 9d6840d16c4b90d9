/*
 * Appends timestamped lines to one text file per day in a "log_dirs" folder under the app's
 * external cache directory, creating the folder and file on demand. writeLog is synchronized, so
 * concurrent callers in this process do not interleave. Each call opens the file in append mode,
 * writes, syncs to storage and closes.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志保存管理
 */
public class FileLogger {


    public static  String LOG_TAG = "LogFileUtil";
    public static  int maxLogBytes = 327675;
    public static int retentionDays = 10;
    /**
     * Resolved once, when the class is first initialized.
     */
    public static  String  logDirectory =  AppContextHolder.getContext().getExternalCacheDir().getAbsolutePath()+File.separator+"log_dirs"+File.separator;

    public static  String formatDate(String format) {
        // A new formatter per call, since SimpleDateFormat instances are not thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(new Date());
    }


    /**
     * 写入日志文件
     */
    public static synchronized void writeLog(String content) {

        File dirFile = new File(logDirectory);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

         // The name is "log" + yyyyMMdd + ".txt", so a new file starts when the local date
         // changes.
         String filePath = logDirectory + "/" + "log" + formatDate("yyyyMMdd") + ".txt";
        File logFile = new File(filePath);

        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
                logFile.setWritable(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

         String timestamp = "[" + formatDate("yyyy-MM-dd HH:mm:ss") + "]";
         // Each entry reads "[yyyy-MM-dd HH:mm:ss]" followed by the content and a CRLF.
         String newLog = timestamp + content + "\r\n";

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(logFile, true);
            out.write(newLog.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null){
                    ((FileOutputStream)out).getFD().sync();
                    out.close();
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }
}
