/*
 * Room access to videos: the list reads return LiveData that Room refreshes whenever video_table
 * changes, the single-video read is a Flow, and the one write is a plain, non-suspending call.
 */
package com.braranix.cartoonvideoshd.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braranix.cartoonvideoshd.entity.Video
import kotlinx.coroutines.flow.Flow

@Dao
interface VideosDao {
    /**
     * An existing id is ignored, and the stored row stays as it is.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(video: Video)

    @Query("SELECT * from video_table where id = :id")
    fun getVideo(id: String): Flow<Video>

    /**
     * Room stores Boolean as an integer, so 1 matches favorite = true.
     */
    @Query("SELECT * from video_table WHERE favorite = 1")
    fun getFavoriteVideo() : LiveData<List<Video>>

    @Query("SELECT * from video_table WHERE channel = :channel")
    fun getAllVideo(channel: Int) : LiveData<List<Video>>

    @Query("SELECT * from video_table")
    fun getAllVideo() : LiveData<List<Video>>

    @Query("SELECT * from video_table WHERE views > 50000 ORDER BY title")
    fun getTrendingVideo(): LiveData<List<Video>>

    /**
     * The pattern is used as given, so callers add any % wildcards; a bare "cat" matches only a
     * title equal to it, ignoring ASCII case.
     */
    @Query("SELECT * from video_table WHERE title LIKE :title")
    fun getSearchVideo(title: String): LiveData<List<Video>>

    /**
     * A lastWatch of zero means never watched, and the oldest watch comes first.
     */
    @Query("SELECT * from video_table WHERE lastWatch != 0 ORDER BY lastWatch")
    fun getHistoryVideo(): LiveData<List<Video>>

    @Query("UPDATE video_table " +
            "SET lastWatch= :lastWatch " +
            "WHERE id= :videoId")
    fun updateVideoView(lastWatch: Long, videoId: String)

}
