/*
 * Wraps the DAOs from AppDB so that reads come straight back as LiveData or Flow, while writes are
 * queued and run elsewhere. Every write method hands its DAO call to one shared single-thread
 * executor. Those writes therefore run off the caller's thread, one at a time and in submission
 * order. Each write method returns before its write finishes, so callers learn of the change only
 * through an observed query.
 */
package com.braranix.cartoonvideoshd.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.braranix.cartoonvideoshd.AppDB
import com.braranix.cartoonvideoshd.dao.ChannelDao
import com.braranix.cartoonvideoshd.dao.VideosDao
import com.braranix.cartoonvideoshd.entity.Channel
import com.braranix.cartoonvideoshd.entity.Video
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DataRepository @Inject constructor(appDB: AppDB) {

    private val videosDao: VideosDao = appDB.VideosDao()
    private val channelDao: ChannelDao = appDB.ChannelDao()
    /**
     * A single worker thread, so queued writes never overlap and are applied in the order they
     * were submitted.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun insert(video: Video) {
        executor.execute {
            videosDao.insert(video)
        }
    }

    fun getAllVideo(): LiveData<List<Video>> = videosDao.getAllVideo()
    fun getVideo(id: String): Flow<Video> = videosDao.getVideo(id)
    fun getTrendingVideo(): LiveData<List<Video>> = videosDao.getTrendingVideo()
    fun getHistoryVideo(): LiveData<List<Video>> = videosDao.getHistoryVideo()
    fun getFavoriteVideo(): LiveData<List<Video>> = videosDao.getFavoriteVideo()
    fun getAllVideo(channel: Int): LiveData<List<Video>> = videosDao.getAllVideo(channel)
    /**
     * Passes the text wrapped in % on both sides, e.g. "cat" is sent to the DAO as "%cat%".
     */
    fun getSearchVideo(text: String): LiveData<List<Video>> = videosDao.getSearchVideo("%$text%")

    fun getChannel(id: Int): Flow<Channel> = channelDao.getChannel(id)
    fun getChannelList(): Flow<List<Channel>> = channelDao.getAllChannel(true)


    /**
     * Writes the current epoch milliseconds as the video's view value; removeVideoView writes 0L
     * into the same call instead.
     */
    fun updateVideoView(videoId: String) {
        executor.execute {
            videosDao.updateVideoView(System.currentTimeMillis(), videoId)
        }
    }

    fun removeVideoView(videoId: String) {
        executor.execute {
            videosDao.updateVideoView(0L, videoId)
        }
    }

    fun updateChannelSubscribe(isSubscribe: Boolean, channelId: Int) {
        Log.i("123321", "updateChannelSubscribe: seting subscribe to " + isSubscribe + " and where channel id is " + channelId)
        executor.execute {
            channelDao.updateChannelSub(isSubscribe, channelId)
        }

    }

    /**
     * Favorite state goes through channelDao, not videosDao, even though it is keyed by a video
     * id.
     */
    fun updateFavorite(isFavorite: Boolean, videoId: String) {
        executor.execute {
            channelDao.updateFavorite(isFavorite, videoId)
        }
    }

    fun insert(channel: Channel) {
        executor.execute {
            channelDao.insert(channel)
        }
    }

}
