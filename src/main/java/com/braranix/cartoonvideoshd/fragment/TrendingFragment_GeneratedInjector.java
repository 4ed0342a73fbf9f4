package com.braranix.cartoonvideoshd.fragment;

/**
 * FragmentC extends this, so it supplies injectTrendingFragment for TrendingFragment.
 */
public interface TrendingFragment_GeneratedInjector {

    void injectTrendingFragment(TrendingFragment trendingFragment);
}
