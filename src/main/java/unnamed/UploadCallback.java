package unnamed;

import java.util.List;

/**
 * The result of uploading files: the URLs they got (empty when none was uploaded).
 */
public interface UploadCallback {
    void onComplete(List<String> urls);
}
