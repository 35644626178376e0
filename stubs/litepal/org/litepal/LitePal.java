// Replacement for LitePal 2.0 (stubs/litepal): only the members this app calls; real SQLite through android.database.sqlite.SQLiteDatabase.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.litepal.crud.async.UpdateOrDeleteExecutor;

import java.util.List;

public final class LitePal {

    private LitePal() {
    }

    /** Keeps the context and opens the database (its name and mapped classes from assets/litepal.xml if present). */
    public static void initialize(Context context) {
        // Opens the database right away; LitePal itself only keeps the context and opens the
        // database on first use.
        LitePalDB.open(context);
    }

    /** Conditions as in LitePal: the SQL clause with ? marks, then one argument per mark. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Rows with the given ids, or every row when no id is given. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return where().find(modelClass);
        }
        StringBuilder in = new StringBuilder("id in (");
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "" : ",").append(ids[i]);
        }
        return where(in.append(')').toString()).find(modelClass);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalDB.db().delete(LitePalDB.table(modelClass), LitePalDB.clause(conditions), LitePalDB.args(conditions));
    }

    /** Runs a raw query: the SQL first, then its arguments. */
    public static Cursor findBySQL(String... sql) {
        return LitePalDB.db().rawQuery(sql[0], LitePalDB.args(sql));
    }

    private static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return LitePalDB.db().update(LitePalDB.table(modelClass), values, LitePalDB.clause(conditions), LitePalDB.args(conditions));
    }

    public static UpdateOrDeleteExecutor updateAllAsync(final Class<?> modelClass, final ContentValues values, final String... conditions) {
        return new UpdateOrDeleteExecutor(() -> updateAll(modelClass, values, conditions));
    }
}
