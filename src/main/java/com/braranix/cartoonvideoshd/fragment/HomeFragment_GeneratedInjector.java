package com.braranix.cartoonvideoshd.fragment;

/**
 * FragmentC extends this, so it supplies injectHomeFragment for HomeFragment.
 */
public interface HomeFragment_GeneratedInjector {

    void injectHomeFragment(HomeFragment homeFragment);
}
