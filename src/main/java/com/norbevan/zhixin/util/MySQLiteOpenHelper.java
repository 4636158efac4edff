package com.norbevan.zhixin.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地浏览记录（最近浏览）
 * One row per answer or article that was read: browse_id is the server id, browse_tab the kind
 * ("1" answer, "3" article, read back by BrowseActivity to pick the screen), browse_title and
 * browse_content the title and the plain text. The columns are those of bean.SQLiteDataBase.
 */
public class MySQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "zhixin_browse.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_BROWSE = "browse";

    /**
     * Opening the database here creates it (and its table) on the first start, which is what
     * SplashActivity relies on; the connection is closed again right away.
     */
    public MySQLiteOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // Opening a writable database here runs onCreate on the first start, and close releases
        // the connection again until a method below asks for one.
        getWritableDatabase();
        close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_BROWSE + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "browse_id TEXT, "
                + "browse_tab TEXT, "
                + "browse_title TEXT, "
                + "browse_content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any rise in DB_VERSION drops the table, so all browse history is lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BROWSE);
        onCreate(db);
    }

    /**
     * 是否已浏览过
     * True when a row with this browse id exists.
     */
    public boolean getSelect(String browseId) {
        SQLiteDatabase db = getReadableDatabase();
        try {
            // browseId is bound as an argument, so quotes in an id need no escaping.
            return DatabaseUtils.queryNumEntries(db, TABLE_BROWSE, "browse_id = ?",
                    new String[]{browseId}) > 0;
        } finally {
            db.close();
        }
    }

    /**
     * 新增浏览记录
     */
    public void insert(String browseId, String browseTab, String browseTitle, String browseContent) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("browse_id", browseId);
            values.put("browse_tab", browseTab);
            values.put("browse_title", browseTitle);
            values.put("browse_content", browseContent);
            // Nothing here stops duplicates: browse_id has no unique constraint, so inserting the
            // same item twice gives two rows.
            db.insert(TABLE_BROWSE, null, values);
        } finally {
            db.close();
        }
    }

    /**
     * 浏览记录总数
     */
    public long allCaseNum() {
        SQLiteDatabase db = getReadableDatabase();
        try {
            return DatabaseUtils.queryNumEntries(db, TABLE_BROWSE);
        } finally {
            db.close();
        }
    }

    /**
     * 全部浏览记录，最近的在前
     * The database stays open while the cursor is read; the caller closes the cursor.
     */
    public Cursor select() {
        SQLiteDatabase db = getReadableDatabase();
        // AUTOINCREMENT ids only grow, so descending id is newest first. The database is not
        // closed here because that would leave the cursor unreadable.
        return db.query(TABLE_BROWSE, null, null, null, null, null, "id DESC");
    }

    /**
     * 清空浏览记录
     */
    public void deleteAll() {
        SQLiteDatabase db = getWritableDatabase();
        try {
            // A null where clause removes every row. AUTOINCREMENT keeps counting, so ids after a
            // clear do not start at 1 again.
            db.delete(TABLE_BROWSE, null, null);
        } finally {
            db.close();
        }
    }
}
