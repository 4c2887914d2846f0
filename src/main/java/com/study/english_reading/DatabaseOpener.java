package com.study.english_reading;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Opens a database that ships in the app's assets, copying it into the app's database folder
 * the first time.
 */
public class DatabaseOpener {

    private final SQLiteDatabase database;

    /**
     * Instances are made only through open().
     */
    private DatabaseOpener(SQLiteDatabase database) {
        this.database = database;
    }

    public static DatabaseOpener open(Context context, String name) {
        File file = context.getDatabasePath(name);
        // The asset is copied only when the file is missing; an existing file is never replaced.
        if (!file.exists()) {
            // The database folder may not exist yet on a fresh install.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(name);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // This is unchecked, so callers need no catch; the cause keeps the IOException.
                throw new IllegalStateException("Cannot copy the database " + name, e);
            }
        }
        // The shipped database is not encrypted: SQLCipher opens it with an empty password.
        return new DatabaseOpener(SQLiteDatabase.openOrCreateDatabase(file, "", null));
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
