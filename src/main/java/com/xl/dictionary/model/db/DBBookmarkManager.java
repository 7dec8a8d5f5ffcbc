/*
 * SQLiteOpenHelper for bookmarks.db at version 1. It creates tb_bookmark and tb_wikipedia the
 * first time the database is opened. BookmarkDAO reaches it through getInstace, which shares one
 * instance built on the application context.
 */
package com.xl.dictionary.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBBookmarkManager extends SQLiteOpenHelper {

  public Context ctx;

  private static final int DATABASE_VERSION = 1;
  private static final String DATABASE_NAME = "bookmarks.db";

  private static final String CREATE_BOOKMARK_TABLE_STATEMENT = "CREATE TABLE IF NOT EXISTS tb_bookmark (id INTEGER PRIMARY KEY AUTOINCREMENT, wordid INT, word TEXT)";
  /**
   * wordid is the primary key here, so each word has at most one row. BookmarkDAO.insertWiki's
   * replace depends on that.
   */
  private static final String CREATE_WIKILINKS_TABLE_STATEMENT = "CREATE TABLE IF NOT EXISTS tb_wikipedia (wordid INTEGER PRIMARY KEY, iswikilink BOOLEAN, lastupdated NUMBER)";

  private static DBBookmarkManager _dbBookmarkManager;

  public static DBBookmarkManager getInstace(Context _context) {

    if (_dbBookmarkManager == null)
      _dbBookmarkManager = new DBBookmarkManager(_context.getApplicationContext());
    return _dbBookmarkManager;
  }

  public DBBookmarkManager(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
    this.ctx = context;
  }

  @Override
  public void onCreate(SQLiteDatabase protoDb) {
    protoDb.execSQL(CREATE_BOOKMARK_TABLE_STATEMENT);
    protoDb.execSQL(CREATE_WIKILINKS_TABLE_STATEMENT);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    Log.w("DBBookmarkManager", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
    db.execSQL("DROP TABLE IF EXISTS image_filter");
    onCreate(db);
  }
}
