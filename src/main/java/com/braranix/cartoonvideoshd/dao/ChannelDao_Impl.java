/*
 * Implements ChannelDao on a Room database: writes run synchronously inside a transaction, and
 * reads return Kotlin flows that rerun their query whenever the Channel table changes. The
 * constructor prepares one insertion adapter and two reusable update statements tied to the
 * database. Each update acquires its statement, binds arguments, runs it in a transaction and
 * releases it in finally. Both reads map cursor rows to Channel objects through column indexes
 * looked up by name.
 */
package com.braranix.cartoonvideoshd.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braranix.cartoonvideoshd.entity.Channel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class ChannelDao_Impl implements ChannelDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Channel> __insertionAdapterOfChannel;
    /**
     * Shared statements are reused across calls, so every acquire must be paired with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateChannelSub;
    private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

    public ChannelDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfChannel = new EntityInsertionAdapter<Channel>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Channel value) {
                // Bind positions 1 to 5 must follow the column order in createQuery.
                stmt.bindLong(1, value.getId());
                // A null name or image is stored as SQL NULL rather than passed to bindString.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImage());
                }
                stmt.bindLong(4, value.getSubscriber());
                // Booleans are stored as 1 or 0 and read back as nonzero means true.
                stmt.bindLong(5, value.isSubscribe() ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // With OR IGNORE, a row that conflicts with an existing key or constraint is
                // skipped, not replaced, and no error is raised.
                return "INSERT OR IGNORE INTO `Channel` (`id`,`name`,`image`,`subscriber`,`isSubscribe`) VALUES (?,?,?,?,?)";
            }
        };
        __preparedStmtOfUpdateChannelSub = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE Channel SET isSubscribe=? WHERE id=?";
            }
        };
        __preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This statement targets the Video table, not Channel, keyed by a string id.
                return "UPDATE Video SET favorite=? WHERE id=?";
            }
        };
    }

    @Override
    public void insert(final Channel video) {
        // Room's guard against running this blocking write while a suspending transaction is
        // active.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChannel.insert(video);
            // Without this mark, endTransaction rolls the insert back, so an exception from insert
            // discards it.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateChannelSub(final boolean isSubscribe, final int channelId) {
        __db.assertNotSuspendingTransaction();
        // A released statement can be handed out again, so both arguments are rebound on every
        // call.
        SupportSQLiteStatement statement = __preparedStmtOfUpdateChannelSub.acquire();
        statement.bindLong(1, isSubscribe ? 1 : 0);
        statement.bindLong(2, channelId);
        __db.beginTransaction();
        try {
            // Updates every row with that id; if none matches, nothing changes and no error is
            // raised.
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction and runs even on failure, freeing the statement
            // for the next call.
            __preparedStmtOfUpdateChannelSub.release(statement);
        }
    }

    @Override
    public void updateFavorite(final boolean isFavorite, final String videoId) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfUpdateFavorite.acquire();
        statement.bindLong(1, isFavorite ? 1 : 0);
        // A null videoId binds NULL, and since id=NULL is never true in SQL, no row is updated.
        if (videoId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, videoId);
        }
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFavorite.release(statement);
        }
    }

    @Override
    public Flow<List<Channel>> getAllChannel(final boolean isSubscribe) {
        // Acquired once when the flow is built and reused on every re-run; the argument is 1 for
        // subscribed channels, 0 otherwise.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Channel WHERE isSubscribe =?", 1);
        _statement.bindLong(1, isSubscribe ? 1 : 0);
        // false runs the query outside a transaction; listing Channel makes Room re-emit after any
        // write to that table, such as updateChannelSub.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"Channel"}, new Callable<List<Channel>>() {
            @Override
            public List<Channel> call() throws Exception {
                Cursor cursor = DBUtil.query(ChannelDao_Impl.this.__db, _statement, false, null);
                List<Channel> list;
                try {
                    // Resolving indexes by name means a missing column throws instead of reading
                    // the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int subscriberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscriber");
                    int isSubscribeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSubscribe");
                    // Presized to the row count; no matching rows yields an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        int subscriber = cursor.getInt(subscriberIndex);
                        boolean subscribed = cursor.getInt(isSubscribeIndex) != 0;
                        list.add(new Channel(id, name, image, subscriber, subscribed));
                    }
                } finally {
                    // Closed in finally so a mapping exception doesn't leave the cursor open.
                    cursor.close();
                }
                return list;
            }

            @Override
            protected void finalize() {
                // The query is returned to Room's pool only when this callable is
                // garbage-collected, because each re-run of the flow needs it still bound.
                _statement.release();
            }
        });
    }

    @Override
    public Flow<Channel> getChannel(final int id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Channel WHERE id=?", 1);
        _statement.bindLong(1, id);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"Channel"}, new Callable<Channel>() {
            @Override
            public Channel call() throws Exception {
                Channel channel = null;
                Cursor cursor = DBUtil.query(ChannelDao_Impl.this.__db, _statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int subscriberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscriber");
                    int isSubscribeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSubscribe");
                    // Only the first row is read; with no matching id the flow emits null.
                    if (cursor.moveToFirst()) {
                        int channelId = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        int subscriber = cursor.getInt(subscriberIndex);
                        boolean subscribed = cursor.getInt(isSubscribeIndex) != 0;
                        channel = new Channel(channelId, name, image, subscriber, subscribed);
                    }
                } finally {
                    cursor.close();
                }
                return channel;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
