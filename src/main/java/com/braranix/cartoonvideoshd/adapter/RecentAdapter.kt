/*
 * Binds a list of videos to thumbnail tiles in a RecyclerView. Each tile shows the title and a
 * thumbnail fetched by video id, and tapping it navigates to the play screen with that id. The
 * adapter reads the passed list directly, so whoever changes that list must notify the adapter.
 */
package com.braranix.cartoonvideoshd.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.braranix.cartoonvideoshd.HomeActivity
import com.braranix.cartoonvideoshd.R
import com.braranix.cartoonvideoshd.databinding.LogoLayoutBinding
import com.braranix.cartoonvideoshd.entity.Video
import com.braranix.cartoonvideoshd.viewModel.MainViewModel

/**
 * The row of recently watched videos on the menu screen; a tap opens that video's page.
 */
class RecentAdapter(private val items: ArrayList<Video>, val activity: HomeActivity, val viewModel: MainViewModel) : RecyclerView.Adapter<RecentAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Inflated without attaching; RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.logo_layout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = LogoLayoutBinding.bind(holder.itemView)
        binding.logoTitle.text = item.title
        /**
         * The image address is built only from the video id, so no thumbnail data has to be stored
         * with the video.
         */
        Glide.with(holder.itemView.context).load("https://img.youtube.com/vi/${item.id}/mqdefault.jpg").into(binding.logo)
        /**
         * Set on every bind, so a recycled holder opens the video it currently shows rather than
         * one it showed earlier.
         */
        binding.logo.setOnClickListener {
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.playFragment, Bundle().apply { putString("id", item.id) })
        }
    }

    override fun getItemCount() = items.size
}
