/*
 * Receives channel values for one bound video row and writes that row's channel name, view count,
 * logo and channel tap handlers.
 */
package com.braranix.cartoonvideoshd.adapter

import com.applovin.sdk.AppLovinSdkUtils
import com.bumptech.glide.Glide
import com.braranix.cartoonvideoshd.databinding.LayoutBinding
import com.braranix.cartoonvideoshd.entity.Channel
import com.braranix.cartoonvideoshd.entity.Video
import kotlinx.coroutines.flow.FlowCollector

internal class ItemBindCollector(private val binding: LayoutBinding, private val adapter: ItemAdapter, private val item:Video, private val holder : ItemAdapter.ViewHolder) : FlowCollector<Channel> {
    override suspend fun emit(value: Channel) {
        // The channel line, image load and click listeners are posted to the UI thread, which
        // alone may touch the row's views.
        AppLovinSdkUtils.runOnUiThread {
            // For a channel named "Kids" and item.views of 1234, this reads "Kids - 1.2k views".
            binding.channelInfo.text = value.name + " - " + adapter.prettyCount(item.views) + " views"
            Glide.with(holder.itemView.context).load(value.image).into(binding.channelLogo)
            // Each emission replaces both listeners, so a tap reports the latest channel received.
            binding.channelInfo.setOnClickListener {
                adapter.itemClickListener?.ChannelInfo(value)
            }
            binding.channelLogo.setOnClickListener {
                adapter.itemClickListener?.ChannelInfo(value)
            }
        }
    }
}
