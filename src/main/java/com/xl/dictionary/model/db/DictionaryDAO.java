/*
 * Reads the bundled dictionary database in three ways: word lookups by prefix or wildcard pattern,
 * all definitions for a word id, and a random word. A shared instance opens the database through
 * DBManager in its constructor, so each query method works on the database field set by open(). A
 * typical caller gets the instance, searches with getWordList and then passes a chosen WordVO to
 * getDescription. Queries are built by string concatenation and read with raw cursors.
 */
package com.xl.dictionary.model.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.util.Log;

import com.xl.dictionary.model.vo.DefinitionVO;
import com.xl.dictionary.model.vo.WordVO;

import java.util.ArrayList;
import java.util.Random;

/**
 * Data access object
 * <p/>
 */
public class DictionaryDAO {
	public final static String TAG = "DictionaryDAO";
	/**
	 * Created on first use by getInstance without synchronization; once it exists, the Context
	 * passed on later calls is ignored.
	 */
	private static DictionaryDAO daoInstance = null;

	private DBManager dbManager;
	private SQLiteDatabase database;
	private Context context;
	public static final String URL = "https://en.wiktionary.org/w/index.php?title=";
	public static String SYNONYMS = "div[class=relevancy-list] span[class=text]";
	public static String ANTONYMS = "div[class=list-holder] span[class=text]";
	/**
	 * The trailing LIKE expects the quoted pattern that getWordList appends; word is the alias of
	 * the string column.
	 */
	private static final String GET_WORD_LIST = "SELECT id, string as word FROM words WHERE word LIKE";
	private static final String GET_DEFINITION_BY_ID = "SELECT definition, category, examples, synonyms, antonyms, hyponyms, hypernyms, synonyms1, antonyms1, hyphenation, us FROM "
			+ " definitions WHERE wordid =";
	private static final String GET_RANDOM_WORD = "SELECT id, string as word FROM words WHERE id =";
	/**
	 * Orders definitions by category as n, v, a, r, s; any other category gets NULL from the CASE,
	 * and SQLite sorts NULL ahead of the numbered ones.
	 */
	private static final String ORDER_BY = "ORDER BY CASE category WHEN 'n' THEN 0 WHEN 'v' THEN 1 WHEN 'a' THEN 2 WHEN 'r' THEN 3 WHEN 's' THEN 4 END";
	private static final String GET_INDEX = "CREATE INDEX IF NOT EXISTS definitions_wordid_id ON definitions(wordid)";

	private String word;

	public DictionaryDAO(Context context) {
		this.context = context;
		open();
	}

	public static DictionaryDAO getInstance(Context context) {
		if (daoInstance == null) {
			daoInstance = new DictionaryDAO(context);
		}
		return daoInstance;
	}

	public void close() {
		dbManager.close();
	}

	/**
	 * Returns one DefinitionVO for each definitions row whose wordid matches, in ORDER_BY order,
	 * or an empty list when there is none.
	 */
	public ArrayList<DefinitionVO> getDescription(WordVO wordVO) {
		ArrayList<DefinitionVO> definitionList = new ArrayList<DefinitionVO>();
		Cursor cursor;
		// Runs before every definitions query; IF NOT EXISTS turns repeats into no-ops after the
		// first call.
		database.execSQL(GET_INDEX);
		// For id 42 this gives "... WHERE wordid =42 ORDER BY CASE ...".
		String query = GET_DEFINITION_BY_ID + wordVO.id + " " + ORDER_BY;
		Log.i("DAO", query);
		cursor = database.rawQuery(query, null);
		cursor.moveToFirst();
		try {
			while (!cursor.isAfterLast()) {
				DefinitionVO definitionVO = new DefinitionVO();
				definitionVO.definition = cursor.getString(cursor
						.getColumnIndex("definition"));
				definitionVO.category = cursor.getString(cursor
						.getColumnIndex("category"));
				definitionVO.setExamples(cursor.getString(cursor
						.getColumnIndex("examples")));
				definitionVO.setSynonyms(cursor.getString(cursor
						.getColumnIndex("synonyms")));
				definitionVO.setAntonyms(cursor.getString(cursor
						.getColumnIndex("antonyms")));
				definitionVO.setHyponyms(cursor.getString(cursor
						.getColumnIndex("hyponyms")));
				definitionVO.setHypernyms(cursor.getString(cursor
						.getColumnIndex("hypernyms")));
				String pronoun = cursor.getString(cursor
						.getColumnIndex("us"));
				// Pronunciation and hyphenation are trimmed only when the column is not null; a
				// null column leaves the field untouched.
				if(pronoun != null) {
					definitionVO.pronounUs =pronoun.trim();
				}

				String hyphenation = cursor.getString(cursor
						.getColumnIndex("hyphenation"));
				if(hyphenation !=null) {

					definitionVO.hyphenation = hyphenation.trim();
				}
				// The synonyms1 and antonyms1 columns are assigned directly as strings, unlike the
				// synonyms and antonyms columns, which go through setters.
				definitionVO.synonyms = cursor.getString(cursor
						.getColumnIndex("synonyms1"));
				definitionVO.antonyms = cursor.getString(cursor
						.getColumnIndex("antonyms1"));
                definitionList.add(definitionVO);
				cursor.moveToNext();
			}
		}catch (Exception e){
			Log.i("DAO Error", e.getMessage());
		}
		cursor.close();
		Log.i("DAO definitionList", String.valueOf(definitionList.toArray().length));
		return definitionList;
	}

