package com.zenvotra.app.domain.usecase

import com.zenvotra.app.data.repository.FlowerRepository
import com.zenvotra.app.domain.model.Flower
import javax.inject.Inject

/**
 * Searches for flowers with zone/sun filtering.
 */
class SearchFlowersUseCase @Inject constructor(
    private val repository: FlowerRepository,
) {
    suspend operator fun invoke(
        query: String,
        zone: Int? = null,
        sun: String? = null,
    ): List<Flower> {
        return repository.search(query, zone, sun).map { it.toDomain() }
    }
}
