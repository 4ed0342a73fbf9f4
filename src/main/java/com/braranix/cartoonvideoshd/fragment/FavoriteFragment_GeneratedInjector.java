package com.braranix.cartoonvideoshd.fragment;

/**
 * FragmentC extends this, so it supplies injectFavoriteFragment for FavoriteFragment.
 */
public interface FavoriteFragment_GeneratedInjector {

    void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
