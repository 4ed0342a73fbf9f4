/*
 * Shows a scrolling list of videos. Each row has a thumbnail, a title, a channel line and a popup
 * menu for marking a favorite or sharing. Callers set viewModel and itemClickListener, then feed
 * rows through updateDataSet, which replaces items and redraws every row. Binding a row starts a
 * coroutine that collects the video's channel from the view model and hands each value to
 * ItemBindCollector, which fills the channel part of the same row. The job is kept on the holder
 * so that recycling can cancel it, and prettyCount is shared with the collector to format view
 * counts.
 */
package com.braranix.cartoonvideoshd.adapter

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.braranix.cartoonvideoshd.R
import com.braranix.cartoonvideoshd.databinding.LayoutBinding
import com.braranix.cartoonvideoshd.entity.Video
import com.braranix.cartoonvideoshd.extensions.setAll
import com.braranix.cartoonvideoshd.myinterface.MyInterface
import com.braranix.cartoonvideoshd.viewModel.MainViewModel

import java.text.DecimalFormat

import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Coroutine that collects this row's channel; it is replaced on each bind and cancelled in
         * onViewRecycled.
         */
        var channelJob: Job? = null
    }

    /**
     * When this is null, no channel is fetched and a favorite tap changes only the in-memory item.
     */
    var viewModel : MainViewModel? =null
    var items: MutableList<Video> = mutableListOf()
    /**
     * When this is null, taps on the row body and on the channel line do nothing.
     */
    var itemClickListener: MyInterface<Video>?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout, parent, false))

    @OptIn(DelicateCoroutinesApi::class)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        val binding = LayoutBinding.bind(holder.itemView)

        // Runs outside any lifecycle scope, so only the cancel in onViewRecycled stops it; the
        // collector posts its view updates back to the UI thread.
        holder.channelJob = GlobalScope.launch {
            viewModel?.getChannel(item.channel)?.collect(ItemBindCollector(binding,this@ItemAdapter,item,holder))
        }


        // The thumbnail address is built from the video id alone, so the image needs nothing from
        // the view model.
        Glide.with(holder.itemView.context).load("https://img.youtube.com/vi/${item.id}/mqdefault.jpg").into(binding.imageView)
        Log.i("123321", "onBindViewHolder: https://img.youtube.com/vi/${item.id}/mqdefault.jpg")
        binding.textView.text = item.title

       binding.linearLayout.setOnClickListener(

           View.OnClickListener {
               Log.i("123321", "onBindViewHolder:  item click")
               itemClickListener?.ItemClick(item)
           }
       )

        binding.contextMenuButton.setOnClickListener(

            View.OnClickListener {
                val pm = PopupMenu(holder.itemView.context,binding.contextMenuButton)
                pm.inflate(R.menu.navigation)
                pm.setOnMenuItemClickListener {
                    // Any menu item other than favorite falls through to sharing.
                    if(it!=null && it.itemId== R.id.favorite){
                                // favorite button .
                        viewModel?.updateFavorite(true,item.id)
                        // The in-memory item is also marked, so the list matches the stored flag
                        // without a reload.
                        item.favorite = true
                        Toast.makeText(holder.itemView.context,"Video added to Favorite",Toast.LENGTH_SHORT).show()

                    }else{

                        val sh = Intent(Intent.ACTION_SEND)
                        sh.type = "text/plain"
                        sh.putExtra(Intent.EXTRA_SUBJECT, "subject")
                        sh.putExtra(Intent.EXTRA_TEXT , "https://www.youtube.com/watch?v=${item.id}")
                       holder.itemView.context.startActivity(Intent.createChooser(sh,"Share"))

                    }

                    // Returning true marks the menu click as handled.
                    return@setOnMenuItemClickListener true
                }

                pm.show()

            }
        )

    }

    /**
     * Picks the power of a thousand from the digit count. For 1234, log10 is 3.09, so value is 3
     * and base is 1, giving 1.234 formatted as "1.2k"; 1234567 gives base 2 and "1.2M". Below
     * 1000, value is under 3 and the number prints whole with grouping, e.g. "999". Zero gives an
     * infinite negative log whose toInt is far below 3, so it prints "0".
     */
    internal fun prettyCount(number: Int): String {
        val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
        val numValue = number.toLong()
        val value = floor(log10(numValue.toDouble())).toInt()
        val base = value / 3
        return if (value >= 3 && base < suffix.size) {
            DecimalFormat("#0.0").format(
                numValue / 10.0.pow((base * 3).toDouble())
            ) + suffix[base]
        } else {
            DecimalFormat("#,##0").format(numValue)
        }
    }

    // A row put aside for reuse stops following its channel, so the video it showed before
    // writes no more into it once it is bound again.
    override fun onViewRecycled(holder: ViewHolder) {
        holder.channelJob?.cancel()
    }

    override fun getItemCount() = items.size

    fun updateDataSet(newList: List<Video>) {
        // The incoming list is copied first, so later changes to the caller's list do not reach
        // the adapter.
        items.setAll(newList.toMutableList())
        // Every visible row is rebound, and each rebind starts a fresh channel job.
        notifyDataSetChanged()
    }
}
