/*
 * Shows the user's favorite videos from MainViewModel in a swipe-to-refresh list, using the
 * FragmentHistoryBinding layout. onCreateView builds an ItemAdapter tied to this fragment's view
 * model, with a click listener that navigates by video or channel id, then calls populate.
 * populate observes the favorites LiveData and passes each emitted list to the adapter. A swipe
 * calls populate again, which first detaches the LiveData remembered in videoList, so refreshes do
 * not stack observers.
 */
package com.braranix.cartoonvideoshd.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.braranix.cartoonvideoshd.adapter.ItemAdapter
import com.braranix.cartoonvideoshd.databinding.FragmentHistoryBinding
import com.braranix.cartoonvideoshd.entity.Channel
import com.braranix.cartoonvideoshd.entity.Video
import com.braranix.cartoonvideoshd.myinterface.MyInterface
import com.braranix.cartoonvideoshd.repo.DataRepository
import com.braranix.cartoonvideoshd.viewModel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FavoriteFragment : Hilt_FavoriteFragment() {
    lateinit var adapter: ItemAdapter

    @Inject
    lateinit var myRepository: DataRepository

    private val mainViewModel: MainViewModel by viewModels()
    private lateinit var binding: FragmentHistoryBinding
    /**
     * Remembers the last observed LiveData so the next populate call can remove its observer; null
     * until the first populate.
     */
    private var videoList: LiveData<List<Video>>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHistoryBinding.inflate(layoutInflater)
        val root = binding.root

        adapter = ItemAdapter()
        adapter.viewModel = mainViewModel
        // A video tap opens the play destination with video.id. A channel tap opens the channel
        // destination with channel.id.
        adapter.itemClickListener = object : MyInterface<Video> {
            override fun ItemClick(video: Video) {
                val action = LibraryFragmentDirections.actionNavigationRecentToPlayFragment(video.id)
                findNavController().navigate(action)
            }

            override fun ChannelInfo(channel: Channel) {
                val action = LibraryFragmentDirections.actionNavigationRecentToChannelFragment(channel.id)
                findNavController().navigate(action)
            }
            // Timer requests from the adapter are ignored on this screen.
            override fun startTimer(time: Int) {}
        }
        binding.historyRecyclerView.layoutManager = LinearLayoutManager(activity)

        populate()
        binding.favSrl.setOnRefreshListener { populate()}

        return root
    }

    /**
     * Runs on first view creation and on every swipe refresh, which replaces the observer before
     * it; the observer goes with this view. With no host activity nothing is observed.
     */
    private fun populate() {
        activity?.let {
            // On the first call videoList is still null, so nothing is removed.
            videoList?.removeObservers(viewLifecycleOwner)
            mainViewModel.favoriteVideoListLiveData().also { videoList = it }.observe(viewLifecycleOwner) { list ->
                binding.favSrl.isRefreshing = false
                adapter.updateDataSet(list)
                // The adapter is attached only when the first list arrives, so the list stays
                // empty until then. Later emissions set the same instance again.
                binding.historyRecyclerView.adapter = adapter
            }
        }
    }

}
