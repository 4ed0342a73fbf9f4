/*
 * Shows trending videos in a list and lets the user open a video or its channel. onCreateView
 * builds the binding and adapter, gives the adapter the shared view model and a click listener,
 * then calls populate to observe the trending list. A pull-to-refresh switches the source to the
 * general video list, shuffled. The videoList field holds whichever LiveData is observed at the
 * moment, so each refresh can detach the previous source before observing the next.
 */
package com.braranix.cartoonvideoshd.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.braranix.cartoonvideoshd.adapter.ItemAdapter
import com.braranix.cartoonvideoshd.databinding.FragmentHomeBinding
import com.braranix.cartoonvideoshd.entity.Channel
import com.braranix.cartoonvideoshd.entity.Video
import com.braranix.cartoonvideoshd.myinterface.MyInterface
import com.braranix.cartoonvideoshd.repo.DataRepository
import com.braranix.cartoonvideoshd.viewModel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TrendingFragment : Hilt_TrendingFragment() {


    @Inject
    lateinit var myRepository: DataRepository

    /**
     * Scoped to this fragment by viewModels(), and the same instance is handed to the adapter.
     */
    private val mainViewModel: MainViewModel by viewModels()

    lateinit var adapter: ItemAdapter
    private lateinit var binding: FragmentHomeBinding
    var item: ArrayList<Video>? = null
    /**
     * Holds the trending LiveData at first, then the general list after each refresh. Its
     * observers are removed before a new source is observed.
     */
    private var videoList: LiveData<List<Video>>? = null
    var isSubscribe = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container. The fragment framework attaches the returned root.
        binding = FragmentHomeBinding.inflate(layoutInflater)
        binding.let {
            item = ArrayList<Video>()
            adapter = ItemAdapter()
            adapter.viewModel = mainViewModel
            adapter.itemClickListener = object : MyInterface<Video> {

                override fun ItemClick(video: Video) {
                    Log.i("123321", "ItemClick: item clicked")

                    // Only the clicked video's id is passed as the navigation argument.
                    val action =
                        TrendingFragmentDirections.actionNavigationTrendingToPlayFragment(
                            video.id
                        )
                    findNavController().navigate(action)
                }

                override fun ChannelInfo(channel: Channel) {
                    // Navigation passes only the channel's id, the same way as for a video.
                    val action =
                        TrendingFragmentDirections.actionNavigationTrendingToChannelFragment(
                            channel.id
                        )
                    findNavController().navigate(action)

                }

                override fun startTimer(time: Int) {

                }

            };
            // A layout manager is set here, but no adapter yet. Until the first trending delivery
            // sets one, the RecyclerView shows nothing.
            binding.recyclerview.layoutManager = LinearLayoutManager(activity)


            populate()


            // Pull-to-refresh reloads the general video list in random order
            binding.homeSwipe.setOnRefreshListener {

                // activity is null once the fragment is detached. In that case the pull loads
                // nothing and the spinner is not stopped here.
                if (activity != null) {
                    // Each pull replaces the list observed before it, bound to this view. LiveData
                    // hands a new observer its current value at once, which ends the refresh spinner.
                    videoList?.removeObservers(viewLifecycleOwner)
                    mainViewModel.videoListLiveData().also { videoList = it }.observe(viewLifecycleOwner,
                        object : Observer<List<Video>> {
                            override fun onChanged(it: List<Video>) {
                                binding.homeSwipe.isRefreshing = false
                                // shuffled() returns a new list, so every delivery from this
                                // source, not only the first, is shown in a fresh random order.
                                adapter.updateDataSet(it.shuffled());
                            }
                        })

                }


            }
        }

        return binding.root
    }


    private fun populate() {
        if (activity != null) {
            // The observer lives as long as this view. The adapter is attached to the RecyclerView
            // only on the first delivery, so the list stays empty until trending data arrives.
            mainViewModel.trendingListLiveData().also { videoList = it }
                .observe(viewLifecycleOwner,
                    object : Observer<List<Video>> {
                        override fun onChanged(it: List<Video>) {
                            binding.homeSwipe.isRefreshing = false
                            // Unlike the refresh path, trending videos keep the order in which
                            // they were delivered.
                            adapter.updateDataSet(it)
                            binding.recyclerview.adapter = adapter
                        }
                    })

        }


    }
}
