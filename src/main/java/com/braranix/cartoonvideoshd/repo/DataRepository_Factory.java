/*
 * Builds a DataRepository from an AppDB: get() obtains the database from its provider and passes
 * it to newInstance.
 */
package com.braranix.cartoonvideoshd.repo;

import com.braranix.cartoonvideoshd.AppDB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<AppDB> appDBProvider;

  public DataRepository_Factory(Provider<AppDB> appDBProvider) {
    this.appDBProvider = appDBProvider;
  }

  @Override
  public DataRepository get() {
    return newInstance(appDBProvider.get());
  }

  public static DataRepository_Factory create(Provider<AppDB> appDBProvider) {
    return new DataRepository_Factory(appDBProvider);
  }

  /**
   * Constructs a new repository on every call, with no caching, and is static so code already
   * holding an AppDB can use it without a provider.
   */
  public static DataRepository newInstance(AppDB appDB) {
    return new DataRepository(appDB);
  }
}
