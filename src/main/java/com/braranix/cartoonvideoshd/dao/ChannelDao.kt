/*
 * Room access to channels: reads are Flows that re-emit whenever the table changes, and writes are
 * plain non-suspending calls, which Room rejects on the main thread by default.
 */
package com.braranix.cartoonvideoshd.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braranix.cartoonvideoshd.entity.Channel
import kotlinx.coroutines.flow.Flow

@Dao
interface ChannelDao {

    /**
     * An existing id is ignored, and the stored row stays as it is.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(video: Channel)

    @Query("SELECT * from channel_table where id = :id")
    fun getChannel(id: Int): Flow<Channel>

    /**
     * Passing false returns the channels the user has not subscribed to.
     */
    @Query("SELECT * from channel_table WHERE isSubscribe = :isSubscribe")
    fun getAllChannel(isSubscribe: Boolean) : Flow<List<Channel>>

    @Query("UPDATE channel_table " +
            "SET isSubscribe= :isSubscribe " +
            "WHERE id= :channelId")
    fun updateChannelSub(isSubscribe: Boolean, channelId: Int)

    /**
     * This updates video_table, not channel_table, and an unknown videoId changes nothing.
     */
    @Query("UPDATE video_table " +
            "SET favorite= :isFavorite " +
            "WHERE id= :videoId")
    fun updateFavorite(isFavorite: Boolean, videoId: String)
}
