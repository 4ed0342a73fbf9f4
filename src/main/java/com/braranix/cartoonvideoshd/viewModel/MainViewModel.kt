/*
 * Passes DataRepository's queries and updates through to the UI, one repository call per method,
 * and holds no state beyond the repository. Queries return the repository's LiveData or Flow
 * unchanged. Update calls return at once because the repository queues them on its background
 * executor.
 */
package com.braranix.cartoonvideoshd.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.braranix.cartoonvideoshd.entity.Channel
import com.braranix.cartoonvideoshd.entity.Video
import com.braranix.cartoonvideoshd.repo.DataRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MainViewModel @Inject constructor(private val repository: DataRepository) : ViewModel() {
     fun videoListLiveData(): LiveData<List<Video>> = repository.getAllVideo()
     fun searchVideoListLiveData(text: String): LiveData<List<Video>> = repository.getSearchVideo(text)

    fun trendingListLiveData(): LiveData<List<Video>> = repository.getTrendingVideo()
    fun findVideo(id: String): Flow<Video> = repository.getVideo(id)

    fun historyVideoListLiveData(): LiveData<List<Video>> = repository.getHistoryVideo()
    fun favoriteVideoListLiveData(): LiveData<List<Video>> = repository.getFavoriteVideo()
    fun channelListLiveData(): Flow<List<Channel>> = repository.getChannelList()

    fun updateFavorite(isFavorite: Boolean, videoId: String)  = repository.updateFavorite(isFavorite, videoId)

    /**
     * Resets the video's view value to 0 via the repository.
     */
    fun removeVideoView(videoId: String)  = repository.removeVideoView(videoId)

    fun videoListLiveData(  channel: Int): LiveData<List<Video>> =  repository.getAllVideo(channel)

    fun getChannel(  id: Int): Flow<Channel> =  repository.getChannel(id)

    /**
     * Stamps the video with the current time as its view value.
     */
    fun updateVideoView(  id: String) =  repository.updateVideoView(id)

}