	/**
	 * Returns the word for a random id, or null when no row has that id.
	 */
	public WordVO getRandomWords() {
		WordVO wordVO = null;
		Cursor cursor = database.rawQuery("SELECT count(id) as total FROM words", null);
		cursor.moveToFirst();
		int count = 0;
		if(!cursor.isAfterLast()) {
			count = cursor.getInt(0);
		}
		cursor.close();
		Random r = new Random();
		// Picks an id in [335, count]: with count 1000, nextInt(666) gives 0..665, plus 335 gives
		// 335..1000; a count below 335 makes the bound zero or negative, and nextInt throws
		// IllegalArgumentException.
		int randomId = r.nextInt(count-335+1) + 335;
		String query = GET_RANDOM_WORD + randomId;
		Cursor c = database.rawQuery(query, null);
		c.moveToFirst();
		if (!c.isAfterLast()) {
			wordVO = new WordVO();
			wordVO.id = c.getInt(c.getColumnIndex("id"));
			wordVO.word = c.getString(c.getColumnIndex("word"));
		}
		c.close();
		return wordVO;
	}

	public ArrayList<WordVO> getWordList(String word) {
		ArrayList<WordVO> list = new ArrayList<WordVO>();
		String query;
		// Doubles single quotes so the term fits inside the SQL string literal, for example
		// o'clock becomes o''clock.
		word = word.replaceAll("'","''");
		Log.i("DictionaryDAO",word);
		// Without ? or * the search is by prefix: cat becomes LIKE 'cat%'. Otherwise ? maps to _
		// and * maps to %, with no trailing %, so c?t* becomes 'c_t%' and c?t matches only
		// three-letter words.
		if (word.indexOf("?",0) < 0 && word.indexOf("*",0) < 0){
			query = GET_WORD_LIST + " '" + word + "%'";
		}
		else {
			query = GET_WORD_LIST + " '" + word.replaceAll("\\?","_").replaceAll("\\*","%") + "'";
		}
		Log.i("DictionaryDAO", query);
		try {
		Cursor cursor = database.rawQuery(query, null);
		cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				WordVO wordVO = new WordVO();
				wordVO.id = cursor.getInt(0);
				wordVO.word = cursor.getString(1);
				list.add(wordVO);
				cursor.moveToNext();
			}
			cursor.close();
		}catch (Exception e){
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Called from the constructor, so disk I/O and SQL errors from openDataBase propagate out of
	 * getInstance as well.
	 */
	public DictionaryDAO open() throws SQLException {
		dbManager = new DBManager(context);
		try {
			dbManager.openDataBase();
		} catch (SQLiteDiskIOException e) {
			throw e;
		} catch (SQLException sqle) {
			throw sqle;
		}
		// This result is replaced at once; queries use the handle from getMyDataBase.
		database = dbManager.getWritableDatabase();
		database = dbManager.getMyDataBase();
		return this;
	}
}
