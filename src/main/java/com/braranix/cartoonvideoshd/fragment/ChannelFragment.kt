/*
 * Shows one channel, chosen by the navigation argument channelId. A collector on the view model's
 * channel flow fills in the header, the blurred background and the subscribe button. populate()
 * observes the channel's video LiveData and hands each list to an ItemAdapter. The subscribe
 * button flips channel.isSubscribe both in memory and through
 * DataRepository.updateChannelSubscribe, and it asks for confirmation only when unsubscribing.
 * onCreateView must set binding and adapter before populate() runs, because the observer writes to
 * both.
 */
package com.braranix.cartoonvideoshd.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.applovin.sdk.AppLovinSdkUtils
import com.bumptech.glide.Glide
import com.braranix.cartoonvideoshd.BlurTransformation
import com.braranix.cartoonvideoshd.HomeActivity
import com.braranix.cartoonvideoshd.R
import com.braranix.cartoonvideoshd.adapter.ItemAdapter
import com.braranix.cartoonvideoshd.databinding.FragmentChannelBinding
import com.braranix.cartoonvideoshd.entity.Channel
import com.braranix.cartoonvideoshd.entity.Video
import com.braranix.cartoonvideoshd.myinterface.MyInterface
import com.braranix.cartoonvideoshd.repo.DataRepository
import com.braranix.cartoonvideoshd.viewModel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

/**
 * Extends the Hilt base class, so myRepository is injected when the fragment attaches, before
 * onCreateView can use it.
 */
@AndroidEntryPoint
class ChannelFragment : Hilt_ChannelFragment() {


    private val mainViewModel: MainViewModel by viewModels()
    private val args: ChannelFragmentArgs by navArgs()
    /**
     * Created in onCreateView; populate() attaches it to the recycler each time a new list
     * arrives.
     */
    lateinit var adapter: ItemAdapter

    /**
     * Used only by the subscribe button, to save the toggled state.
     */
    @Inject lateinit var myRepository: DataRepository
    lateinit var binding : FragmentChannelBinding
    /**
     * The last LiveData that populate() observed, kept so a refresh can detach its observer before
     * observing a new one; null until the first populate().
     */
    private var videoList: LiveData<List<Video>>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChannelBinding.inflate(layoutInflater)

        // Collection pauses while this view is below STARTED, resumes when it returns and ends
        // with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels unfinished handling of an earlier channel when a newer one
            // arrives, and each emission redraws the whole header.
            mainViewModel.getChannel(args.channelId).collectLatest {
                channel ->
                AppLovinSdkUtils.runOnUiThread {
                    binding.name.text = channel.name
                    // A channel with subscriber 5 shows "5 subscriber".
                    binding.tvSubscriber.text = "${channel.subscriber} subscriber"
                    // The layout manager is replaced on every emission, while the adapter is
                    // attached separately in populate().
                    binding.channelRecycler.layoutManager = LinearLayoutManager(activity)
                    // The same image is loaded twice: blurred into the background layer here, and
                    // plain into the thumbnail on the next line.
                    Glide.with(requireContext()).load(channel.image).placeholder(R.drawable.place_holder).transform(BlurTransformation(requireContext())).into(binding.backgroundLayer)
                    Glide.with(requireContext()).load(channel.image).placeholder(R.drawable.place_holder).into(binding.channelThumbnail)

                    // Rebinds the click listener to this emission's channel object, so a toggle
                    // acts on the latest data.
                    manageSubscriber(channel)
                }
            }
        }

        adapter = ItemAdapter()

        adapter.viewModel = mainViewModel
        // A video click opens the player with that video's id, and a channel click navigates with
        // that channel's id.
        adapter.itemClickListener = object : MyInterface<Video> {
            override fun ItemClick(video: Video) {
                val action = ChannelFragmentDirections.actionChannelFragmentToPlayFragment(video.id)
                findNavController().navigate(action)
            }

            override fun ChannelInfo(channel: Channel) {
                val action = HomeFragmentDirections.actionNavigationHomeToChannelFragment(channel.id)
                findNavController().navigate(action)
            }

            override fun startTimer(time: Int) {
            }
        }
        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
        populate()

        // Swipe-to-refresh calls populate() again, which replaces the observer on the video list.
        binding.channelsrl.setOnRefreshListener { populate() }
        return binding.root
    }

    private fun populate() {
        // Stops the refresh spinner at once, before any new data arrives.
        binding.channelsrl.isRefreshing=false
        // Skipped while the fragment has no activity.
        activity?.let {
            // Bound to this view's lifecycle, so the observer goes with the view.
            videoList?.removeObservers(viewLifecycleOwner)
            // Each call asks the view model for a fresh LiveData for the channel id and keeps it
            // in videoList for the next refresh.
            mainViewModel.videoListLiveData(args.channelId).also { videoList = it }.observe(viewLifecycleOwner) { list ->
                binding.tvVideo.text= "${list.size} videos"
                adapter.updateDataSet(list)
                // The adapter is attached here rather than in onCreateView, so the recycler gets
                // it only once the first list arrives.
                binding.channelRecycler.adapter = adapter
            }
        }
    }
    /**
     * Draws the button from channel.isSubscribe and installs the toggle. The channel object is
     * changed in place, so later clicks see the new state.
     */
    fun manageSubscriber(channel: Channel) {
        binding.btnSubscriber.text = if(channel.isSubscribe) "Subscribed" else "Subscribe"
        binding.btnSubscriber.background = if (channel.isSubscribe)
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.subscribe_button_bg_active
            )!!
        else
            ContextCompat.getDrawable(requireActivity(), R.drawable.subscribe_button_bg)!!
        binding.btnSubscriber.setOnClickListener { view: View ->
            if (channel.isSubscribe) {
                val builder = AlertDialog.Builder(requireActivity())
                builder.setMessage(view.toString())
                    .setCancelable(false)
                    .setPositiveButton(
                        "Ok"
                    ) { dialogInterface: DialogInterface, _: Int ->
                        dialogInterface.dismiss()
                        binding.btnSubscriber.background =
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.subscribe_button_bg
                            )!!
                        // This branch runs only when subscribed, so the value passed is false; the
                        // local flag is flipped after the call.
                        myRepository.updateChannelSubscribe(!channel.isSubscribe, channel.id)
                        binding.btnSubscriber.text = "Subscribe"
                        channel.isSubscribe = !channel.isSubscribe
                    }
                    .setNegativeButton(
                        "CANCEL"
                    ) { dialogInterface: DialogInterface, _: Int ->
                        dialogInterface.dismiss()
                    }
                val dialog = builder.create()
                dialog.setTitle(R.string.app_name)
                // Set after create(), so this is the text the dialog shows, e.g. "Unsubscribe from
                // Kids" for a channel named Kids.
                dialog.setMessage("Unsubscribe from " + channel.name)
                dialog.show()
            } else {
                // Here the value passed is true.
                myRepository.updateChannelSubscribe(!channel.isSubscribe, channel.id)
                channel.isSubscribe = !channel.isSubscribe
                binding.btnSubscriber.text = "Subscribed"
                binding.btnSubscriber.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.subscribe_button_bg_active)!!
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The host must be HomeActivity, because this cast throws otherwise.
        val supportActionBar = (activity as HomeActivity).supportActionBar
        supportActionBar?.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the action bar that onResume hid; this happens on destroy, not on pause.
        val supportActionBar = (activity as HomeActivity).supportActionBar
        supportActionBar?.show()
    }
}
