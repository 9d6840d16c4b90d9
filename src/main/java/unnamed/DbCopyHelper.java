/*
 * Copies a database from the assets into the app's database path unless a file is already there.
 * The copy goes through a temporary file, so the real name appears only once the copy is whole.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a database shipped in the assets to the app's database folder, once.
 */
public final class DbCopyHelper {
    private DbCopyHelper() {
    }

    public static void copyDb(Context context, String dbName) throws IOException {
        File target = context.getDatabasePath(dbName);
        // An existing database is kept as it is, whatever its contents.
        if (target.exists()) {
            return;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        // If the copy throws, the .part file stays behind, and the next call truncates and
        // rewrites it.
        File partial = new File(target.getPath() + ".part");
        try (InputStream in = context.getAssets().open(dbName); OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        if (!partial.renameTo(target)) {
            throw new IOException("cannot move " + partial + " to " + target);
        }
    }
}
