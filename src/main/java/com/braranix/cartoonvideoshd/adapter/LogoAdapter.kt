/*
 * Shows channels as tiles that each hold a logo image and a name. Tapping a logo hands that
 * channel to channelItemClickListener. The list is taken once at construction and only read by
 * position, so each tile shows whatever that list holds when the tile is bound.
 */
package com.braranix.cartoonvideoshd.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.braranix.cartoonvideoshd.HomeActivity
import com.braranix.cartoonvideoshd.R
import com.braranix.cartoonvideoshd.databinding.LogoLayoutBinding
import com.braranix.cartoonvideoshd.entity.Channel
import com.braranix.cartoonvideoshd.myinterface.MyInterface

import java.util.ArrayList

class LogoAdapter(private val items: ArrayList<Channel>,val activity: HomeActivity): RecyclerView.Adapter<LogoAdapter.ViewHolder>() {

    /**
     * When this is null, taps on logos do nothing.
     */
    var channelItemClickListener: MyInterface<Channel>? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.logo_layout, parent, false))




    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        val binding = LogoLayoutBinding.bind(holder.itemView)

        binding.logoTitle.text = item.name
        /**
         * Glide loads the logo from the channel's image value into this tile's view.
         */
        Glide.with(holder.itemView.context).load(item.image).into(binding.logo)

        binding.logo.setOnClickListener(
            View.OnClickListener {
                // The channel is captured at bind time, so a tap reports the channel this tile was
                // last bound to.
                channelItemClickListener?.ChannelInfo(item)
            }
        )

    }

    override fun getItemCount() = items.size
}
