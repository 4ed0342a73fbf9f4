package com.braranix.cartoonvideoshd.fragment;

/**
 * FragmentC extends this, so it supplies injectOnlinePlayerFragment for OnlinePlayerFragment.
 */
public interface OnlinePlayerFragment_GeneratedInjector {

    void injectOnlinePlayerFragment(OnlinePlayerFragment onlinePlayerFragment);
}
