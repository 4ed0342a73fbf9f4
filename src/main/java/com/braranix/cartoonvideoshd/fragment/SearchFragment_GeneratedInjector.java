package com.braranix.cartoonvideoshd.fragment;

/**
 * FragmentC extends this, so it supplies injectSearchFragment for SearchFragment.
 */
public interface SearchFragment_GeneratedInjector {

    void injectSearchFragment(SearchFragment searchFragment);
}
