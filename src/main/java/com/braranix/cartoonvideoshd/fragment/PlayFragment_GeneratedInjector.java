package com.braranix.cartoonvideoshd.fragment;

/**
 * FragmentC extends this, so it supplies injectPlayFragment for PlayFragment.
 */
public interface PlayFragment_GeneratedInjector {

    void injectPlayFragment(PlayFragment playFragment);
}
