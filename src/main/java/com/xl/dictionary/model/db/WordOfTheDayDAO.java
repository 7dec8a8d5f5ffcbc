/*
 * Keeps a rolling history of up to 30 words of the day in the bookmark database, one row per local
 * calendar day, with each word drawn at random from DictionaryDAO. getWordOfTheDayList is the
 * entry point. It loads the stored rows oldest first and either seeds a word for today when the
 * table is empty or back-fills a random word for every day since the newest row. It then deletes
 * the oldest rows above the limit and returns the list newest first. The constructor runs open()
 * before createTable, because the table statement needs the database handle.
 */
package com.xl.dictionary.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;

import com.xl.dictionary.model.vo.WordTodayVO;
import com.xl.dictionary.model.vo.WordVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Word Of The Day Data Access Object.
 */
public class WordOfTheDayDAO {
    private static final String COLUMN_TIMESTAMP = "timestamp";
    private static final String COLUMN_PRONUNCIATION = "pronunciation";
    private static final String COLUMN_WORD = "word";
    private static final String COLUMN_WORD_ID = "id";
    private static final String TABLE_NAME = "tb_word_of_the_day";

    /**
     * The id column is both the primary key and the dictionary word id, so storing a word already
     * in the table fails, and insert then returns -1.
     */
    public static final String CREATE_WORD_OF_DAY_TABLE_STATEMENT = "CREATE TABLE IF NOT EXISTS tb_word_of_the_day (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " + "word TEXT, " + "timestamp INT, " + "pronunciation TEXT)";
    private static final String GET_ALL_WORD_OF_THE_DAY = "SELECT id, word, timestamp, pronunciation FROM tb_word_of_the_day " +
            "ORDER BY timestamp";
    /**
     * With 33 stored rows, the 3 oldest are deleted.
     */
    private static final int MAX_LIST_SIZE = 30;

    private static final String CREATE_WORD_OF_THE_DAY_TABLE_INDEX = "CREATE INDEX IF NOT EXISTS index_id ON tb_word_of_the_day(id)";
    private static final String CHECK_WORD_OF_THE_DAY = "SELECT COUNT(id) AS count FROM tb_word_of_the_day WHERE id = ";

    private Context context;
    /**
     * Created on first use without synchronization; the first Context given is kept.
     */
    private static WordOfTheDayDAO instance = null;
    private SQLiteDatabase database;
    private DBBookmarkManager dbBookmarkManager;

    public WordOfTheDayDAO(Context context) {
        this.context = context;
        open();
        createTable();
    }

    private void createTable() {
        database.execSQL(CREATE_WORD_OF_DAY_TABLE_STATEMENT);
    }

