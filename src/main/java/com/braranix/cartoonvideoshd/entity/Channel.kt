/*
 * Room row for a channel, keyed by id; isSubscribe starts false and ChannelDao.updateChannelSub
 * changes it.
 */
package com.braranix.cartoonvideoshd.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "channel_table")
data class Channel(
    @PrimaryKey val id: Int,
    val name: String,
    val image: String,
    val subscriber: Int,
    var isSubscribe: Boolean = false
)
