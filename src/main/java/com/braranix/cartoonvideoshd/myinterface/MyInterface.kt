/*
 * Callbacks an implementer receives: start a timer, and handle a chosen video or channel.
 */
package com.braranix.cartoonvideoshd.myinterface

import com.braranix.cartoonvideoshd.entity.Channel
import com.braranix.cartoonvideoshd.entity.Video

interface MyInterface<T> {
    fun startTimer(time: Int)
    fun ItemClick(video: Video)
    fun ChannelInfo(channel: Channel)
}
