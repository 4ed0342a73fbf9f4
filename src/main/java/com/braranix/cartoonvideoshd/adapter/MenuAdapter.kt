/*
 * Shows a menu of rows with an icon and a title. Each row's tap action is chosen by its position,
 * not by its Menu entry: share the app, rate it, list the publisher's apps, open a web page, send
 * feedback mail, or show an about dialog. Rows at positions above 5 draw normally but do nothing
 * on tap, so the order of the list passed in must match these positions.
 */
package com.braranix.cartoonvideoshd.adapter

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.braranix.cartoonvideoshd.R
import com.braranix.cartoonvideoshd.databinding.MenuLayoutBinding
import com.braranix.cartoonvideoshd.entity.Menu

import java.util.ArrayList

class MenuAdapter(private val items: ArrayList<Menu>):RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.menu_layout, parent, false))


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = items[position]

        val binding = MenuLayoutBinding.bind(holder.itemView)

        /**
         * item.logo is used as a drawable resource id and resolved against the row's context.
         */
        binding.menuLogo.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, item.logo))
        binding.textView3.text = item.title

        val context = holder.itemView.context

        /**
         * position is captured when the row is bound; this adapter never changes the list after
         * construction.
         */
        binding.menuMain.setOnClickListener() {
            when (position) {
                0 -> {

                    // Any exception while building or starting the share chooser is caught and
                    // dropped, so the tap then has no visible effect.
                    try {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name")
                        var shareMessage = "\nLet me recommend you this application\n\n"
                        // The message ends up as the recommendation sentence followed by the store
                        // page address for this package.
                        shareMessage =
                            ("\n                        " + shareMessage +
                                " https://play.google.com/store/apps/details?id=com.braranix.cartoonvideoshd\n                       \n                        ").trimIndent()
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                       context.startActivity(Intent.createChooser(shareIntent, "choose one"))
                    } catch (e: Exception) {
                    }
                }
                1 -> {
                    try {
                       // Tries the store app's market scheme first; when no app handles it, the
                       // fallback opens the same store page in a browser.
                       context.startActivity(Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.packageName)
                        )
                        )
                    } catch (anfe: ActivityNotFoundException) {
                       context.startActivity(Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                        )
                        )
                    }
                }
                2 -> {
                    try {
                       // Searches the store for apps by the publisher named in the publisher_name
                       // string resource, with the same web fallback as the rating case.
                       context.startActivity(Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:" + context.getString(R.string.publisher_name))
                        )
                        )
                    } catch (anfe: ActivityNotFoundException) {
                       context.startActivity(Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/developer?id=" + context.getString(R.string.publisher_name))
                        )
                        )
                    }
                }
                3 -> {
                   // Opens a fixed web page in whichever app handles that address.
                   context.startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://app-blog.example/page.html")
                    )
                    )
                }
                4 -> {
                    // ACTION_SENDTO with a mailto URI limits the chooser to mail apps, prefilled
                    // with the feedback address.
                    val intent = Intent(
                        Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "feedback@mail.example", null
                        )
                    )
                    // The app name becomes the mail subject, and the body is a short prompt.
                    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
                    intent.putExtra(Intent.EXTRA_TEXT, "Send your feedback")
                   context.startActivity(Intent.createChooser(intent, "Send email..."))
                }
                5 -> {
                    val builder =
                        AlertDialog.Builder(context)
                    // it is the tapped view, so this message is that view's text form; the
                    // setMessage call on the built dialog below replaces it before the dialog
                    // shows.
                    builder.setMessage(it.toString()).setCancelable(false)
                        .setPositiveButton(
                            "Ok"
                        ) { dialog, id ->
                            dialog.dismiss()
                        }
                    // The title and message set on the created dialog are the ones displayed;
                    // because cancelling is off, Ok is the only way to close it.
                    val alert = builder.create()
                    alert.setTitle("About")
                    alert.setMessage("Developed by Sample_Studio \n\n\nby \n\n- Alex Doe \n&  \n- Sam Roe")
                    alert.show()
                }
            }
        }
    }

    override fun getItemCount() = items.size

}
