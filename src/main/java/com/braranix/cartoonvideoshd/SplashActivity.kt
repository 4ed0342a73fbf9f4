package com.braranix.cartoonvideoshd

import android.content.Intent
import android.os.Bundle
import com.braranix.cartoonvideoshd.entity.Channel
import com.braranix.cartoonvideoshd.entity.Video
import com.braranix.cartoonvideoshd.repo.DataRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

/**
 * The launcher: fills the database from the catalogue in assets, then opens HomeActivity.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var myRepository: DataRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inserts skip ids that are already stored, so a later start keeps favourites, history
        // and subscriptions.
        val catalogue = JSONObject(assets.open("catalogue.json").bufferedReader().use { it.readText() })
        val channels = catalogue.getJSONArray("channels")
        for (i in 0 until channels.length()) {
            val channel = channels.getJSONObject(i)
            myRepository.insert(Channel(channel.getInt("id"), channel.getString("name"), channel.getString("image"), channel.getInt("subscriber")))
        }
        val videos = catalogue.getJSONArray("videos")
        for (i in 0 until videos.length()) {
            val video = videos.getJSONObject(i)
            myRepository.insert(Video(video.getString("id"), video.getString("title"), video.getInt("views"), video.getInt("channel")))
        }
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
