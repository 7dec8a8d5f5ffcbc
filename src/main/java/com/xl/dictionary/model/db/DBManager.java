package com.xl.dictionary.model.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt dictionary.db copied from the assets and opened directly by path, not through
 * getWritableDatabase.
 */
public class DBManager extends SQLiteOpenHelper {
  private static final String TAG = "Dictionary DBManager:"; // Tag just for the LogCat window
  //destination path (location) of our database on device
  private static String DATABASE_PATH = "/data/data/com.xl.dictionary/databases/";
  public static final String DATABASE_NAME = "dictionary.db";// Database name
  private static final int DATABASE_VERSION = 1;// Database version
  public Context ctx;
  private SQLiteDatabase myDataBase;

  private static DBManager _dbManager;

  public static DBManager getInstace(Context _context) {


    if (_dbManager == null)
      _dbManager = new DBManager(_context.getApplicationContext());
    return _dbManager;
  }

  public DBManager(Context context) {

    super(context, DATABASE_NAME, null, DATABASE_VERSION);
    this.ctx = context;
    // The app's databases folder, where the splash copies the file. The field is static, so every
    // later path check uses it.
    DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
  }

  /**
   * Copies the bundled database into the system folder unless it is already there.
   */
  public void createDataBase() throws IOException {
    boolean dbExist = checkDataBase();
    Log.i(TAG, String.valueOf(dbExist));
    if (dbExist) {
      //do nothing - database already exist
      Log.d(TAG, "Db exist");
    } else {
      try {
        copyDataBase();
      } catch (IOException e) {
        throw new Error("Error copying database");
      }
    }
  }

  /**
   * Check if the database already exist to avoid re-copying the file each time you open the application.
   *
   * @return true if it exists, false if it doesn't
   */
  private boolean checkDataBase() {
    SQLiteDatabase checkDb = null;
    try {
      String myPath = DATABASE_PATH + DATABASE_NAME;
      // Throws SQLiteException when the file is missing, which leaves checkDb null.
      checkDb = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    } catch (SQLiteException e) {
      //database does't exist yet.
    }
    if (checkDb != null) {
      checkDb.close();
    }
    return checkDb != null;
  }

  /**
   * Copies your database from your local assets-folder into the
   * system folder, from where it can be accessed and handled.
   * This is done by transferring byte stream.
   */
  private void copyDataBase() throws IOException {
    OutputStream myOutput = null;
    InputStream myInput = null;
    try {

      // Path of the destination db
      File dbFile = new File(DATABASE_PATH + DATABASE_NAME);
      if (dbFile.getParentFile() != null) {
        if (!dbFile.getParentFile().exists()) {
          // mkdir makes only the last directory level.
          dbFile.getParentFile().mkdir();
        }
      }
      Log.d("DBManager", "DPath:" + dbFile.getPath());
      // Has no effect if the file exists; FileOutputStream truncates it anyway.
      dbFile.createNewFile();

      myOutput = new FileOutputStream(dbFile);

      // Only length bytes are written, since the last read can be short. A 2500-byte asset is
      // copied as 1024 + 1024 + 452.
      byte[] buf = new byte[1024];
      //Open your local db as the input stream
      myInput = ctx.getAssets().open("data/" + DATABASE_NAME);

      int length;
      while ((length = myInput.read(buf)) != -1) {
        myOutput.write(buf, 0, length);
      }

      //Close the streams
      myInput.close();
      myOutput.close();

    } catch (IOException e) {
      Log.e("DBManager", e.getMessage());
      // A partial copy must not be taken for the database later, and createDataBase reports it.
      new File(DATABASE_PATH + DATABASE_NAME).delete();
      throw e;
    } catch (Exception e) {
      Log.d("DBManager", e.getMessage());
    } finally {
      if (myInput != null) myInput.close();
      if (myOutput != null) myOutput.close();
    }
  }

  /**
   * Null until openDataBase has run.
   */
  public SQLiteDatabase getMyDataBase() {
    return myDataBase;
  }

  /**
   * Nothing to create: the schema comes with the copied file.
   */
  @Override
  public void onCreate(SQLiteDatabase db) {

  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
    db.execSQL("DROP TABLE IF EXISTS image_filter");
    onCreate(db);
  }

  public void openDataBase() throws SQLException {
    //Open the database
    String myPath = DATABASE_PATH + DATABASE_NAME;
    // Fails if the file is missing, so createDataBase must run first.
    myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
  }

  @Override
  public synchronized void close() {
    // The direct handle is closed before the helper's own connection.
    if (myDataBase != null)
      myDataBase.close();

    super.close();
  }
}
