/*
 * Groups shared constants for stored download records: the database and table names, the column
 * names, two request codes and an intent extra key.
 */
package unnamed;

/**
 * defined some constants
 */
public class DownloadContract {

    /**
     * Column names for the download_info table, kept in one place so every reader and writer uses
     * the same spelling.
     */
    public static class DownloadColumns {
        public static final String DB_NAME = "calendar_download.Db";
        public static final String DOWNLOAD_INFO_TABLE = "download_info";
        public static final String ID = "id";
        public static final String DOWNLOAD_URL = "downloadUrl";
        public static final String FILE_PATH = "filePath";
        public static final String VERSION_CODE = "versionCode";
        public static final String SIZE = "size";
        public static final String DOWNLOAD_LOCATION = "downloadLocation";
        public static final String APK_MD5 = "mApkMd5";
        public static final String DOWNLOAD_STATUS = "downloadStatus";
    }

    /**
     * The values 10 and 11 differ, so a receiver can tell a start request from a cancel request.
     */
    public static class DownloadCodes {
        public static final int REQUEST_CODE_START = 10;
        public static final int REQUEST_CODE_CANCEL = 11;
    }

    public static class ServiceExtras {
        public static final String SERVICE_INTENT_EXTRA = "service_intent_extra";
    }
}
