// Stand-in for LitePal's LitePalSupport (org.litepal, not served): the base of the stored entities,
// which saves, updates and deletes its own row.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.util.Arrays;

public class LitePalSupport {

    private transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /**
     * Only this object's own plain fields are written; LitePal's save also stores the associated
     * entities it holds and links their rows.
     */
    public boolean save() {
        SQLiteDatabase db = LitePal.database(getClass());
        ContentValues values = LitePal.values(this);
        if (isSaved()) {
            return db.update(LitePal.table(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        baseObjId = db.insert(LitePal.table(getClass()), null, values);
        return baseObjId > 0;
    }

    // Updates every row that the conditions match, or inserts this one when none does.
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        SQLiteDatabase db = LitePal.database(getClass());
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        try (Cursor cursor = db.query(LitePal.table(getClass()), new String[]{"id"}, conditions[0], args,
                null, null, "id")) {
            if (!cursor.moveToFirst()) {
                baseObjId = 0;
                return save();
            }
            baseObjId = cursor.getLong(0);
        }
        return db.update(LitePal.table(getClass()), LitePal.values(this), conditions[0], args) > 0;
    }

    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int rows = LitePal.database(getClass()).delete(LitePal.table(getClass()), "id = ?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
