/*
 * Opens the app's SQLite database from a requery entity model at schema version 1, with statement
 * logging switched off.
 */
package com.nortevan.servicepilot.data.database;

import android.content.Context;

import io.requery.android.sqlite.DatabaseSource;
import io.requery.meta.EntityModel;

public class DatabaseOpenHelper extends DatabaseSource {
    /**
     * Raise this when the schema changes so existing databases go through the upgrade path.
     */
    public static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context, EntityModel model,
                              String databaseName) {
        super(context, model, databaseName, DATABASE_VERSION);
        setLoggingEnabled(false);
    }
}
