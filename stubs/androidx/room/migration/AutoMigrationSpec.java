// Stand-in for Room 2.4's AutoMigrationSpec (androidx.room, served only by Google's repository; the
// pom's room-runtime 2.2.5 has no automatic migrations): the hook run after an automatic
// migration, which does nothing unless a spec says.
package androidx.room.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface AutoMigrationSpec {
    default void onPostMigrate(SupportSQLiteDatabase db) {
    }
}
