/*
 * Supplies a post-migration hook for Room auto-migrations that leaves the database untouched.
 */
package unnamed;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AutoMigrationDefaults {

    public static void onPostMigrate(AutoMigrationSpec autoMigrationSpec, SupportSQLiteDatabase db) {
    }
}
