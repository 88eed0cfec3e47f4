/*
 * Keeps a local SQLite cache for the app: channel lists, article lists (main and widget), article
 * details, an abuse-string record, per-language offline-channel settings and saved news. One
 * helper instance owns a single shared SQLiteDatabase field, and every method reopens it when it
 * is null or closed. Insert and delete methods leave that handle open, while each query method
 * closes it once its cursor is read, so the next call of either kind opens it again. Cached rows
 * carry an expiry value that callers read back and judge themselves. Keys such as language,
 * channel_clicked and page_count select the rows, and queries build one result map from the last
 * row visited.
 */
package com.online.AndroidJalratix.Util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.google.gson.Gson;
import com.online.AndroidJalratix.beans.Channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    public static final String PARENT = "parent";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops and rebuilds the
     * cache tables on the next open.
     */
    private static final int DATABASE_VERSION = 4;
    public static final String TABLE_CHANNEL = "channels";
    public static final String ARTICLE_DETAIL = "article_detail";
    public static final String ARTICLE_LIST = "article_list";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_EXPIRY_TIME = "expiryTime";
    public static final String COLUMN_LANGUAGE = "language";
    public static final String COLUMN_CHANNEL = "channel";
    public static final String CHANNEL_CLICKED = "channel_clicked";
    public static final String PAGE_COUNT = "page_count";

    public static final String ABUSE_CHANNEL = "abuse_channel";
    public static final String ABUSE_STRING = "abuse_string";


    public static final String TABLE_ARTICLE_LIST = "article_list_table";
    public static final String TABLE_ARTICLE_DETAIL = "table_article_detail";
    public static final String ARTICLE_LIST_TABLE_WIDGET = "article_list_table_widget";

    public static final String OFFLINE_CHANNEL = "offline_channel";

    public static final String OFFLINE_CHANNEL_NAME = "offline_channel_name";
    public static final String OFFLINE_CHANNEL_DATA = "offline_channel_data";
    public static final String OFFLINE_CHANNEL_STATUS = "offline_channel_status";
    public static final String OFFLINE_CHANNEL_SAVED_TIME = "offline_channel_saved_time";
    public static final String OFFLINE_CHANNEL_TITLE = "offline_channel_title";

    public static final String SAVED_NEWS_TABLE = "saved_news_table";
    public static final String SAVED_NEWS_TITLE = "saved_news_title";
    public static final String SAVED_NEWS_DATA = "saved_news_data";
    public static final String SAVED_NEWS_URL = "saved_news_url";
    /**
     * Lazily created by getInstance; stays null until a call passes a non-null Context.
     */
    private static DatabaseHandler mInstance=null;
    /**
     * Shared handle for every method. Query methods close it when done, so each method checks null
     * or isOpen() and reopens it before use.
     */
    SQLiteDatabase database;


    /**
     * Synchronized so two threads cannot both see null and build two helpers. If the first call
     * passes a null context, null is returned and a later call can still create the instance.
     */
    public synchronized static DatabaseHandler getInstance(Context context)
    {
        if(mInstance==null&&context!=null)
        {
            mInstance = new DatabaseHandler(context);
        }
        return mInstance ;
    }

    public DatabaseHandler(Context context) {
        // Every instance uses the same file name and version, so a second helper built through
        // this public constructor opens the same database file.
        super(context, "androidsqlite.db", null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The UNIQUE constraint on language allows one channel row per language. It is the
            // conflict that insertChannel's REPLACE strategy resolves.
            String CREATE_TABLE = "CREATE TABLE if not EXISTS  " + TABLE_CHANNEL + "(" +
                    COLUMN_ID + " INTEGER primary key autoincrement, " +
                    COLUMN_EXPIRY_TIME + " INTEGER," +
                    COLUMN_LANGUAGE + " TEXT UNIQUE NOT NULL," +
                    COLUMN_CHANNEL + " TEXT )";
            db.execSQL(CREATE_TABLE);
            // Article-list rows are unique on channel_clicked alone, not on language plus page.
            // Saving another page for the same channel_clicked replaces the earlier row.
            String CREATE_TABLE_1 = "CREATE TABLE if not EXISTS  " + TABLE_ARTICLE_LIST + "(" +
                    COLUMN_ID + " INTEGER primary key autoincrement, " +
                    COLUMN_EXPIRY_TIME + " INTEGER," +
                    COLUMN_LANGUAGE + " TEXT," +
                    ARTICLE_LIST + " TEXT,"+
                    CHANNEL_CLICKED + " TEXT UNIQUE NOT NULL," +
                    PAGE_COUNT + " TEXT )";
            db.execSQL(CREATE_TABLE_1);
            // Detail rows are keyed by channel_clicked, which insertArticleDetail stores
            // Base64-encoded. The parent column lets clearArticleListCache remove all details that
            // belong to one channel.
            String CREATE_TABLE_3 = "CREATE TABLE if not EXISTS  " + TABLE_ARTICLE_DETAIL + "(" +
                    COLUMN_ID + " INTEGER primary key autoincrement, " +
                    COLUMN_EXPIRY_TIME + " INTEGER," +
                    COLUMN_LANGUAGE + " TEXT," +
                    CHANNEL_CLICKED + " TEXT UNIQUE NOT NULL," +
                    ARTICLE_DETAIL + " TEXT ,"+
                    PARENT + " TEXT )";
            db.execSQL(CREATE_TABLE_3);

            // Apart from the autoincrement id, this table has no unique column, so rows written by
            // insertAbuse add up rather than replace one another.
            String CREATE_TABLE_4 = "CREATE TABLE if not EXISTS  " + ABUSE_CHANNEL + "(" +
                    COLUMN_ID + " INTEGER primary key autoincrement, " +
                    COLUMN_EXPIRY_TIME + " INTEGER ," +
                    ABUSE_STRING + " TEXT )";
            db.execSQL(CREATE_TABLE_4);

            // One row per offline channel per language. The saved-time column holds epoch
            // milliseconds as text, which isLastUpdatedTimeOffline parses with Long.parseLong.
            String CREATE_TABLE_5 = "CREATE TABLE if not EXISTS  " + OFFLINE_CHANNEL + "(" +
                    COLUMN_ID + " INTEGER primary key autoincrement, " +
                    OFFLINE_CHANNEL_NAME+ " TEXT,"+
                    OFFLINE_CHANNEL_DATA + " TEXT,"
                    +OFFLINE_CHANNEL_STATUS +" TEXT , "
                    +OFFLINE_CHANNEL_TITLE+" TEXT , "
                    +OFFLINE_CHANNEL_SAVED_TIME+" TEXT , "
                    +COLUMN_LANGUAGE+" TEXT )";
                db.execSQL(CREATE_TABLE_5);

            // saved_news_url is UNIQUE. insertSavedNews relies on this constraint to report an
            // already-saved article as -1.
            String CREATE_TABLE_6 = "CREATE TABLE if not EXISTS  " + SAVED_NEWS_TABLE + "(" +
                    COLUMN_ID + " INTEGER primary key autoincrement, " +
                    SAVED_NEWS_TITLE+ " TEXT, "+
                    SAVED_NEWS_DATA + " TEXT, "
                    +SAVED_NEWS_URL +" TEXT unique , "
                    +COLUMN_LANGUAGE+" TEXT )";
            db.execSQL(CREATE_TABLE_6);
            // Same layout as the article-list table, kept separately so widget caching and
            // clearing do not touch the main list.
            String CREATE_TABLE_7 = "CREATE TABLE if not EXISTS  " + ARTICLE_LIST_TABLE_WIDGET + "(" +
                    COLUMN_ID + " INTEGER primary key autoincrement, " +
                    COLUMN_EXPIRY_TIME + " INTEGER," +
                    COLUMN_LANGUAGE + " TEXT," +
                    ARTICLE_LIST + " TEXT,"+
                    CHANNEL_CLICKED + " TEXT UNIQUE NOT NULL," +
                    PAGE_COUNT + " TEXT )";
            db.execSQL(CREATE_TABLE_7);


        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHANNEL);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ARTICLE_LIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ARTICLE_DETAIL);
        db.execSQL("DROP TABLE IF EXISTS " + ABUSE_CHANNEL);
        db.execSQL("DROP TABLE IF EXISTS " + OFFLINE_CHANNEL);
        db.execSQL("DROP TABLE IF EXISTS " + ARTICLE_LIST_TABLE_WIDGET);
        onCreate(db);
    }


    /**
     * Stores the channel payload for a language. Returns the new row id, or 0 if an SQLException
     * was caught.
     */
    public long insertChannel( String language,long expiryTime,  String channel) {

        long insertId = 0;
        try
        {
            if(database==null||!database.isOpen()) {database = this.getWritableDatabase();}
            ContentValues values = new ContentValues();
            values.put(COLUMN_EXPIRY_TIME, expiryTime);
            values.put(COLUMN_LANGUAGE, language);
            values.put(COLUMN_CHANNEL, channel);
            // CONFLICT_REPLACE deletes any row with the same language before inserting. For
            // example, two calls with "us" leave one row holding the second channel string, under
            // a new _id.
            insertId = database.insertWithOnConflict(TABLE_CHANNEL, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        catch (SQLException e) {
            e.printStackTrace();
        }

        return insertId;
    }


    @Override
    public synchronized void close() throws SQLException{
        if(database!=null) {
            database.close();
        }
        super.close();
    }





    /**
     * Returns an empty map if the database cannot be opened or no row matches. Otherwise "expiry"
     * holds a Long and "channel" holds a String.
     */
    public HashMap<String, Object> getChannelList( String  language) {
        HashMap<String, Object> map = new HashMap<>();
        Cursor cursor = null;
        try {
            if (database == null || !database.isOpen()) {
                this.database = this.getReadableDatabase();
            }
        }catch(SQLiteException e)
        {
            // Nothing has been opened yet, so returning the empty map here needs no cleanup.
            return map;
        }
        try {
            // sqlEscapeString wraps the language in single quotes and doubles any embedded quote,
            // so the value stays one literal inside the concatenated query.
            String query = "SELECT " +
                    COLUMN_EXPIRY_TIME + "," +
                    COLUMN_LANGUAGE + "," +
                    COLUMN_CHANNEL + " FROM " + TABLE_CHANNEL + " where " + COLUMN_LANGUAGE + "=" + DatabaseUtils.sqlEscapeString(language) + ";";
            cursor = database.rawQuery(query, null);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                // Each row overwrites the same two keys, so the map ends up holding the last row
                // visited. The UNIQUE language column limits this to one row anyway.
                do {

                    long expiry = cursor.getInt(cursor.getColumnIndex(COLUMN_EXPIRY_TIME));
                    String channel = cursor.getString(cursor.getColumnIndex(COLUMN_CHANNEL));
                    map.put("expiry", expiry);
                    map.put("channel", channel);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // Closing here is why every method starts by checking isOpen(). Without that check, the
        // next call would use a closed handle.
        if (database!=null) {
            database.close();
        }


        return map;
    }


    /**
     * Caches one page of an article list. Returns the row id, or 0 after a caught SQLException.
     */
    public long insertArticle( String language,long expiryTime, String articleList,
                                     String channelClicked, String pageCount) {

        long insertId = 0;
        try
        {
            if(database==null||!database.isOpen()) {database = this.getWritableDatabase();}
            ContentValues values = new ContentValues();
            values.put(COLUMN_EXPIRY_TIME, expiryTime);
            values.put(COLUMN_LANGUAGE, language);

            values.put(ARTICLE_LIST, articleList);
            values.put(CHANNEL_CLICKED, channelClicked);
            values.put(PAGE_COUNT, pageCount);

            // The REPLACE conflict is on channel_clicked only. Saving page "2" for a channel
            // therefore removes the stored page "1" row for that channel.
            insertId = database.insertWithOnConflict(TABLE_ARTICLE_LIST, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        catch (SQLException e) {
            e.printStackTrace();
        }

        return insertId;
    }

    /**
     * Same as insertArticle but writes to the widget table, so the two caches can expire and be
     * cleared separately.
     */
    public long insertWidgetArticle( String language,long expiryTime, String articleList,
                               String channelClicked, String pageCount) {

        long insertId = 0;
        try
        {
            if(database==null||!database.isOpen()) {database = this.getWritableDatabase();}
            ContentValues values = new ContentValues();
            values.put(COLUMN_EXPIRY_TIME, expiryTime);
            values.put(COLUMN_LANGUAGE, language);

            values.put(ARTICLE_LIST, articleList);
            values.put(CHANNEL_CLICKED, channelClicked);
            values.put(PAGE_COUNT, pageCount);

            insertId = database.insertWithOnConflict(ARTICLE_LIST_TABLE_WIDGET, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        catch (SQLException e) {
            e.printStackTrace();
        }

        return insertId;
    }


    /**
     * Matches language, channel_clicked and page_count exactly. A stored row for another page of
     * the same channel gives an empty map. On a match the map holds "expiry" (Long) and "article"
     * (String).
     */
    public HashMap<String, Object> getArticleList(String channelClicked, String language,String pageCount) {
        HashMap<String, Object> map = new HashMap<>();
        Cursor cursor = null;
        try {
            if (database == null || !database.isOpen()) {
                this.database = this.getReadableDatabase();
            }
        }catch(SQLiteException e)
        {
            return map;
        }
        try {
            String query = "SELECT " +
                    COLUMN_EXPIRY_TIME + "," +
                    ARTICLE_LIST +" FROM " + TABLE_ARTICLE_LIST + " where " + COLUMN_LANGUAGE + "=" + DatabaseUtils.sqlEscapeString(language) +" AND "+ CHANNEL_CLICKED + "=" + DatabaseUtils.sqlEscapeString(channelClicked) +" AND "+ PAGE_COUNT + "=" + DatabaseUtils.sqlEscapeString(pageCount) +";";
            cursor = database.rawQuery(query, null);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    long expiry = cursor.getInt(cursor.getColumnIndex(COLUMN_EXPIRY_TIME));
                    String articleList = cursor.getString(cursor.getColumnIndex(ARTICLE_LIST));
                    map.put("expiry", expiry);
                    map.put("article", articleList);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database!=null) {
            database.close();
        }


        return map;
    }

    /**
     * Reads from the widget table with the same three-key match and the same "expiry"/"article"
     * keys as getArticleList.
     */
    public HashMap<String, Object> getArticleListWidget(String channelClicked, String language,String pageCount) {
        HashMap<String, Object> map = new HashMap<>();
        Cursor cursor = null;
        try {
            if (database == null || !database.isOpen()) {
                this.database = this.getReadableDatabase();
            }
        }catch(SQLiteException e)
        {
            return map;
        }
        try {
            String query = "SELECT " +
                    COLUMN_EXPIRY_TIME + "," +
                    ARTICLE_LIST +" FROM " + ARTICLE_LIST_TABLE_WIDGET + " where " + COLUMN_LANGUAGE + "=" + DatabaseUtils.sqlEscapeString(language) +" AND "+ CHANNEL_CLICKED + "=" + DatabaseUtils.sqlEscapeString(channelClicked) +" AND "+ PAGE_COUNT + "=" + DatabaseUtils.sqlEscapeString(pageCount) +";";
            cursor = database.rawQuery(query, null);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    long expiry = cursor.getInt(cursor.getColumnIndex(COLUMN_EXPIRY_TIME));
                    String articleList = cursor.getString(cursor.getColumnIndex(ARTICLE_LIST));
                    map.put("expiry", expiry);
                    map.put("article", articleList);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database!=null) {
            database.close();
        }


        return map;
    }


    /**
     * Removes the cached list row for this language and channel, then every detail row whose
     * parent is that channel. The detail's channel_clicked key is never compared, so its Base64
     * form does not matter here.
     */
    public void clearArticleListCache(String channel,String language)
    {
        // Unlike the query methods, delete methods leave the shared handle open after they finish.
        if(database==null||!database.isOpen()) {database = this.getWritableDatabase();}

        String table = TABLE_ARTICLE_LIST;
        String whereClause1 = COLUMN_LANGUAGE+"=?"+" AND "+CHANNEL_CLICKED+"=?";
        String[]whereArgs1={language,channel};
        database.delete(table, whereClause1,whereArgs1);


        String table2 = TABLE_ARTICLE_DETAIL;
        String whereClause2 = COLUMN_LANGUAGE+"=?"+" AND "+PARENT+"=?";
        String[]whereArgs2={language,channel};
        database.delete(table2, whereClause2,whereArgs2);


    }

    /**
     * Clears only the widget list row for the language and channel. Article details and the main
     * list are left as they are.
     */
    public void clearArticleListCacheWidget(String channel,String language)
    {
        if(database==null||!database.isOpen()) {database = this.getWritableDatabase();}

        String table = ARTICLE_LIST_TABLE_WIDGET;
        String whereClause1 = COLUMN_LANGUAGE+"=?"+" AND "+CHANNEL_CLICKED+"=?";
        String[]whereArgs1={language,channel};
        database.delete(table, whereClause1,whereArgs1);



    }


    /**
     * Deletes every offline-channel row for the language, including saved times and statuses set
     * by updateOfflineList.
     */
    public void clearofflineData(String language)
    {
        if(database==null||!database.isOpen()) {database = this.getWritableDatabase();}

        String table = OFFLINE_CHANNEL;
        String whereClause1 = COLUMN_LANGUAGE+"= ?";
        String[]whereArgs1={language};
        database.delete(table,whereClause1,whereArgs1);


    }


    /**
     * Clears the channel, article-list and article-detail rows for one language. The widget,
     * offline, abuse and saved-news tables keep their rows.
     */
    public void clearAllCache(String language)
    {
        if(database==null||!database.isOpen()) {database = this.getWritableDatabase();}
        String table = TABLE_CHANNEL;
        String whereClause1 = COLUMN_LANGUAGE+"=?";
        String[]whereArgs1={language};
        database.delete(table, whereClause1,whereArgs1);



        String table1 = TABLE_ARTICLE_LIST;
        String whereClause2 = COLUMN_LANGUAGE+"=?";
        String[]whereArgs2={language};
        database.delete(table1, whereClause2,whereArgs2);



        String table2 = TABLE_ARTICLE_DETAIL;
        String whereClause3 = COLUMN_LANGUAGE+"=?";
        String[]whereArgs3={language};
        database.delete(table2, whereClause3,whereArgs3);

    }




    /**
     * Because the key is encoded before storage, getArticleDetail only finds this row when given
     * the same Base64.DEFAULT encoding of the key. That encoding wraps lines and ends with a
     * newline, so the plain key will not match.
     */
    public long insertArticleDetail( String language, String articleDetail,String channelClicked, String parent,long expiryTime)
    {

        long insertId = 0;
        try
        {
            if(database==null||!database.isOpen()) {database = this.getWritableDatabase();}
            // the article key is stored Base64-encoded
            channelClicked= Base64.encodeToString(channelClicked.getBytes(), Base64.DEFAULT);
            ContentValues values = new ContentValues();
            values.put(COLUMN_EXPIRY_TIME, expiryTime);
            values.put(COLUMN_LANGUAGE, language);
            values.put(ARTICLE_DETAIL, articleDetail);
            values.put(CHANNEL_CLICKED, channelClicked);
            values.put(PARENT, parent);
            // REPLACE on the unique channel_clicked overwrites an earlier detail for the same
            // encoded key, including its parent and expiry.
            insertId = database.insertWithOnConflict(TABLE_ARTICLE_DETAIL, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        catch (SQLException e) {
            e.printStackTrace();
        }

        return insertId;
    }

    /**
     * The query filters on channel_clicked alone and compares it with the stored encoded value.
     * The map gets "article" (String) and "expiryTime" as an Integer, not the Long that the list
     * methods store.
     */
    public HashMap<String, Object> getArticleDetail(String channelClicked, String language, String pageCount) {
        HashMap<String, Object> map = new HashMap<>();
        Cursor cursor = null;
        try {
            if (database == null || !database.isOpen()) {
                this.database = this.getReadableDatabase();
            }
        }catch(SQLiteException e)
        {
            return map;
        }
        try {
            String query = "SELECT * " +
                    " FROM " + TABLE_ARTICLE_DETAIL + " where "  + CHANNEL_CLICKED + "=" + DatabaseUtils.sqlEscapeString(channelClicked) +";";
            cursor = database.rawQuery(query, null);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    String articleList = cursor.getString(cursor.getColumnIndex(ARTICLE_DETAIL));
                    int timeStamp= cursor.getInt(cursor.getColumnIndex(COLUMN_EXPIRY_TIME));
                    map.put("article", articleList);
                    map.put("expiryTime", timeStamp);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database!=null) {
            database.close();
        }


        return map;
    }

    /**
     * Reads every row of the abuse table. Because insertAbuse appends, the returned "expiry" and
     * "abuse" keys hold the last row the cursor visits.
     */
    public HashMap<String, Object> getAbuseList() {
        HashMap<String, Object> map = new HashMap<>();
        Cursor cursor = null;
        try {
            if (database == null || !database.isOpen()) {
                this.database = this.getReadableDatabase();
            }
        }catch(SQLiteException e)
        {
            return map;
        }
        try {
            String query = "SELECT " +
                    COLUMN_EXPIRY_TIME + ","+
                    ABUSE_STRING
                    +" FROM " + ABUSE_CHANNEL + ";";
            cursor = database.rawQuery(query, null);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    long expiry = cursor.getInt(cursor.getColumnIndex(COLUMN_EXPIRY_TIME));
                    String abuseString = cursor.getString(cursor.getColumnIndex(ABUSE_STRING));
                    map.put("expiry", expiry);
                    map.put("abuse", abuseString);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database!=null) {
            database.close();
        }


        return map;
    }

    /**
     * CONFLICT_REPLACE has nothing to act on because no unique column is written here, so each
     * call adds a row and returns its id, or 0 after a caught SQLException.
     */
    public long insertAbuse(long expiryTime,String abuseString)
    {
        long insertId = 0;
        try
        {
            if(database==null||!database.isOpen()) {database = this.getWritableDatabase();}
            ContentValues values = new ContentValues();
            values.put(COLUMN_EXPIRY_TIME, expiryTime);
            values.put(ABUSE_STRING, abuseString);
            insertId = database.insertWithOnConflict(ABUSE_CHANNEL, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        catch (SQLException e) {
            e.printStackTrace();
        }

        return insertId;
    }

    /**
     * Builds one map per offline row for the language, with name, data JSON, status, title and
     * saved time as Strings. The saved time is null until updateOfflineList has written it.
     */
    public  ArrayList<HashMap<String, Object>> getOfflineData(String language)
    {
        ArrayList<HashMap<String, Object>> arrayList=new ArrayList<>();
        Cursor cursor = null;
        try {
            if (database == null || !database.isOpen()) {
                this.database = this.getReadableDatabase();
            }
        }catch(SQLiteException e)
        {
            return arrayList;
        }
        try {
            String query = "SELECT * " +
                    " FROM " + OFFLINE_CHANNEL + " where " + COLUMN_LANGUAGE + "=" + DatabaseUtils.sqlEscapeString(language) + ";";
            cursor = database.rawQuery(query, null);
            // The list is still empty at this point; clearing it changes nothing.
            arrayList.clear();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    HashMap<String, Object> map = new HashMap<>();
                    String offlineListName = cursor.getString(cursor.getColumnIndex(OFFLINE_CHANNEL_NAME));
                    String offlineListData = cursor.getString(cursor.getColumnIndex(OFFLINE_CHANNEL_DATA));
                    String offlineListStatus = cursor.getString(cursor.getColumnIndex(OFFLINE_CHANNEL_STATUS));
                    String offlineListTitle = cursor.getString(cursor.getColumnIndex(OFFLINE_CHANNEL_TITLE));
                    String offlineListTime = cursor.getString(cursor.getColumnIndex(OFFLINE_CHANNEL_SAVED_TIME));

                    map.put("offlineListName", offlineListName);
                    map.put("offlineListData", offlineListData);
                    map.put("offlineListStatus", offlineListStatus);
                    map.put("offlineListTitle", offlineListTitle);
                    map.put("offlineListTime", offlineListTime);


                    arrayList.add(map);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database!=null) {
            database.close();
        }


        return arrayList;

    }



    /**
     * Like getOfflineData but each map carries only the name, status and title, leaving out the
     * JSON payload and saved time.
     */
    public  ArrayList<HashMap<String, Object>> getOfflineSettings(String language) {
        ArrayList<HashMap<String, Object>> arrayList=new ArrayList<>();
        Cursor cursor = null;
        try {
            if (database == null || !database.isOpen()) {
                this.database = this.getReadableDatabase();
            }
        }catch(SQLiteException e)
        {
            return arrayList;
        }
        try {
            String query = "SELECT * " +
                    " FROM " + OFFLINE_CHANNEL + " where " + COLUMN_LANGUAGE + "=" + DatabaseUtils.sqlEscapeString(language) + ";";
            cursor = database.rawQuery(query, null);
            arrayList.clear();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    HashMap<String, Object> map = new HashMap<>();
                    String offlineListName = cursor.getString(cursor.getColumnIndex(OFFLINE_CHANNEL_NAME));
                    String offlineListStatus = cursor.getString(cursor.getColumnIndex(OFFLINE_CHANNEL_STATUS));
                    String offlineListTitle = cursor.getString(cursor.getColumnIndex(OFFLINE_CHANNEL_TITLE));


                    map.put("offlineListName", offlineListName);
                    map.put("offlineListStatus", offlineListStatus);
                    map.put("offlineListTitle", offlineListTitle);

                    arrayList.add(map);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database!=null) {
            database.close();
        }


        return arrayList;
    }

    /**
     * Decides from the saved times of this language's offline rows. It returns false when there
     * are no rows or when any visited row has no saved time, and true on any exception. Otherwise
     * it compares the current clock with the last parsed time.
     */
    public boolean isLastUpdatedTimeOffline( String language) {

        Cursor cursor = null;
        long offlineListTime = 0;
        long currentTime = 0;
        try {
            if (database == null || !database.isOpen()) {
                this.database = this.getReadableDatabase();
            }
        }catch(SQLiteException e)
        {

        }
        try {
            String query = "SELECT * " +
                    " FROM " + OFFLINE_CHANNEL + " where " + COLUMN_LANGUAGE + "=" + DatabaseUtils.sqlEscapeString(language) + ";";
            cursor = database.rawQuery(query, null);

            if (cursor != null) {
                if(cursor.getCount()>0) {
                    if (cursor.moveToFirst()) {
                        do {
                            HashMap<String, Object> map = new HashMap<>();
                            String offlineListTime1 = cursor.getString(cursor.getColumnIndex(OFFLINE_CHANNEL_SAVED_TIME));
                            currentTime=System.currentTimeMillis();
                            // Rows written by insertOfflineList have no saved time. Reaching such
                            // a row ends the method with false after closing the cursor and
                            // handle.
                            if(offlineListTime1==null)
                            {
                                cursor.close();
                                if (database!=null) {
                                    database.close();
                                }
                                return false;
                            }
                            // Each row overwrites offlineListTime, so only the last row visited is
                            // compared. A non-numeric string throws NumberFormatException, which
                            // the outer catch turns into true.
                            offlineListTime=Long.parseLong(offlineListTime1);
                        } while (cursor.moveToNext());
                    }
                }
                else
                {
                    // With no offline rows for the language there is nothing to compare, so the
                    // answer is false.
                    cursor.close();
                    if (database!=null) {
                        database.close();
                    }
                    return false;
                }

            }

            if (cursor != null) {
                cursor.close();
            }
            if (database!=null) {
                database.close();
            }
        } catch (Exception e) {
           // This covers a null handle, a parse failure and SQL errors alike. In every such case
           // the method reports true.
           return true;
        }

        // Example: a last saved time of 1000 and a clock of 2000 give true. A saved time equal to
        // or later than the clock gives false.
        if (currentTime > offlineListTime) {
            return  true;
        }
        else
        {
            return  false;
        }
    }
    /**
     * Returns the offline titles for the language in cursor order and always appends one fixed
     * entry at the end. An open or query failure still yields a list holding just that entry.
     */
    public  ArrayList<String> getAllOfflineTitles( String language) {
        ArrayList<String> dataList = new ArrayList<>();
        Cursor cursor = null;
        try {
            if (database == null || !database.isOpen()) {
                this.database = this.getReadableDatabase();
            }
        } catch (SQLiteException e) {

        }
        try {
            String query = "SELECT " +
                     "*" +
                    " FROM " + OFFLINE_CHANNEL + " where " + COLUMN_LANGUAGE + "=" + DatabaseUtils.sqlEscapeString(language) + ";";
            cursor = database.rawQuery(query, null);
            dataList.clear();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<String> arrayList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    String offlineListTitle = cursor.getString(cursor.getColumnIndex(OFFLINE_CHANNEL_TITLE));

                    arrayList.add(offlineListTitle);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database != null) {
            database.close();
        }

        // "us" gets the English label. Any other language code gets the fixed escaped Unicode
        // string in the else branch.
        if(language.equals("us"))
        {arrayList.add("Saved News");}
        else
        {arrayList.add("\u0d38\u0d47\u0d35\u0d4d\u0d21\u0d4d \u0d28\u0d4d\u0d2f\u0d42\u0d38\u0d4d");}


        return arrayList;
    }

    /**
     * Returns the title of the row matching both language and offline name. If several rows match,
     * the last visited wins. It returns null when nothing matches or the query fails.
     */
    public String  getOfflineTitle( String language,String offlineName) {
        ArrayList<String> dataList = new ArrayList<>();
        Cursor cursor = null;
        String  offlineListTitle = null;
        try {
            if (database == null || !database.isOpen()) {
                this.database = this.getReadableDatabase();
            }
        } catch (SQLiteException e) {

        }
        try {
            String query = "SELECT " +
                    "*" +
                    " FROM " + OFFLINE_CHANNEL + " where " + COLUMN_LANGUAGE + "=" + DatabaseUtils.sqlEscapeString(language) + " AND "+OFFLINE_CHANNEL_NAME + "=" + DatabaseUtils.sqlEscapeString(offlineName) + ";";
            cursor = database.rawQuery(query, null);
            dataList.clear();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    offlineListTitle = cursor.getString(cursor.getColumnIndex(OFFLINE_CHANNEL_TITLE));

                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database != null) {
            database.close();
        }



        return offlineListTitle;
    }

    /**
     * Replaces every offline row for the language with one row per Channel. Each new row has
     * status "0" and no saved time. An empty list just deletes the language's rows. Returns 1 once
     * the transaction commits, 0 if an SQLException was caught.
     */
    public long insertOfflineList( List<Channel> channels,String lang)
    {


        long insertId = 0;
        try
        {
            if(database==null||!database.isOpen()) {database = this.getWritableDatabase();}
            // The delete and all inserts share one transaction, so readers never see the language
            // half rewritten, and the batch commits as a single unit.
            database.beginTransaction();
            String table = OFFLINE_CHANNEL;
            String whereClause1 = COLUMN_LANGUAGE+"= ?";
            String[]whereArgs1={lang};
            // Clearing first means channels missing from the new list are dropped rather than kept
            // from an earlier save.
            database.delete(table,whereClause1,whereArgs1);
            for(Channel channel:channels) {
                ContentValues values = new ContentValues();
                String code=channel.getCode();
                String offlineListTitle = channel.getTitle();
                Gson gson = new Gson();
                // The whole Channel is stored as Gson JSON in the data column. getOfflineData
                // returns that JSON string unparsed under "offlineListData".
                String json = gson.toJson(channel);

                values.put(OFFLINE_CHANNEL_NAME, code);
                values.put(OFFLINE_CHANNEL_DATA, json);
                values.put(OFFLINE_CHANNEL_STATUS,"0");
                values.put(OFFLINE_CHANNEL_TITLE, offlineListTitle);
                values.put(COLUMN_LANGUAGE,lang);

                 database.insertWithOnConflict(OFFLINE_CHANNEL, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }

            // Marking success before endTransaction is what makes the transaction commit. Without
            // it, endTransaction would roll back the delete and every insert.
            database.setTransactionSuccessful();
            database.endTransaction();
            insertId=1;

        }
        catch (SQLException e) {
            e.printStackTrace();
        }

        return insertId;
    }


    /**
     * Replaces the row for one offline name and language with the given values, including the
     * saved time that isLastUpdatedTimeOffline reads. Returns 1 when both statements run without
     * an SQLException.
     */
    public long updateOfflineList(String offlineListName, String offlineListData, String offlineListStatus,String lang,String offlineListTitle,String offlineListTime)
    {
        long insertId = 0;
        try
        {
            if(database==null||!database.isOpen()) {database = this.getWritableDatabase();}
            ContentValues values = new ContentValues();
            String whereClause1 = OFFLINE_CHANNEL_NAME+ " = ?"+ " AND "+COLUMN_LANGUAGE+"= ?";
            String[]whereArgs1={offlineListName,lang};
            values.put(OFFLINE_CHANNEL_NAME, offlineListName);
            values.put(OFFLINE_CHANNEL_DATA, offlineListData);
            values.put(OFFLINE_CHANNEL_STATUS,offlineListStatus);
            values.put(OFFLINE_CHANNEL_TITLE, offlineListTitle);
            values.put(COLUMN_LANGUAGE,lang);
            values.put(OFFLINE_CHANNEL_SAVED_TIME,offlineListTime);
            // The old row is deleted and a new one inserted rather than updated in place, so the
            // row gets a new _id. This is not wrapped in a transaction.
            database.delete(OFFLINE_CHANNEL,whereClause1,whereArgs1);
            database.insert(OFFLINE_CHANNEL, null, values);

             insertId=1;
            
        }
        catch (SQLException e) {
            e.printStackTrace();
        }

        return insertId;
    }

    /**
     * Returns the new row id, -1 when the URL is already saved, or -2 on any other SQL error.
     */
    public long insertSavedNews( String articleUrl, String articleTitle, String articleData,String language)
    {
        long insertId = 0;
        try {
            if (database == null || !database.isOpen()) {
                database = this.getWritableDatabase();
            }
            ContentValues values = new ContentValues();

            String title=articleTitle;
            String data=articleData;
            String urlData=articleUrl;
            values.put(SAVED_NEWS_TITLE, title);
            values.put(SAVED_NEWS_DATA, data);
            values.put(COLUMN_LANGUAGE,language);
            values.put(SAVED_NEWS_URL,urlData);


            // insertOrThrow is used instead of insert so that the UNIQUE URL violation surfaces as
            // an exception that can be told apart.
            insertId = database.insertOrThrow(SAVED_NEWS_TABLE, null, values);
        }
        catch (SQLiteConstraintException e)
        {
            // SQLiteConstraintException is a subclass of SQLException, so it has to be caught
            // first. Otherwise a duplicate URL would fall into the -2 branch.
            return -1;
        }
        catch (SQLException e) {
            e.printStackTrace();
            return -2;
        }

        return insertId;
    }


    /**
     * Returns one map per saved article for the language, with title, stored data and URL. The
     * list is empty if the database will not open, and the method returns null on an SQLException
     * outside the inner handlers.
     */
    public  ArrayList<HashMap<String, String>> getSavedNews(String language) {
        try {
            ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
            Cursor cursor = null;
            try {
                if (database == null || !database.isOpen()) {
                    this.database = this.getReadableDatabase();
                }
            } catch (SQLiteException e) {
                return arrayList;
            }
            try {
                String query = "SELECT " +
                        "*" +
                        " FROM " + SAVED_NEWS_TABLE + " where " + COLUMN_LANGUAGE + "=" + DatabaseUtils.sqlEscapeString(language) + ";";
                cursor = database.rawQuery(query, null);

            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        HashMap<String, String> map = new HashMap<>();
                        String savedNewsTitle = cursor.getString(cursor.getColumnIndex(SAVED_NEWS_TITLE));
                        String savedNewsString = cursor.getString(cursor.getColumnIndex(SAVED_NEWS_DATA));
                        String savedArticleString = cursor.getString(cursor.getColumnIndex(SAVED_NEWS_URL));
                        map.put("savedNewsTitle", savedNewsTitle);
                        map.put("savedNewsString", savedNewsString);
                        map.put("savedArticleString", savedArticleString);

                        arrayList.add(map);
                    } while (cursor.moveToNext());
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }


            return arrayList;
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes by title and language, not by URL. Several articles sharing a title are all removed.
     * Returns the number of rows deleted, or -1 and -2 like insertSavedNews.
     */
    public int deleteSavedNews(String title,String language)
    {
        try {
            int deletedEntryCount = 0;
            if (database == null || !database.isOpen()) {
                database = this.getWritableDatabase();
            }
            String table = SAVED_NEWS_TABLE;
            String whereClause1 = SAVED_NEWS_TITLE + "=?" + " AND " + COLUMN_LANGUAGE + "=?";
            String[] whereArgs1 = {title, language};


            deletedEntryCount = database.delete(table, whereClause1, whereArgs1);
            return deletedEntryCount;
        }
        catch (SQLiteConstraintException e)
        {
            return -1;
        }
        catch (SQLException e) {
            e.printStackTrace();
            return -2;
        }


    }


    /**
     * Looks up the saved data for one language and URL. Since the URL column is unique, at most
     * one row matches and the map holds at most the "savedArticleString" key. It returns an empty
     * map when the database will not open and null on an outer SQLException.
     */
    public HashMap<String,String> getSavedNewsDetail(String language, String articleUrl) {
        try {
            HashMap<String,String> map=new HashMap<>();
            Cursor cursor = null;
            try {
                if (database == null || !database.isOpen()) {
                    this.database = this.getReadableDatabase();
                }
            } catch (SQLiteException e) {
                return map;
            }
            try {
                String query = "SELECT " +
                        "*" +
                        " FROM " + SAVED_NEWS_TABLE + " where " + COLUMN_LANGUAGE + "=" + DatabaseUtils.sqlEscapeString(language) + "AND " + SAVED_NEWS_URL + "=" + DatabaseUtils.sqlEscapeString(articleUrl) + ";";
                cursor = database.rawQuery(query, null);

            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // The value put under "savedArticleString" is the saved-news data column,
                        // whereas getSavedNews puts the URL under that same key.
                        String savedArticleString = cursor.getString(cursor.getColumnIndex(SAVED_NEWS_DATA));
                        map.put("savedArticleString", savedArticleString);

                    } while (cursor.moveToNext());
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }


            return map;
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return null;
        }
    }


}
