/*
 * Builds and opens the SQLite file behind AppDB and hands out its two DAOs. createOpenHelper wires
 * a RoomOpenHelper whose delegate creates the Video and Channel tables on first open and, on every
 * open, stores the database and starts the invalidation tracker. That tracker watches both tables,
 * and the DAOs' LiveData and Flow reads rely on it to re-run their queries after writes. Each DAO
 * accessor builds its DAO on the first call and returns that same instance afterwards.
 */
package com.braranix.cartoonvideoshd;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.braranix.cartoonvideoshd.dao.ChannelDao;
import com.braranix.cartoonvideoshd.dao.ChannelDao_Impl;
import com.braranix.cartoonvideoshd.dao.VideosDao;
import com.braranix.cartoonvideoshd.dao.VideosDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room implementation of AppDB: creates the Video and Channel tables and hands out one DAO of each.
 */
public final class AppDB_Impl extends AppDB {
    /**
     * Written into room_master_table when the tables are created; RoomOpenHelper compares the
     * stored value with this one on later opens, to catch a schema that no longer matches.
     */
    private static final String IDENTITY_HASH = "6c1f3e0a9b7d4e52a8c0f1d2e3b4a596";
    private volatile VideosDao _videosDao;
    private volatile ChannelDao _channelDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the delegate is the schema version and matches version = 1 on AppDB.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // NOT NULL follows the entities: every Kotlin property of Video and Channel is non-null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Video` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `views` INTEGER NOT NULL, `channel` INTEGER NOT NULL, `lastWatch` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `subscriber` INTEGER NOT NULL, `isSubscribe` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two entity tables are dropped; room_master_table stays.
                _db.execSQL("DROP TABLE IF EXISTS `Video`");
                _db.execSQL("DROP TABLE IF EXISTS `Channel`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Runs on each open, so mDatabase and the tracker are set whether the file was
                // just created or already existed.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }
        }, IDENTITY_HASH);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only tables named here raise change notifications for observers.
        return new InvalidationTracker(this, "Video", "Channel");
    }

    @Override
    public void clearAllTables() {
        // The deletes run synchronously on the calling thread, so a call from the main thread is
        // rejected.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction: a failure in either rolls back, leaving both
            // tables as they were.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Video`");
            _db.execSQL("DELETE FROM `Channel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // VideosDao_Impl reports an empty list, so it needs no converters.
        _typeConvertersMap.put(VideosDao.class, VideosDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public VideosDao VideosDao() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check under the lock stops two threads from each building a DAO.
        if (_videosDao == null) {
            synchronized (this) {
                if (_videosDao == null) {
                    _videosDao = new VideosDao_Impl(this);
                }
            }
        }
        return _videosDao;
    }

    @Override
    public ChannelDao ChannelDao() {
        // Same lazy single-instance pattern as VideosDao().
        if (_channelDao == null) {
            synchronized (this) {
                if (_channelDao == null) {
                    _channelDao = new ChannelDao_Impl(this);
                }
            }
        }
        return _channelDao;
    }
}
