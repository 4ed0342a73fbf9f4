/*
 * Shows a full-screen video search: the host activity's action bar and bottom navigation are
 * hidden in onResume and restored in onDestroy. Each change or submit in the search view asks the
 * view model for a LiveData list of videos and sends every update to the recycler's adapter.
 * Tapping a result navigates by id to the player or channel screen.
 */
package com.braranix.cartoonvideoshd.fragment

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.braranix.cartoonvideoshd.HomeActivity
import com.braranix.cartoonvideoshd.adapter.ItemAdapter
import com.braranix.cartoonvideoshd.databinding.FragmentSearchBinding
import com.braranix.cartoonvideoshd.entity.Channel
import com.braranix.cartoonvideoshd.entity.Video
import com.braranix.cartoonvideoshd.myinterface.MyInterface
import com.braranix.cartoonvideoshd.repo.DataRepository
import com.braranix.cartoonvideoshd.viewModel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {
    private val mainViewModel: MainViewModel by viewModels()
    lateinit var adapter: ItemAdapter
    /**
     * Null until the first query. It keeps the current query's LiveData so its observer can be
     * removed before the next one is attached; otherwise an older query could still overwrite the
     * list.
     */
    private var results: LiveData<List<Video>>? = null

    @Inject
    lateinit var myRepository: DataRepository

    /**
     * The cast means this fragment only works inside HomeActivity; any other host throws
     * ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).supportActionBar?.hide()
        (activity as HomeActivity).hideBottomNav()
    }

    private lateinit var binding: FragmentSearchBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the container argument
        // is not used.
        binding = FragmentSearchBinding.inflate(layoutInflater)
        binding.searchRecycler.layoutManager = LinearLayoutManager(activity)
        adapter = ItemAdapter()
        binding.searchRecycler.adapter = adapter
        adapter.viewModel = mainViewModel
        adapter.itemClickListener = object : MyInterface<Video> {
            override fun ItemClick(video: Video) {
                val action =
                    SearchFragmentDirections.actionSearchFragmentToPlayFragment2(
                        video.id
                    )
                findNavController().navigate(action)
            }

            override fun ChannelInfo(channel: Channel) {
                // navigate to the channel fragment
                val action =
                    SearchFragmentDirections.actionSearchFragmentToChannelFragment(channel.id)
                findNavController().navigate(action)
            }

            // This screen has no timer, so the callback does nothing.
            override fun startTimer(time: Int) {}
        }

        // Opens the search field as soon as the screen is shown, so the user can type at once.
        binding.searchview.onActionViewExpanded()
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // Ties the search view to the searchable configuration of the host activity.
        binding.searchview.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        binding.searchview.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                // Each call replaces the observer of the query before it, bound to this view.
                activity?.let { activity ->
                    results?.removeObservers(viewLifecycleOwner)
                    mainViewModel.searchVideoListLiveData(s!!).also { results = it }.observe(viewLifecycleOwner) {
                        adapter.updateDataSet(it)
                    }
                }
                // False lets the SearchView also run its default submit action.
                return false
            }

            override fun onQueryTextChange(s: String?): Boolean {
                activity?.let { activity ->
                    results?.removeObservers(viewLifecycleOwner)
                    // Runs on every keystroke, including when the text is cleared, so each edit
                    // starts a new search.
                    mainViewModel.searchVideoListLiveData(s!!).also { results = it }.observe(viewLifecycleOwner) {
                        adapter.updateDataSet(it)
                    }
                }
                // True marks the change as handled, so the SearchView does not show its own
                // suggestions.
                return true
            }
        })
        binding.searchBack.setOnClickListener { activity?.onBackPressed() }
        return binding.root
    }

    /**
     * Replaces the text without submitting, which still triggers onQueryTextChange and a search;
     * binding must already exist from onCreateView.
     */
    fun update(query: String) {
        binding.searchview.setQuery(query, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as HomeActivity).supportActionBar?.show()
        (activity as HomeActivity).showBottomNav()
    }

    companion object
}
