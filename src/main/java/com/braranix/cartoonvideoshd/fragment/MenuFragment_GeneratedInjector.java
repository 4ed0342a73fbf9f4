package com.braranix.cartoonvideoshd.fragment;

/**
 * FragmentC extends this, so it supplies injectMenuFragment for MenuFragment.
 */
public interface MenuFragment_GeneratedInjector {

    void injectMenuFragment(MenuFragment menuFragment);
}
