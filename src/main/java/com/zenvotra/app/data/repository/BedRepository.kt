/*
 * Thin access layer for garden beds: reads by project or by id come back as DAO Flows, and create,
 * update and delete are suspend calls forwarded to the DAO. create assembles a BedEntity from raw
 * fields and returns the Long the DAO insert gives.
 */
package com.zenvotra.app.data.repository

import com.zenvotra.app.data.local.dao.BedDao
import com.zenvotra.app.data.local.entity.BedEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class BedRepository @Inject constructor(
    private val bedDao: BedDao
) {
    fun getByProjectId(projectId: Long): Flow<List<BedEntity>> =
        bedDao.getByProjectId(projectId)

    /**
     * The Flow's element is nullable, so collectors must handle a bed that does not exist.
     */
    fun getById(id: Long): Flow<BedEntity?> =
        bedDao.getById(id)

    /**
     * Length and width are whole inches; frontEdge and sunExposure are stored as given, and
     * compassOrientationDegrees may be null.
     */
    suspend fun create(
        projectId: Long,
        photoUri: String?,
        lengthInches: Int,
        widthInches: Int,
        frontEdge: String,
        sunExposure: String,
        compassOrientationDegrees: Int?
    ): Long = bedDao.insert(
        BedEntity(
            projectId = projectId,
            photoUri = photoUri,
            lengthInches = lengthInches,
            widthInches = widthInches,
            frontEdge = frontEdge,
            sunExposure = sunExposure,
            compassOrientationDegrees = compassOrientationDegrees
        )
    )

    suspend fun update(bed: BedEntity) = bedDao.update(bed)

    suspend fun delete(bed: BedEntity) = bedDao.delete(bed)
}
