/*
 * Shows a video's detail screen before playback: a YouTube thumbnail built from the `id`
 * navigation argument, plus the title and a shortened view count collected from MainViewModel. It
 * also offers favorite, share, night-mode and sleep-timer controls. The play icon records a view
 * through the view model, then opens the online player with the same id. onCreateView loads one
 * interstitial and one native ad; back press shows the interstitial when it is ready, and
 * navigation goes up either at once or when that ad is hidden. The host must be HomeActivity,
 * which owns the bottom navigation, action bar and timer state used here.
 */
package com.braranix.cartoonvideoshd.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bumptech.glide.Glide
import com.braranix.cartoonvideoshd.HomeActivity
import com.braranix.cartoonvideoshd.R
import com.braranix.cartoonvideoshd.SplashActivity
import com.braranix.cartoonvideoshd.databinding.DialogBinding
import com.braranix.cartoonvideoshd.databinding.FragmentPlayerBinding
import com.braranix.cartoonvideoshd.entity.Video
import com.braranix.cartoonvideoshd.repo.DataRepository
import com.braranix.cartoonvideoshd.viewModel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class PlayFragment : Hilt_PlayFragment(), MaxAdListener {
    /**
     * Assigned in onCreateView; every listener and the flow collector read it, so nothing may
     * touch it before the view is inflated.
     */
    lateinit var binding: FragmentPlayerBinding

    @Inject
    lateinit var myRepository: DataRepository
    /**
     * Created once per view in createInterstitialAd; the load, failure and display callbacks all
     * reload this same instance.
     */
    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * Counts failed interstitial loads in a row; onAdLoaded resets it to zero, so the backoff
     * starts over after any success.
     */
    private var retryAttempt = 0
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Kept so onNativeAdLoaded and onDestroyView can destroy the ad this loader produced.
     */
    private var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * Holds the currently shown native ad, so a later load can destroy the previous one before
     * replacing it.
     */
    private var nativeAd: MaxAd? = null

    var count = 0

    var item: ArrayList<Video>? = null
    val args: PlayFragmentArgs by navArgs()
    /**
     * Mirrors the saved "mode" preference (true means night), read in onCreateView and flipped by
     * handleDarkMode.
     */
    var isChecked = true
    fun createInterstitialAd() {

        // The activity is used as the ad's context, so this must run after the fragment is
        // attached.
        interstitialAd = MaxInterstitialAd(getString(R.string.interstital), requireActivity())
        interstitialAd!!.setListener(this)

        interstitialAd!!.loadAd()
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        retryAttempt = 0
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // The first failure gives 2^1 = 2 s, the second 4 s, and the sixth and later ones min(6,
        // n) = 6, so 64 s.
        retryAttempt++
        // Exponential backoff, capped at 2^6 seconds
        val delayMillis =
            TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())

        // The reload runs on the main looper after the delay, even if the view has gone by then.
        Handler().postDelayed({ interstitialAd!!.loadAd() }, delayMillis)
    }

    override fun onAdDisplayed(maxAd: MaxAd) {

    }

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        // Reloads so that a later back press can try the ad again.
        interstitialAd!!.loadAd()
    }


    override fun onAdHidden(maxAd: MaxAd) {
        // Completes the back press that showed the ad, so closing the interstitial leaves the
        // screen just as a plain back would.
        findNavController().navigateUp()
    }

    override fun onAdClicked(maxAd: MaxAd) {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlayerBinding.inflate(layoutInflater)
        binding.playIcon.setOnClickListener {
            // The view is recorded before navigating, so the count goes up even if the player
            // screen later fails.
            mainViewModel.updateVideoView(args.id)

            findNavController().navigate(
                PlayFragmentDirections.actionPlayFragmentToOnlinePlayerFragment(
                    args.id
                )
            )
        }
        // The thumbnail URL is built only from the video id, with no lookup in the view model.
        Glide.with(requireContext()).load("https://img.youtube.com/vi/${args.id}/hqdefault.jpg")
            .into(binding.thumbnail)
        // Both ad loads start here, so a new set is made for each view; onDestroyView destroys
        // them.
        createNativeAd()
        createInterstitialAd()
        val sharedPref = this.activity?.getSharedPreferences(
            "mode", Context.MODE_PRIVATE
        )
        // With no saved value the default is MODE_NIGHT_NO, so a first run starts with isChecked
        // false.
        isChecked = sharedPref!!.getInt(
            "mode",
            AppCompatDelegate.MODE_NIGHT_NO
        ) == AppCompatDelegate.MODE_NIGHT_YES

        // Bound to viewLifecycleOwner, so the callback is removed with the view and cannot fire on
        // a detached one.
        requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner,object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                Log.i("123321", "handleOnBackPressed: on Back pressed")
                // isReady is false while a load is pending or has failed; in that case back simply
                // navigates up with no ad.
                if (interstitialAd != null && interstitialAd!!.isReady) {
                    interstitialAd?.showAd()
                } else {
                    findNavController().navigateUp()
                }
            }
        })
        item = ArrayList()
        // item is set before this call, but populateInfo does not use it.
        populateInfo()

        return binding.root
    }

    private fun populateInfo() {

        // Collection pauses while this view is below STARTED and ends with the view.
        // collectLatest cancels the block for an older Video when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emission re-runs viewClick, which resets the icons and rebinds every listener
            // to the latest Video object.
            mainViewModel.findVideo(args.id).collectLatest {
                viewClick(it)
                binding.tvTitle.text = it.title
                binding.tvViews.text = "${prettyCount(it.views)} views"

            }
        }

    }

    /**
     * Takes floor(log10(n)) as the digit exponent and divides by the matching power of 1000; for
     * example 1234567 gives exponent 6 and base 2, so 1.234567 formats as "1.2M", while 12345
     * gives "12.3k".
     */
    fun prettyCount(number: Int): String? {
        val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
        val numValue = number.toLong()
        // For 0, log10 is negative infinity and toInt gives Int.MIN_VALUE; for a negative number
        // it is NaN and toInt gives 0. Both take the plain-format branch below.
        val value = Math.floor(Math.log10(numValue.toDouble())).toInt()
        val base = value / 3
        // Values under 1000 (exponent below 3) are shown with grouping only, such as 999 as "999".
        return if (value >= 3 && base < suffix.size) {
            DecimalFormat("#0.0").format(
                numValue / 10.0.pow((base * 3).toDouble())
            ) + suffix[base]
        } else {
            DecimalFormat("#,##0").format(numValue)
        }
    }


    private fun handleDarkMode() {
        Log.i("123321", "handleDarkMode: here")

        // The flag flips first, so the branch below saves and applies the new mode, not the old
        // one.
        isChecked = !isChecked
        val sharedPref =
            requireContext().getSharedPreferences("mode", Context.MODE_PRIVATE)!!
        val editor = sharedPref.edit()
        if (isChecked) {
            Log.i("123321", "handleDarkMode: here")
            editor.putInt(
                "mode",
                AppCompatDelegate.MODE_NIGHT_YES
            ).apply()
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            // The app restarts from SplashActivity so the new night mode takes effect; the same
            // happens in the other branch.
            requireContext().startActivity(Intent(requireContext(),SplashActivity::class.java))
        } else {
            Log.i("123321", "handleDarkMode:not here")
            editor.putInt(
                "mode",
                AppCompatDelegate.MODE_NIGHT_NO
            ).apply();
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            requireContext().startActivity(Intent(requireContext(),SplashActivity::class.java))
        }
    }

    /**
     * The Video received is changed in place by the favorite toggles, so the icon and the value
     * sent to updateFavorite stay in step until the flow emits again.
     */
    internal fun viewClick(video: Video) {
        if (video.favorite) {
            binding.fabIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_baseline_favorite_border_24_active
                )
            )
        } else {
            binding.fabIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_baseline_favorite_border_24
                )
            )
        }
        // The timer state is read from HomeActivity's shared flag, not from the Video.
        if (HomeActivity.isTimerOn) {
            binding.timerIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_baseline_timer_24_active
                )
            )
        } else {
            binding.timerIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_baseline_timer_24
                )
            )
        }

        // Tapping the icon or the favoriteTv label runs the same toggle: flip, redraw, then
        // persist.
        binding.fabIcon.setOnClickListener {
            video.favorite = !video.favorite
            if (!video.favorite) {
                binding.fabIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_baseline_favorite_border_24
                    )
                )
            } else {
                binding.fabIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_baseline_favorite_border_24_active
                    )
                )

            }
            mainViewModel.updateFavorite(video.favorite, video.id)

        }
        binding.favoriteTv.setOnClickListener {
            video.favorite = !video.favorite
            if (!video.favorite) {
                binding.fabIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_baseline_favorite_border_24
                    )
                )
            } else {
                binding.fabIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_baseline_favorite_border_24_active
                    )
                )

            }
            mainViewModel.updateFavorite(video.favorite, video.id)

        }
        binding.iconShare.setOnClickListener {

            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"

            // The shared text is just the watch link for this id; the subject is a fixed string.
            val link = "https://www.youtube.com/watch?v=" + video.id
            val shareSub = "subject"


            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
            sharingIntent.putExtra(Intent.EXTRA_TEXT, link)

            this.activity?.startActivity(
                Intent.createChooser(
                    sharingIntent, "Share"
                )
            )

        }
        // Both the icon and its label switch night mode.
        binding.adIcon2.setOnClickListener {
            handleDarkMode()
        }
        binding.adTv2.setOnClickListener {
            handleDarkMode()
        }
        binding.shareTv.setOnClickListener {

            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"

            val link = "https://www.youtube.com/watch?v=" + video.id
            val shareSub = "subject"


            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
            sharingIntent.putExtra(Intent.EXTRA_TEXT, link)

            this.activity?.startActivity(
                Intent.createChooser(
                    sharingIntent, "Share"
                )
            )
        }

        binding.timerIcon.setOnClickListener {
            // When a timer is running, a tap cancels it by calling startTimer(0) instead of
            // opening the dialog.
            if (HomeActivity.isTimerOn) {
                binding.timerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_baseline_timer_24
                    )
                )
                (activity as HomeActivity).startTimer(0)
            } else {
                showTimerDialog()
            }

        }

    }

    private fun showTimerDialog() {
        val layout = DialogBinding.inflate(layoutInflater);
        Dialog(requireContext()).also { dialog ->
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(layout.root)
            dialog.setCanceledOnTouchOutside(true)
            layout.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // timeTv always shows the seek bar's progress as a whole number, and startBtn
                    // later parses that text back.
                    layout.timeTv.text = progress.toString()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

            })
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );

            layout.cancelBtn
                .setOnClickListener {
                    dialog.dismiss()
                }
            // The icon is set active before the timer starts, and the dialog is dismissed first;
            // the duration comes from the text timeTv shows.
            layout.startBtn.setOnClickListener {
                binding.timerIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_baseline_timer_24_active
                    )
                );
                dialog.dismiss()
                (activity as HomeActivity).startTimer(layout.timeTv.text.toString().toInt())
            }

            dialog.show()

        }
    }

    fun createNativeAd() {
        val nativeAdContainer = binding.nativeAdLayout

        // The ad view is placed into nativeAdLayout from the current binding, captured once for
        // this loader.
        nativeAdLoader = MaxNativeAdLoader(requireContext().getString(R.string.native_ad), activity)
        nativeAdLoader!!.setNativeAdListener(object : MaxNativeAdListener(){
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // A newer load destroys the previous ad before replacing it, so only one native ad
                // is held at a time.
                if (nativeAd != null) {
                    nativeAdLoader!!.destroy(nativeAd)
                }

                nativeAd = ad
                Log.i("123321", "onNativeAdLoaded: ad loaded "+(nativeAdView==null))
                // Add ad view to view.
                if (nativeAdView != null) {
                    Log.i("123321", "onNativeAdLoaded: all okey")
                    // The container is cleared before adding, so a repeat load never stacks two ad
                    // views.
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(nativeAdView)
                }
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.i("123321", "onNativeAdLoadFailed: "+error.message)
            }

            override fun onNativeAdClicked(ad: MaxAd?) {
            }
        })
        nativeAdLoader!!.loadAd()
    }

    /**
     * The player screen hides HomeActivity's bottom navigation and action bar each time it
     * resumes; onDestroy shows them again.
     */
    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).hideBottomNav()
        (activity as HomeActivity?)?.supportActionBar?.hide()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ads were made for this view and go with it; the next view makes new ones.
        nativeAd?.let { nativeAdLoader?.destroy(it) }
        nativeAd = null
        nativeAdLoader?.destroy()
        interstitialAd?.destroy()
    }

    /**
     * The bars come back only when the fragment itself is destroyed, not when only its view goes.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as HomeActivity?)?.supportActionBar?.show()
        (activity as HomeActivity).showBottomNav()

    }


}
