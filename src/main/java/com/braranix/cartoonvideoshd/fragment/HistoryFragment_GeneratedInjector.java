package com.braranix.cartoonvideoshd.fragment;

/**
 * FragmentC extends this, so it supplies injectHistoryFragment for HistoryFragment.
 */
public interface HistoryFragment_GeneratedInjector {

    void injectHistoryFragment(HistoryFragment historyFragment);
}
