/*
 * Fills a TrendingFragment's repository field: injectMembers asks the stored provider for a
 * DataRepository and hands it to the static injectMyRepository, which only assigns it.
 */
package com.braranix.cartoonvideoshd.fragment;

import com.braranix.cartoonvideoshd.repo.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendingFragment_MembersInjector implements MembersInjector<TrendingFragment> {
  private final Provider<DataRepository> myRepositoryProvider;

  public TrendingFragment_MembersInjector(Provider<DataRepository> myRepositoryProvider) {
    this.myRepositoryProvider = myRepositoryProvider;
  }

  public static MembersInjector<TrendingFragment> create(
      Provider<DataRepository> myRepositoryProvider) {
    return new TrendingFragment_MembersInjector(myRepositoryProvider);
  }

  @Override
  public void injectMembers(TrendingFragment instance) {
    // Each call asks the provider again, so whether fragments share one repository depends on the
    // provider.
    injectMyRepository(instance, myRepositoryProvider.get());
  }

  public static void injectMyRepository(TrendingFragment instance, DataRepository myRepository) {
    instance.myRepository = myRepository;
  }
}
