/*
 * Reads and writes the Video table. Writes go through an insert adapter and a shared update
 * statement, each wrapped in a transaction on the shared database. Reads bind a pooled
 * RoomSQLiteQuery and hand it to videoList or to a Flow; both re-run the query through readVideos
 * when the tracker reports a change to Video. readVideos is the single place that maps a cursor
 * row to a Video, so changes to column handling belong there.
 */
package com.braranix.cartoonvideoshd.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braranix.cartoonvideoshd.entity.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the Video table. Write methods block and run in their own transaction; list reads
 * are LiveData that re-run their query whenever the Video table changes.
 */
public final class VideosDao_Impl implements VideosDao {
    /**
     * The database that every statement, transaction and invalidation observer here runs on.
     */
    private final RoomDatabase __db;
    /**
     * Keeps the compiled insert for reuse; bind fills in one row per call.
     */
    private final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;
    /**
     * One reusable UPDATE statement, acquired and released around each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateVideoView;

    public VideosDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Video value) {
                // Bind indexes follow the column order in createQuery.
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getTitle());
                stmt.bindLong(3, value.getViews());
                stmt.bindLong(4, value.getChannel());
                stmt.bindLong(5, value.getLastWatch());
                // SQLite has no boolean type, so favorite is stored as 1 or 0 and read back in
                // readVideos as nonzero = true.
                stmt.bindLong(6, value.getFavorite() ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // OR IGNORE keeps the stored row, with its favourite and watch time, when the id exists.
                return "INSERT OR IGNORE INTO `Video` (`id`,`title`,`views`,`channel`,`lastWatch`,`favorite`) VALUES (?,?,?,?,?,?)";
            }
        };
        __preparedStmtOfUpdateVideoView = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE Video SET lastWatch=? WHERE id=?";
            }
        };
    }

    @Override
    public void insert(final Video video) {
        // Blocking DAO calls are rejected inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Because of OR IGNORE, a duplicate id writes nothing and raises no error.
            __insertionAdapterOfVideo.insert(video);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateVideoView(final long lastWatch, final String videoId) {
        __db.assertNotSuspendingTransaction();
        // Values are bound before the transaction begins; an id with no matching row updates zero
        // rows and raises no error.
        SupportSQLiteStatement statement = __preparedStmtOfUpdateVideoView.acquire();
        statement.bindLong(1, lastWatch);
        statement.bindString(2, videoId);
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally, so the statement returns for reuse even when the update throws.
            __preparedStmtOfUpdateVideoView.release(statement);
        }
    }

    @Override
    public Flow<Video> getVideo(final String id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Video WHERE id=?", 1);
        _statement.bindString(1, id);
        // false means the query runs outside a transaction; the flow re-emits on any change to
        // Video, including changes to rows with other ids.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"Video"}, new Callable<Video>() {
            @Override
            public Video call() throws Exception {
                // An unknown id emits null.
                List<Video> list = readVideos(_statement);
                return list.isEmpty() ? null : list.get(0);
            }

            @Override
            protected void finalize() {
                // Returns the pooled query once the callable is garbage-collected.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Video>> getFavoriteVideo() {
        return videoList(RoomSQLiteQuery.acquire("SELECT * FROM Video WHERE favorite = 1", 0));
    }

    @Override
    public LiveData<List<Video>> getAllVideo(final int channel) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Video WHERE channel = ?", 1);
        _statement.bindLong(1, channel);
        return videoList(_statement);
    }

    @Override
    public LiveData<List<Video>> getAllVideo() {
        return videoList(RoomSQLiteQuery.acquire("SELECT * FROM Video", 0));
    }

    @Override
    public LiveData<List<Video>> getTrendingVideo() {
        // The comparison is strict, so a video with exactly 50000 views is left out; results are
        // sorted by title.
        return videoList(RoomSQLiteQuery.acquire("SELECT * FROM Video WHERE views > 50000 ORDER BY title", 0));
    }

    @Override
    public LiveData<List<Video>> getSearchVideo(final String title) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Video WHERE title LIKE ?", 1);
        // The argument is used unchanged as the LIKE pattern, so matching part of a title needs %
        // in the argument itself, for example %cat%.
        _statement.bindString(1, title);
        return videoList(_statement);
    }

    @Override
    public LiveData<List<Video>> getHistoryVideo() {
        // Rows still at lastWatch 0 are left out; ascending order lists the earliest watch first,
        // so watch times 200 and 100 come back as 100, 200.
        return videoList(RoomSQLiteQuery.acquire("SELECT * FROM Video WHERE lastWatch != 0 ORDER BY lastWatch", 0));
    }

    /**
     * Runs the query off the main thread while observed, and again on every change to Video.
     */
    private LiveData<List<Video>> videoList(final RoomSQLiteQuery _statement) {
        // false: each run is a plain query, not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Video"}, false, new Callable<List<Video>>() {
            @Override
            public List<Video> call() throws Exception {
                return readVideos(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    private List<Video> readVideos(RoomSQLiteQuery _statement) {
        Cursor cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are located by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int viewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            int channelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel");
            int lastWatchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastWatch");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
            // Sized to the row count; an empty result gives an empty list, never null.
            List<Video> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new Video(cursor.getString(idIndex), cursor.getString(titleIndex), cursor.getInt(viewsIndex),
                        cursor.getInt(channelIndex), cursor.getLong(lastWatchIndex), cursor.getInt(favoriteIndex) != 0));
            }
            return list;
        } finally {
            // Closed in finally, so a failed row read still frees the cursor.
            cursor.close();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // Every Video column is a String, a number or a boolean, so no type converters are needed.
        return Collections.emptyList();
    }
}
