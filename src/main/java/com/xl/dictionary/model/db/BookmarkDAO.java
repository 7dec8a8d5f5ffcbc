/*
 * Reads and writes the bookmarks database opened through DBBookmarkManager. tb_bookmark lists
 * bookmarked words, and tb_wikipedia records for each word whether Wikipedia had a matching title
 * and when that was checked. The constructor opens a writable database and then makes sure both
 * wordid indexes exist. Callers share one instance through getInstace.
 */
package com.xl.dictionary.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;

import com.xl.dictionary.model.vo.BookmarkVO;
import com.xl.dictionary.model.vo.WikiVO;
import com.xl.dictionary.model.vo.WordVO;

import java.util.ArrayList;
import java.util.Date;

public class BookmarkDAO {

  public static final String TABLE_BOOKMARK = "tb_bookmark";
  public static final String TABLE_WIKI = "tb_wikipedia";

  public static final String WIKI_C_WORD_ID = "wordid";
  public static final String WIKI_C_LAST_UPDATED = "lastupdated";
  public static final String WIKI_C_IS_WIKILINK = "iswikilink";


  /**
   * The word id is added directly after the trailing "= " when the query runs.
   */
  private static final String CHECK_BOOKMARK = "SELECT COUNT(id) AS count FROM " + TABLE_BOOKMARK + " WHERE " + WIKI_C_WORD_ID + " = ";
  /**
   * wordid is renamed to id here, so column 0 in getBookmarkList holds the word id, not the
   * table's row id.
   */
  private static final String GET_ALL_BOOKMARKS = "SELECT " + WIKI_C_WORD_ID + " as id, word FROM " + TABLE_BOOKMARK + " ORDER BY " + WIKI_C_WORD_ID;


  public static final String BK_C_WORD_ID = "wordid";
  public static final String BK_C_WORD = "word";

  // By default, we will check each word in every 7 days
  private static final int NEXT_CHECK_DURATION = 604800000;


  // Database fields
  private SQLiteDatabase database;
  private Context context;

  private DBBookmarkManager dbBookmarkManager;
  private static BookmarkDAO daoInstance = null;

  /**
   * open must run before createTableIndex, which uses database. IF NOT EXISTS lets the index step
   * run on every construction.
   */
  public BookmarkDAO(Context _context) {
    this.context = _context;
    open();
    createTableIndex();
  }

  private void createTableIndex(){
    database.execSQL(CREATE_BOOKMARK_TABLE_INDEX);
    database.execSQL(CREATE_TABLE_WIKI_INDEX);
  }

  private static final String CREATE_BOOKMARK_TABLE_INDEX = "CREATE INDEX IF NOT EXISTS index_wordid ON " + TABLE_BOOKMARK + "(" + WIKI_C_WORD_ID + ")";
  private static final String CREATE_TABLE_WIKI_INDEX = "CREATE INDEX IF NOT EXISTS index_wordid_wiki ON " + TABLE_WIKI + "(" + WIKI_C_WORD_ID + ")";


  /**
   * Only the context from the first call is used. Later contexts are ignored.
   */
  public static BookmarkDAO getInstace(Context _context) {
    if (null == daoInstance) {
      daoInstance = new BookmarkDAO(_context);
    }
    return daoInstance;
  }

  public boolean checkTheWordIsBookmarked(WordVO data){
    boolean isBookmarked = false;

    // COUNT always returns one row, so moveToFirst lands on it. Any count above zero, including
    // duplicates, means the word is bookmarked.
    Cursor cursor = database.rawQuery(CHECK_BOOKMARK + data.id, null);
    cursor.moveToFirst();

    int totalRecord = cursor.getInt(0);
    cursor.close();

    isBookmarked = (totalRecord > 0);

    return isBookmarked;
  }

  public void close() {
    dbBookmarkManager.close();
  }

  public ArrayList<BookmarkVO> getBookmarkList() {
    ArrayList<BookmarkVO> result = new ArrayList<BookmarkVO>();

    Cursor cursor = database.rawQuery(GET_ALL_BOOKMARKS, null);
    cursor.moveToFirst();

    while (!cursor.isAfterLast()) {
      BookmarkVO bookmarkVO = new BookmarkVO();
      WordVO wordVO = new WordVO();

      wordVO.id = cursor.getInt(0);
      wordVO.word = cursor.getString(1);
      bookmarkVO.setWordVO(wordVO);
      result.add(bookmarkVO);

      cursor.moveToNext();
    }

    // Make sure to close the cursor
    cursor.close();

    return result;
  }

  /**
   * Nothing checks for duplicates, and tb_bookmark's key is its own autoincrement id, so
   * bookmarking a word twice stores two rows. SQLiteDatabase.insert returns the new row id, or -1
   * on failure.
   */
  public long insertBookmark(WordVO data) {
    ContentValues values = new ContentValues();
    values.put(BK_C_WORD_ID, data.id);
    values.put(BK_C_WORD, data.word);

    return database.insert(TABLE_BOOKMARK, null, values);
  }

  public void insertWiki(WikiVO data) {
    ContentValues values = new ContentValues();
    values.put(WIKI_C_WORD_ID, data.wordid);
    // ContentValues stores the boolean as 1 or 0, which updateWikiLink reads back with getInt(0) >
    // 0.
    values.put(WIKI_C_IS_WIKILINK, data.iswikilink);
    values.put(WIKI_C_LAST_UPDATED, data.lastupdated);

    database.replace(TABLE_WIKI, null, values);
  }

  public BookmarkDAO open() throws SQLException {
    dbBookmarkManager = DBBookmarkManager.getInstace(context);
    try {
      database = dbBookmarkManager.getWritableDatabase();
    } catch (SQLiteDiskIOException e) {
      throw (e);
    } catch (SQLException exsql) {
      throw (exsql);
    }
    return this;
  }


  /**
   * Returns false when the table was already empty.
   */
  public boolean removeAllBookmarks() {
    return database.delete(TABLE_BOOKMARK, null, null) > 0;
  }

  public boolean removeBookmark(WordVO data) {

    // Deletes every row for this word id, including any duplicates.
    return database.delete(TABLE_BOOKMARK, BK_C_WORD_ID + "=" + data.id, null) > 0;
  }

  /**
   * Returns true and copies the stored flag into data.showWikiBtn only when the word has a row
   * checked within the last seven days. For example, at now = 1,000,000,000,000 the cutoff is
   * 999,395,200,000, so a row stamped 999,400,000,000 counts. An older row or no row gives false
   * and leaves showWikiBtn unchanged.
   */
  public Boolean updateWikiLink(WordVO data){
    Long nextTime = new Date().getTime() - NEXT_CHECK_DURATION;

    String GET_WIKILINK = "SELECT "+ WIKI_C_IS_WIKILINK +" FROM " + TABLE_WIKI + " WHERE " + WIKI_C_WORD_ID + " = " + data.id
        + " AND " + WIKI_C_LAST_UPDATED + " >= " + nextTime + " LIMIT 1";

    Cursor cursor = database.rawQuery(GET_WIKILINK, null);
    cursor.moveToFirst();

    if (!cursor.isAfterLast()) { // It is exist, update word
      boolean isWikiLink = cursor.getInt(0) > 0;
      data.showWikiBtn = isWikiLink;
      cursor.close();
      return true;

    }

    cursor.close();

    return false;
  }

}