    /**
     * Reads every row in ascending timestamp order; on an error it returns the rows read so far.
     */
    private ArrayList<WordTodayVO> getDataFromWordOfTheDayTable() {
        ArrayList<WordTodayVO> list = new ArrayList<>();
        Cursor cursor = database.rawQuery(GET_ALL_WORD_OF_THE_DAY, null);
        cursor.moveToFirst();
        try{while (!cursor.isAfterLast()) {
            WordTodayVO wordOfTheDay = new WordTodayVO();
            WordVO wordVO = new WordVO();
            wordVO.id = cursor.getInt(cursor.getColumnIndex(COLUMN_WORD_ID));
            wordVO.word = cursor.getString(cursor.getColumnIndex(COLUMN_WORD));
            wordVO.setPronunciation(cursor.getString(cursor.getColumnIndex(COLUMN_PRONUNCIATION)));
            wordOfTheDay.setWordVO(wordVO);
            wordOfTheDay.setTimeStamp(cursor.getLong(cursor.getColumnIndex(COLUMN_TIMESTAMP)));
                list.add(wordOfTheDay);
            cursor.moveToNext();
        }
            cursor.close();}
            catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns each local midnight from the day after startDate up to and including endDate's day:
     * a start on Monday and an end on Thursday afternoon give Tuesday, Wednesday and Thursday.
     */
    private static List<Date> getDatesBetween(Date startDate, Date endDate)
    {
        List<Date> datesInRange = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.DATE,1);
        // Both ends are moved to midnight of the following day, so the time of day drops out and
        // the end's own day is counted.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        endCalendar.add(Calendar.DATE,1);
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);
        // The comparison is exclusive, so a startDate that already falls on today yields an empty
        // list.
        while (calendar.before(endCalendar))
        {
            Date result = calendar.getTime();
            datesInRange.add(result);
            calendar.add(Calendar.DATE, 1);
        }
        return datesInRange;
    }

    public static WordOfTheDayDAO getInstance(Context context) {
        if(instance == null) {
            instance = new WordOfTheDayDAO(context);
        }
        return instance;
    }

    /**
     * A null from getRandomWords skips that date, and a word id that is already stored fails to
     * insert, so either case leaves that day without a row.
     */
    private void insertWordsForMissingDates(List<Date> dateList) {
        for(Date date: dateList){
            WordVO wordVO = DictionaryDAO.getInstance(context).getRandomWords();
            if (wordVO != null) {
                insertWordOfTheDay(wordVO, date);
            }
        }
    }

    public ArrayList<WordTodayVO> getWordOfTheDayList() {

        ArrayList<WordTodayVO> list = new ArrayList<>();
        list.addAll(getDataFromWordOfTheDayTable());
        // On an empty table, one random word dated today is stored and the list is reloaded from
        // the table.
        if (list.size() == 0) {
            WordVO wordVO = DictionaryDAO.getInstance(context).getRandomWords();
            if (wordVO != null) {
                insertWordOfTheDay(wordVO,null);
                list.addAll(getDataFromWordOfTheDayTable());
            }
        } else {
            // The newest row is last because rows come back in ascending timestamp order.
            try{WordTodayVO lastWordTodayVO = list.get(list.size() - 1);
            Date lastDate = new Date();
            lastDate.setTime(lastWordTodayVO.getTimeStamp());
            List<Date> dateList = getDatesBetween(lastDate,new Date());
            if(dateList !=null && dateList.size() > 0) {
                insertWordsForMissingDates(dateList);
                // Empties the list so that the reload replaces the old rows instead of being
                // appended after them.
                list.removeAll(list);
                list.addAll(getDataFromWordOfTheDayTable());
            }
            }catch (Exception e){
                e.printStackTrace();
            }
            }
        // Trims from the front of the list, where the oldest rows sit, and deletes each one from
        // the table by word id before dropping it from the list.
        try{if (list.size() > MAX_LIST_SIZE) {
            int itemsToDelete = list.size() - MAX_LIST_SIZE;
            int itemsDeleted = 0;
            Iterator<WordTodayVO> iterator = list.iterator();
            while (iterator.hasNext()) {
                removeWordOfTheDay(iterator.next().getWordVO());
                itemsDeleted++;
                iterator.remove();
                if (itemsToDelete == itemsDeleted)
                    break;
            }

        }}catch (Exception e){
            e.printStackTrace();
        }
        // Reversing turns ascending timestamp order into newest first for the caller.
        Collections.reverse(list);
        return list;
    }

    /**
     * Stores the word with the local midnight of todayDate, or of the current day when null, and
     * returns the new row id or -1.
     */
    public long insertWordOfTheDay(WordVO word, Date todayDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(todayDate != null ? todayDate : new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        ContentValues contentValue = new ContentValues();
        contentValue.put(COLUMN_WORD_ID, word.id);
        contentValue.put(COLUMN_WORD, word.word);
        contentValue.put(COLUMN_TIMESTAMP, calendar.getTimeInMillis());
        contentValue.put(COLUMN_PRONUNCIATION, word.getPronunciation());
        return database.insert(TABLE_NAME, null, contentValue);

    }

    /**
     * Uses the shared bookmark database helper; errors from opening it propagate to the
     * constructor and to getInstance.
     */
    public WordOfTheDayDAO open() throws SQLException {
        dbBookmarkManager = DBBookmarkManager.getInstace(context);
        try {
            database = dbBookmarkManager.getWritableDatabase();
        } catch (SQLiteDiskIOException diskIOE) {
            throw diskIOE;
        } catch (SQLException sqle) {
            throw sqle;
        }
        return this;
    }

    /**
     * Returns true when at least one row with this word id was deleted.
     */
    public boolean removeWordOfTheDay(WordVO wordVO) {
        return database.delete(TABLE_NAME, COLUMN_WORD_ID + "=" + wordVO.id, null) > 0;
    }
}
