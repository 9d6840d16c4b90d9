package unnamed;

/** Posted on the event bus when an APK download has finished or been installed. */
public class DownloadSuccessEvent {
}
