/*
 * Creates LookupHardinessZoneUseCase objects for Dagger: create wraps a HardinessZoneRepository
 * provider, and each get() fetches a repository from it and constructs a new use case through
 * newInstance.
 */
package com.zenvotra.app.domain.usecase;

import com.zenvotra.app.data.repository.HardinessZoneRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookupHardinessZoneUseCase_Factory implements Factory<LookupHardinessZoneUseCase> {
  private final Provider<HardinessZoneRepository> repositoryProvider;

  public LookupHardinessZoneUseCase_Factory(
      Provider<HardinessZoneRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LookupHardinessZoneUseCase get() {
    // Each call returns a new use case; no instance is cached in this factory.
    return newInstance(repositoryProvider.get());
  }

  public static LookupHardinessZoneUseCase_Factory create(
      Provider<HardinessZoneRepository> repositoryProvider) {
    return new LookupHardinessZoneUseCase_Factory(repositoryProvider);
  }

  public static LookupHardinessZoneUseCase newInstance(HardinessZoneRepository repository) {
    return new LookupHardinessZoneUseCase(repository);
  }
}
