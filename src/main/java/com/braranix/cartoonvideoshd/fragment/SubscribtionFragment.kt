/*
 * Shows videos from the subscribed channels, with a horizontal row of channel logos above a
 * vertical video list and pull-to-refresh. populate() collects the channel list from
 * MainViewModel. Each emission rebuilds the logo row and re-observes the video list, keeping only
 * videos whose channel id is among the emitted channels.
 */
package com.braranix.cartoonvideoshd.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.braranix.cartoonvideoshd.HomeActivity
import com.braranix.cartoonvideoshd.adapter.ItemAdapter
import com.braranix.cartoonvideoshd.adapter.LogoAdapter
import com.braranix.cartoonvideoshd.databinding.FragmentSubscriberBinding
import com.braranix.cartoonvideoshd.entity.Channel
import com.braranix.cartoonvideoshd.entity.Video
import com.braranix.cartoonvideoshd.myinterface.MyInterface
import com.braranix.cartoonvideoshd.repo.DataRepository
import com.braranix.cartoonvideoshd.viewModel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job

@AndroidEntryPoint
class SubscribtionFragment : Hilt_SubscribtionFragment() {
    /**
     * Filled by populate(), whose logo row also reuses this adapter's click listener, so it must
     * be set before populate() runs.
     */
    lateinit var adapter: ItemAdapter
    lateinit var binding: FragmentSubscriberBinding
    var isSubscribe: Boolean = false
    @Inject
    lateinit var myRepository: DataRepository
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Held so a refresh can cancel the running channel collector before starting another.
     */
    private var channelJob: Job? = null
    /**
     * The LiveData observed last, kept so its observer can be removed when a new channel list
     * arrives.
     */
    private var videoList: LiveData<List<Video>>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubscriberBinding.inflate(layoutInflater)
        val view = binding.root
        adapter = ItemAdapter()
        adapter.viewModel = mainViewModel
        adapter.itemClickListener = object : MyInterface<Video> {
            override fun ItemClick(data: Video) {
                val action = HomeFragmentDirections.actionNavigationHomeToPlayFragment(data.id)
                findNavController().navigate(action)
            }

            override fun ChannelInfo(data: Channel) {
                val action = HomeFragmentDirections.actionNavigationHomeToChannelFragment(data.id)
                findNavController().navigate(action)
            }

            override fun startTimer(time: Int) {

            }
        }
        binding.channelVideos.layoutManager = LinearLayoutManager(activity)
        binding.logoRecyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)


        // This is the adapter and listener that populate() and the logo row use, because the field
        // is reassigned here before populate() runs.
        adapter = ItemAdapter()
        adapter.viewModel = mainViewModel
        adapter.itemClickListener = object : MyInterface<Video> {
            override fun ItemClick(data: Video) {
                val action =
                    SubscribtionFragmentDirections.actionSubscriptionsToPlayFragment(data.id)
                findNavController().navigate(action)
            }

            override fun ChannelInfo(data: Channel) {
                val action =
                    SubscribtionFragmentDirections.actionSubscriptionsToChannelFragment(data.id)
                findNavController().navigate(action)
            }

            override fun startTimer(time: Int) {

            }
        }

        populate()
        // Each pull calls populate() again, and the spinner is cleared only when the next channel
        // list is emitted.
        binding.subSrl.setOnRefreshListener {
            populate()
        }

        return view
    }

    private fun populate() {
        // activity is null while the fragment is detached, and then nothing is loaded.
        activity?.let { lifecycleActivity ->
            // A refresh replaces the collector and the observer before it; both go with this view.
            channelJob?.cancel()
            // launchWhenStarted pauses collection while the view is below STARTED, and the view's
            // lifecycleScope cancels it when the view is destroyed.
            channelJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                mainViewModel.channelListLiveData().collect { channelList ->
                    binding.subSrl.isRefreshing = false
                    // A new logo adapter is built on each emission, and the casts expect the list
                    // to be a java.util.ArrayList and the host to be HomeActivity.
                    binding.logoRecyclerView.adapter = LogoAdapter(
                        channelList as java.util.ArrayList<Channel>,
                        lifecycleActivity as HomeActivity
                    ).apply { channelItemClickListener = adapter.itemClickListener as MyInterface<Channel> }
                    // Without this, each channel emission would add another observer, and
                    // observers built from older channel lists would also rewrite the adapter.
                    videoList?.removeObservers(viewLifecycleOwner)
                    mainViewModel.videoListLiveData().also { videoList = it }
                        .observe(viewLifecycleOwner, { videos ->
                            // Keep only videos from the subscribed channels
                            val subscribedIds = channelList.map { it.id }.toSet()
                            // For example, channels 3 and 7 with videos from channels 3, 5 and 7
                            // keep only the videos from 3 and 7, and an empty channel list leaves
                            // no videos.
                            val filteredVideos =
                                videos.filter { it.channel in subscribedIds }
                            adapter.updateDataSet(filteredVideos)
                            binding.channelVideos.adapter = adapter
                        })
                }
            }
        }
    }
}
