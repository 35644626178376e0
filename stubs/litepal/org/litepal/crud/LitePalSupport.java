// Replacement for LitePal 2.0 (stubs/litepal): only the members this app calls; a model object saved to, updated in and deleted from its SQLite table.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import org.litepal.LitePalDB;
import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

public class LitePalSupport {

    // Row id of this object once saved or read; transient so Gson and Serializable leave it out.
    private transient long baseObjId;

    private boolean isSaved() {
        return baseObjId > 0;
    }

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    /** Inserts the object, or updates its row when it was saved or read before. */
    public boolean save() {
        try {
            String table = LitePalDB.table(getClass());
            ContentValues values = LitePalDB.values(this);
            if (isSaved()) {
                LitePalDB.db().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                long id = LitePalDB.db().insertOrThrow(table, null, values);
                baseObjId = id;
                LitePalDB.setNumber(this, LitePalDB.idField(getClass()), id);
            }
            return true;
        } catch (Exception e) {
            Log.e("LitePal", "save failed", e);
            return false;
        }
    }

    public SaveExecutor saveAsync() {
        return new SaveExecutor(this::save);
    }

    /** Updates the rows matching the conditions with this object's values, or saves it when none match. */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        String table = LitePalDB.table(getClass());
        long firstId = 0;
        try (Cursor cursor = LitePalDB.db().query(table, new String[]{"id"}, LitePalDB.clause(conditions),
                LitePalDB.args(conditions), null, null, "id")) {
            if (cursor.moveToFirst()) {
                firstId = cursor.getLong(0);
            }
        }
        if (firstId == 0) {
            baseObjId = 0;
            return save();
        }
        try {
            updateAll(conditions);
            baseObjId = firstId;
            LitePalDB.setNumber(this, LitePalDB.idField(getClass()), firstId);
            return true;
        } catch (Exception e) {
            Log.e("LitePal", "saveOrUpdate failed", e);
            return false;
        }
    }

    /** Writes this object's values into every row matching the conditions (all rows without any). */
    private int updateAll(String... conditions) {
        // Writes every stored field, nulls, zeros and false included; LitePal's updateAll skips
        // fields holding default values unless setToDefault names them.
        return LitePalDB.db().update(LitePalDB.table(getClass()), LitePalDB.values(this),
                LitePalDB.clause(conditions), LitePalDB.args(conditions));
    }

    public UpdateOrDeleteExecutor updateAllAsync(final String... conditions) {
        return new UpdateOrDeleteExecutor(() -> updateAll(conditions));
    }

    /** Deletes this object's row; returns the number of rows deleted. */
    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int rows = LitePalDB.db().delete(LitePalDB.table(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
