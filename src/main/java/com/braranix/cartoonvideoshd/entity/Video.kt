/*
 * Room video row; a lastWatch of 0 means unwatched, and views over 50000 count as trending in
 * VideosDao.
 */
package com.braranix.cartoonvideoshd.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "video_table")
data class Video(
    @PrimaryKey val id: String,
    var title: String = "",
    var views: Int = 0,
    var channel: Int = 0,
    var lastWatch: Long = 0,
    var favorite: Boolean = false,
)
