package com.braranix.cartoonvideoshd.fragment;

/**
 * FragmentC extends this, so it supplies injectSubscribtionFragment for SubscribtionFragment.
 */
public interface SubscribtionFragment_GeneratedInjector {

    void injectSubscribtionFragment(SubscribtionFragment subscribtionFragment);
}
