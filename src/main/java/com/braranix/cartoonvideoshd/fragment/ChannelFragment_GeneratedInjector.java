package com.braranix.cartoonvideoshd.fragment;

/**
 * FragmentC extends this, so it supplies injectChannelFragment for ChannelFragment.
 */
public interface ChannelFragment_GeneratedInjector {

    void injectChannelFragment(ChannelFragment channelFragment);
}
