package com.braranix.cartoonvideoshd.fragment;

/**
 * FragmentC extends this, so it supplies injectLibraryFragment for LibraryFragment.
 */
public interface LibraryFragment_GeneratedInjector {

    void injectLibraryFragment(LibraryFragment libraryFragment);
}
