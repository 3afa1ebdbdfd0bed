// Stand-in for LitePal's LitePalSupport (org.litepal:core is not served): the base of the stored
// models; save() inserts a new row (or rewrites the row this object was saved to or read from) and
// update(id) writes the fields that differ from their Java default into row id.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

public class LitePalSupport {

    private transient long baseObjId;

    public boolean save() {
        synchronized (LitePal.class) {
            Class<?> modelClass = getClass();
            ContentValues values = LitePal.toValues(this, false);
            // Unlike LitePal, which only updates an object it has already saved, this stub inserts
            // a new row when the update matches none.
            if (baseObjId > 0 && LitePal.db(modelClass).update(LitePal.tableName(modelClass), values,
                    "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = LitePal.db(modelClass).insert(LitePal.tableName(modelClass), null, values);
            if (id == -1) {
                return false;
            }
            assignBaseObjId(id);
            LitePal.setIdField(this, id);
            return true;
        }
    }

    public int update(long id) {
        synchronized (LitePal.class) {
            ContentValues values = LitePal.toValues(this, true);
            if (values.size() == 0) {
                return 0;
            }
            return LitePal.update(getClass(), values, id);
        }
    }

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }
}
