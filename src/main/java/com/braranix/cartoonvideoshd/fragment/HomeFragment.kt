/*
 * Shows a list of videos from MainViewModel in a RecyclerView, in shuffled order, and reloads it
 * on swipe-to-refresh. Clicking a channel or a video navigates to the channel or play destination,
 * passing that item's id. While the view exists, the back button opens the host activity's dialog
 * instead of leaving. Each onCreateView also reads a purchase flag from shared preferences into
 * isSubscribe.
 */
package com.braranix.cartoonvideoshd.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.braranix.cartoonvideoshd.HomeActivity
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
class HomeFragment : Hilt_HomeFragment() {

    /**
     * The viewModels() delegate scopes this MainViewModel to this fragment, not to the activity.
     */
    private val mainViewModel: MainViewModel by viewModels()

    @Inject
    lateinit var myRepository: DataRepository
    private lateinit var binding: FragmentHomeBinding

    /**
     * Reset from shared preferences on every onCreateView. It stays false when no value was
     * stored.
     */
    var isSubscribe = false


    lateinit var adapter: ItemAdapter
    /**
     * The LiveData observed last. populate keeps it so that a refresh can detach the old observer
     * before it attaches a new one.
     */
    private var videoList: LiveData<List<Video>>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = FragmentHomeBinding.inflate(layoutInflater)
        adapter = ItemAdapter()
        adapter.viewModel = mainViewModel
        adapter.itemClickListener = object : MyInterface<Video> {
            override fun ChannelInfo(channel: Channel) {
                val action =
                    HomeFragmentDirections.actionNavigationHomeToChannelFragment(channel.id)
                findNavController().navigate(action)
            }

            override fun ItemClick(video: Video) {
                val action = HomeFragmentDirections.actionNavigationHomeToPlayFragment(video.id)
                findNavController().navigate(action)
            }

            override fun startTimer(time: Int) {

            }
        }

        val rootView: View = binding.root


        // Created enabled. While it is registered it takes every back press, so the default back
        // navigation never runs. The host must be a HomeActivity, or the cast fails.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                Log.i("123321", "handleOnBackPressed: on Back pressed")
                val myActivity = activity as HomeActivity
                myActivity.dialog.show()
            }
        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // callbacks do not pile up when the view is rebuilt.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )


        // subscription
        val sharedPreferences =
            requireActivity().getSharedPreferences("purchase", Context.MODE_PRIVATE)
        isSubscribe = sharedPreferences.getBoolean("purchase", false)
        Log.i("123321", "onCreateView: isSubscribe:$isSubscribe")



        binding.recyclerview.layoutManager = LinearLayoutManager(activity)
        populate()

        binding.homeSwipe.setOnRefreshListener { populate() }

        return rootView


    }

    private fun populate() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let {
            // The observer is bound to this view's lifecycle, and each swipe refresh replaces the
            // one before it.
            videoList?.removeObservers(viewLifecycleOwner)
            // The new LiveData is stored before observe, so the next refresh can remove this
            // observer.
            mainViewModel.videoListLiveData().also { videoList = it }.observe(viewLifecycleOwner) { item ->
                binding.homeSwipe.isRefreshing = false
                // shuffled() makes a new list in random order, so every emission and every refresh
                // reorders the list.
                adapter.updateDataSet(item.shuffled())
                binding.recyclerview.adapter = adapter
            }
        }
    }
}
