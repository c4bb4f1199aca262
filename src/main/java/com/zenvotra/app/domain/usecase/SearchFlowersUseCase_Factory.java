/*
 * Makes SearchFlowersUseCase objects for Dagger, reading a FlowerRepository from its provider on
 * each get() and passing it to the constructor via newInstance.
 */
package com.zenvotra.app.domain.usecase;

import com.zenvotra.app.data.repository.FlowerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFlowersUseCase_Factory implements Factory<SearchFlowersUseCase> {
  /**
   * Kept as a provider rather than a repository, so the repository is fetched only when get()
   * runs.
   */
  private final Provider<FlowerRepository> repositoryProvider;

  public SearchFlowersUseCase_Factory(Provider<FlowerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchFlowersUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SearchFlowersUseCase_Factory create(
      Provider<FlowerRepository> repositoryProvider) {
    return new SearchFlowersUseCase_Factory(repositoryProvider);
  }

  public static SearchFlowersUseCase newInstance(FlowerRepository repository) {
    return new SearchFlowersUseCase(repository);
  }
}
