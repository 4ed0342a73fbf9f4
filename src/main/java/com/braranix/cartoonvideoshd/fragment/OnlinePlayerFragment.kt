/*
 * Plays one YouTube video, whose id arrives as the navigation argument videoId, in the player view
 * from the androidyoutubeplayer library. When the player reports ready, it is stored and the video
 * loads from 0 seconds. The full-screen callbacks switch the HomeActivity flag, the view height,
 * the screen orientation and FullScreenHelper together. A back press first leaves full screen, and
 * only otherwise navigates up. `onPause` pauses playback and forces portrait, `onResume` hides the
 * action bar, and `onDestroy` leaves full screen and releases the player.
 */
package com.braranix.cartoonvideoshd.fragment

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.funnyvideozone.ikenastyaapp.helper.FullScreenHelper
import com.braranix.cartoonvideoshd.HomeActivity
import com.braranix.cartoonvideoshd.databinding.FragmentOnlinePlayerBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlinePlayerFragment : Hilt_OnlinePlayerFragment() {
    lateinit var binding: FragmentOnlinePlayerBinding
    val args: OnlinePlayerFragmentArgs by navArgs()
    /**
     * Stays null until onReady fires, so the safe call in onPause does nothing if the fragment
     * pauses before the player is ready.
     */
    var mYoutubePlayer: YouTubePlayer? = null
    var fullScreenHelper: FullScreenHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnlinePlayerBinding.inflate(inflater)

        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                mYoutubePlayer = youTubePlayer
                val videoId = args.videoId
                // The second argument is the start time in seconds, so playback always begins at
                // the start of the video.
                youTubePlayer.loadVideo(videoId, 0f)
            }
        })
        // onResume runs after onCreateView and hides the bar again, so the bar stays hidden while
        // this fragment is resumed.
        activity?.let {
            (it as HomeActivity).supportActionBar?.show()
        }
        // The cast requires the host activity to be an AppCompatActivity.
        fullScreenHelper = FullScreenHelper(activity as AppCompatActivity)

        binding.youtubePlayerView.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            // Entering full screen sets the HomeActivity flag, stretches the player to
            // MATCH_PARENT height, requests landscape and applies FullScreenHelper.
            override fun onYouTubePlayerEnterFullScreen() {
                (activity as HomeActivity).isInFullScreen = true
                binding.youtubePlayerView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                activity?.requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
                fullScreenHelper?.enterFullScreen()
            }

            // Undoes each step of entering: clears the flag, sets the height back to WRAP_CONTENT,
            // requests portrait and exits FullScreenHelper.
            override fun onYouTubePlayerExitFullScreen() {
                (activity as HomeActivity).isInFullScreen = false
                binding.youtubePlayerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                fullScreenHelper?.exitFullScreen()
            }
        })

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed;
        // it is created enabled, so it takes every back press until then.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.i("123321", "handleOnBackPressed: on Back pressed")
                    // In full screen, a back press only leaves full screen and resets the layout
                    // params to fill both dimensions; it does not navigate.
                    if (binding.youtubePlayerView.isFullScreen()) {
                        fullScreenHelper?.exitFullScreen()
                        binding.youtubePlayerView.exitFullScreen()
                        binding.youtubePlayerView.layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )
                    }else{
                      // When not in full screen, a back press pops this destination off the
                      // navigation back stack.
                      findNavController().navigateUp()
                    }
                }
            })
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        Log.i("123321", "onPause: ")
        mYoutubePlayer?.pause()
        // Portrait is forced on pause so that leaving from landscape full screen does not keep the
        // activity in landscape.
        activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            (it as HomeActivity).supportActionBar?.hide()
        }
    }

    override fun onDestroy() {
        fullScreenHelper?.exitFullScreen()
        // Releases the player view; onDestroy follows onDestroyView, but the binding field still
        // holds the view here.
        binding.youtubePlayerView.release()
        super.onDestroy()
    }
}
