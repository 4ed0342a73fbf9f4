/*
 * Shows a menu screen with three parts: a horizontal row of videos taken from
 * `mainViewModel.historyVideoListLiveData()`, a vertical list of six fixed menu entries, and a
 * dark-mode switch. `onCreateView` inflates the binding, sets both layout managers, calls
 * `populate`, hooks pull-to-refresh back to `populate`, then wires the switch through
 * `handleDarkMode`. The binding must be assigned before either helper runs, because both of them
 * read it.
 */
package com.braranix.cartoonvideoshd.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.braranix.cartoonvideoshd.HomeActivity
import com.braranix.cartoonvideoshd.R
import com.braranix.cartoonvideoshd.adapter.MenuAdapter
import com.braranix.cartoonvideoshd.adapter.RecentAdapter
import com.braranix.cartoonvideoshd.databinding.FragmentMenuBinding
import com.braranix.cartoonvideoshd.entity.Menu
import com.braranix.cartoonvideoshd.entity.Video
import com.braranix.cartoonvideoshd.repo.DataRepository
import com.braranix.cartoonvideoshd.viewModel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MenuFragment : Hilt_MenuFragment() {
    /**
     * Assigned in `onCreateView`; `populate`, the refresh listener and the dark-mode switch all
     * reach views through it.
     */
    private lateinit var binding: FragmentMenuBinding

    @Inject
    lateinit var myRepository: DataRepository

    private val mainViewModel by viewModels<MainViewModel>()
    /**
     * Holds the LiveData observed last, so `populate` can detach its observer before subscribing
     * to a fresh one.
     */
    private var recentList: LiveData<List<Video>>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMenuBinding.inflate(layoutInflater)

        val view = binding.root

        binding.menuRecycler.layoutManager = LinearLayoutManager(activity)
        // The recent row scrolls sideways, in normal (not reversed) item order.
        binding.recentRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        populate()
        // Each pull calls `populate` again; the spinner stops only when the new LiveData emits.
        binding.menuSrl.setOnRefreshListener {
            populate()
        }
        handleDarkMode()
       var menuList = arrayListOf<Menu>()
       menuList.add(Menu(R.drawable.ic_baseline_share_24,"Share"))
       menuList.add(Menu(R.drawable.ic_baseline_star_rate_24,"Give 5 starts if you like"))
       menuList.add(Menu(R.drawable.ic_baseline_apps_24,"More App"))
       menuList.add(Menu(R.drawable.ic_baseline_lock_24,"Terms of service"))
       menuList.add(Menu(R.drawable.ic_baseline_mail_outline_24,"Contact Us"))
       menuList.add(Menu(R.drawable.ic_baseline_info_24,"About"))

       // The entries appear in the order they were added above, so Share is at the top and About
       // is last.
       binding.menuRecycler.adapter = MenuAdapter(menuList)
        return view
    }

    private fun handleDarkMode() {
        // The chosen night mode is stored in the private preferences file "mode" under the key
        // "mode".
        val modePref = activity?.getSharedPreferences("mode", Context.MODE_PRIVATE)

            // With no saved value the default is MODE_NIGHT_NO, so the switch starts unchecked.
            val savedMode = modePref!!.getInt("mode", AppCompatDelegate.MODE_NIGHT_NO)
            // Setting isChecked before the listener is attached keeps this first sync from writing
            // preferences or recreating the activity.
            binding.darkModeSwitch.isChecked = savedMode == AppCompatDelegate.MODE_NIGHT_YES
            binding.darkModeSwitch.setOnCheckedChangeListener { _, isChecked ->
                val modePref = activity?.getSharedPreferences("mode", Context.MODE_PRIVATE)
                if (isChecked) {
                    // apply() returns Unit, so the also block runs right after the write is
                    // queued; setDefaultNightMode changes the app-wide mode, and recreate rebuilds
                    // the activity so the new theme shows.
                    modePref!!.edit()
                        .putInt("mode", AppCompatDelegate.MODE_NIGHT_YES).apply().also {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        activity?.recreate()
                    }
                } else {
                    modePref!!.edit()
                        .putInt("mode", AppCompatDelegate.MODE_NIGHT_NO).apply().also {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        activity?.recreate()
                    }
                }
            }

    }

    private fun populate() {

        activity?.let {
            // A refresh replaces the observer before it, and the observer goes with this view.
            recentList?.removeObservers(viewLifecycleOwner)
            // The new LiveData is stored in recentList before observing, which lets the next
            // refresh remove exactly this observer.
            mainViewModel.historyVideoListLiveData().also { recentList = it }.observe(viewLifecycleOwner) {
                binding.menuSrl.isRefreshing = false
                // A new adapter is built on every emission, getting the list, the host
                // HomeActivity and the shared view model.
                binding.recentRecyclerView.adapter = RecentAdapter(it as ArrayList<Video>, activity as HomeActivity, mainViewModel)
            }
        }
    }

}
