/*
 * Stand-in for SQLCipher for Android's SQLiteDatabase: the real library's native code is built for
 * Android's C library and cannot load on the JVM. It hands on to android.database.sqlite, real
 * SQLite under Robolectric, and does NOT encrypt: it opens plain databases only, so it takes no
 * password but the empty one.
 */
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

import java.io.File;

public class SQLiteDatabase {

    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase database;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    public static void loadLibs(Context context) {
        // No native code to load.
    }

    public static SQLiteDatabase openOrCreateDatabase(File file, String password, CursorFactory factory) {
        if (!password.isEmpty()) {
            throw new UnsupportedOperationException("The SQLCipher stand-in does not decrypt");
        }
        // The factory argument is ignored; real SQLCipher builds query cursors with a non-null
        // factory.
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null));
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }
}
