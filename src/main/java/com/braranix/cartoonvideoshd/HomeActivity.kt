/*
 * Hosts the app's bottom-navigation screens and the ads around them. onCreate binds the layout,
 * configures the ad SDK, wires the toolbar search icon and the bottom bar to the nav host's
 * controller, then builds the exit dialog with its native ad and starts an interstitial load. The
 * controller is looked up by id each time it is needed rather than kept in a field, and
 * appBarConfiguration is set in onCreate before any Up press can reach onSupportNavigateUp. Public
 * methods let other screens toggle the bottom bar and schedule the activity to finish after a
 * delay, with the timer's state mirrored in the companion flag isTimerOn.
 */
package com.braranix.cartoonvideoshd

import android.app.Dialog
import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.braranix.cartoonvideoshd.databinding.ActivityHomeBinding
import com.braranix.cartoonvideoshd.databinding.AdDialogBinding
import com.braranix.cartoonvideoshd.fragment.SearchFragment
import com.braranix.cartoonvideoshd.repo.DataRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    private lateinit var binding: ActivityHomeBinding
    /**
     * Set from the load callback, and reset to null when a load fails.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Built in initAd; it is public and lateinit, so reading it before onCreate has run initAd
     * throws.
     */
    lateinit var dialog: Dialog
    var isInFullScreen = false

    @Inject
    lateinit var myRepository: DataRepository
    /**
     * Used only by startTimer, so clearing all its callbacks cancels just the pending finish.
     */
    private val handler = Handler(Looper.getMainLooper())

    private lateinit var layout: AdDialogBinding
    private lateinit var nativeAdLoader: MaxNativeAdLoader
    /**
     * Kept so the ad shown in the dialog can be destroyed when a newer one replaces it or when the
     * activity is destroyed.
     */
    private var nativeAd: MaxAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The empty callback means nothing here waits for initialization to finish.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" )
        AppLovinSdk.getInstance( this ).initializeSdk { }

        val testDeviceIds =
            arrayListOf("00000000-0000-0000-0000-000000000000")

        AppLovinSdk.getInstance(this).settings.setTestDeviceAdvertisingIds( testDeviceIds )
        setSupportActionBar(binding.toolbar)
        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        val searchIcon = binding.toolbar.findViewById<ImageView>(R.id.search_icon)
        searchIcon.setOnClickListener {
            Log.i(TAG, "onCreate: clcik")
            val navhost = findNavController(R.id.nav_host_fragment)
            navhost.navigate(R.id.searchFragment)
        }
        navView.setupWithNavController(findNavController(R.id.nav_host_fragment))
        // Listing these four destinations as top-level means the toolbar shows no Up arrow on
        // them, while any other destination, such as search, gets one.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_home, R.id.navigation_recent, R.id.navigation_dashboard, R.id.navigation_trending
            )
        )
        setupActionBarWithNavController(findNavController(R.id.nav_host_fragment), appBarConfiguration)
        // onDestroy uses the lateinit nativeAdLoader that initAd creates, so initAd has to run
        // during creation.
        initAd()
        initInterstital()
    }

    private fun initInterstital() {
        var adRequest = AdRequest.Builder().build()

        // Loads asynchronously; a failure leaves mInterstitialAd null, and no retry follows.
        InterstitialAd.load(
            this,
            "ca-app-pub-3940256099942544/1033173712",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd
                    Log.i(TAG, "onAdLoaded")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Handle the error
                    Log.i(TAG, loadAdError.message)
                    mInterstitialAd = null
                }
            })

    }

    private fun initAd() {
        layout = AdDialogBinding.inflate(layoutInflater)
        dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(layout.root)
        dialog.setCanceledOnTouchOutside(true)
        val nativeAdLayout = layout.nativeAdLayout
        // The ad unit id comes from string resources; the loader is destroyed in onDestroy.
        nativeAdLoader = MaxNativeAdLoader( getString(R.string.native_ad), this)


        nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {


           override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
               // Release the previously shown ad before replacing it
               if (nativeAd != null) {
                   nativeAdLoader.destroy(nativeAd)
               }

               nativeAd = ad
               Log.i(TAG, "onNativeAdLoaded: ad loaded")

               // Clearing the container first keeps only the newest ad view in the dialog.
               nativeAdLayout.removeAllViews()
               nativeAdLayout.addView(nativeAdView)
           }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.i(TAG, "onNativeAdLoadFailed: ${error.message}")
            }
            override fun onNativeAdClicked(ad: MaxAd) {

            }

        })
        // The ad starts loading as soon as the dialog is built, ahead of any display.
        nativeAdLoader.loadAd()

        // The buttons are looked up on the dialog after setContentView has attached the layout;
        // yes closes the whole activity, while no only hides the dialog.
        val yes = dialog.findViewById(R.id.yes) as Button
        val no = dialog.findViewById(R.id.no) as Button
        yes.setOnClickListener {
            finish()
        }
        no.setOnClickListener { dialog.dismiss() }
        // Keeps the keyboard hidden and makes the dialog full width, with its height fitting the
        // content.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)


    }

    override fun onDestroy() {
        // The loader and its last ad go with this activity.
        nativeAd?.let { nativeAdLoader.destroy(it) }
        nativeAdLoader.destroy()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
            .build()
        val navController = findNavController(R.id.nav_host_fragment)
        // navigateUp returns whether it moved, so on a top-level destination it returns false and
        // Up is left unhandled here.
        return navController.navigateUp(appBarConfiguration)
    }

    override fun onNewIntent(intent: Intent?) {
        // For a null intent, intent?.action is null and the comparison fails, so only search
        // intents with a non-null query go on to the fragment.
        if (Intent.ACTION_SEARCH == intent?.action) {
            intent.getStringExtra(SearchManager.QUERY)?.also { query ->
                // Only a shown search screen takes the query.
                val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as? SearchFragment
                fragment?.update(query)
            }
        }
        super.onNewIntent(intent)
    }

    // Closes the activity after the given number of minutes; 0 cancels the timer
    fun startTimer(time: Int) {
        // Example: startTimer(15) sets isTimerOn and posts finish after 15 * 1000 * 60 = 900000
        // ms, while startTimer(0) removes every pending callback on the handler. A second nonzero
        // call posts another finish without removing the first.
        if (time == 0) {
            isTimerOn = false
            handler.removeCallbacksAndMessages(null)
            return
        } else {
            isTimerOn = true
            handler.postDelayed({
                finish()
            }, time.toLong() * 1000 * 60)
        }

    }

    private fun showDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Premium feature Unlocked")
        builder.setMessage("Restart app to enjoy premium feature")
        // Restart opens SplashActivity on top of this one, and this activity is not finished here.
        builder.setPositiveButton("Restart") { _, _ ->
            startActivity(Intent(this, SplashActivity::class.java))
        }
        builder.show()
    }

    private fun noSKUMessage() {

    }

    /**
     * GONE also gives up the bar's space in the layout, which INVISIBLE would keep.
     */
    fun hideBottomNav() {
        binding.navView.visibility = View.GONE
    }

    fun showBottomNav() {
        binding.navView.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Being in the companion, the flag can be read without an activity reference and outlives
         * any one instance; onDestroy does not reset it.
         */
        var isTimerOn = false
    }
    var count = 0
    /**
     * The tag used for every log message in this class.
     */
    val TAG = "123321"

}
