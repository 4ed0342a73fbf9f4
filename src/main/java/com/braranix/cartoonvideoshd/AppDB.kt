package com.braranix.cartoonvideoshd

import androidx.room.Database
import androidx.room.RoomDatabase
import com.braranix.cartoonvideoshd.dao.ChannelDao
import com.braranix.cartoonvideoshd.dao.VideosDao
import com.braranix.cartoonvideoshd.entity.Channel
import com.braranix.cartoonvideoshd.entity.Video

/**
 * The app's local database of videos and channels; Room loads AppDB_Impl for it.
 */
@Database(entities = [Video::class, Channel::class], version = 1, exportSchema = false)
abstract class AppDB : RoomDatabase() {
    abstract fun VideosDao(): VideosDao
    abstract fun ChannelDao(): ChannelDao
}
