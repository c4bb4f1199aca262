/*
 * Wraps the bed-flower DAO so a bed's flower entries are read as a Flow and written through
 * suspend calls. add builds a new entity from its arguments and returns the DAO's insert result,
 * while update and delete pass the caller's entity through unchanged.
 */
package com.zenvotra.app.data.repository

import com.zenvotra.app.data.local.dao.BedFlowerDao
import com.zenvotra.app.data.local.dao.FlowerDao
import com.zenvotra.app.data.local.entity.BedFlowerEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class BedFlowerRepository @Inject constructor(
    private val bedFlowerDao: BedFlowerDao,
    private val flowerDao: FlowerDao
) {
    /**
     * Hands back the DAO's Flow as is, so rows are delivered when collected rather than when this
     * is called.
     */
    fun getByBedId(bedId: Long): Flow<List<BedFlowerEntity>> =
        bedFlowerDao.getByBedId(bedId)

    /**
     * quantityAvailable may be null while requestedQuantity is always given; the Long returned
     * comes straight from the DAO insert.
     */
    suspend fun add(bedId: Long, flowerId: Long, priceCents: Long, quantityAvailable: Int?, requestedQuantity: Int): Long =
        bedFlowerDao.insert(
            BedFlowerEntity(
                bedId = bedId,
                flowerId = flowerId,
                unitPriceCents = priceCents,
                quantityAvailable = quantityAvailable,
                requestedQuantity = requestedQuantity
            )
        )

    /**
     * The entity is forwarded untouched, so the caller's copy decides which row is matched and
     * what is written.
     */
    suspend fun update(entity: BedFlowerEntity) = bedFlowerDao.update(entity)

    suspend fun delete(entity: BedFlowerEntity) = bedFlowerDao.delete(entity)
}
