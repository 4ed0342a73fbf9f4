/*
 * Shows a tabbed pager. ViewpagerAdapter receives the activity and supplies the pages, and
 * TabLayoutMediator links the tabs to the pager and sets the tab labels.
 */
package com.braranix.cartoonvideoshd.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.braranix.cartoonvideoshd.adapter.ViewpagerAdapter
import com.braranix.cartoonvideoshd.databinding.FragmentLibraryBinding
import com.braranix.cartoonvideoshd.entity.Video
import com.braranix.cartoonvideoshd.repo.DataRepository
import com.braranix.cartoonvideoshd.viewModel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment() {

    private val mainViewModel: MainViewModel by viewModels()
    var item: ArrayList<Video>? = null


    @Inject
    lateinit var myRepository: DataRepository
    private lateinit var binding: FragmentLibraryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLibraryBinding.inflate(layoutInflater)

        // The adapter must be set before attach(). TabLayoutMediator throws if the pager has no
        // adapter when it attaches.
        binding.myPager.adapter = ViewpagerAdapter(requireActivity())
        // Position 0 is labelled "Favorite" and every other position "History".
        TabLayoutMediator(binding.tabs, binding.myPager) { tab, i ->
            tab.text = if (i == 0) "Favorite" else "History"
        }.attach()

        return binding.root
    }

}
