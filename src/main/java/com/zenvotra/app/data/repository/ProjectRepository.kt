/*
 * Exposes projects from the DAO as Flows and writes them through suspend calls, stamping times
 * from the system clock. create and update are where those times are set.
 */
package com.zenvotra.app.data.repository

import com.zenvotra.app.data.local.dao.ProjectDao
import com.zenvotra.app.data.local.entity.ProjectEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class ProjectRepository @Inject constructor(
    private val projectDao: ProjectDao
) {
    fun getAll(): Flow<List<ProjectEntity>> = projectDao.getAll()

    fun getById(id: Long): Flow<ProjectEntity?> = projectDao.getById(id)

    suspend fun create(name: String, city: String, state: String, zip: String, zone: String): Long {
        val now = System.currentTimeMillis()
        // The entity is built by position, so this argument order must follow ProjectEntity's
        // constructor; the last two arguments both take the same now value.
        return projectDao.insert(
            ProjectEntity(
                0L,
                name,
                city,
                state,
                zip,
                zone,
                0L,
                now,
                now
            )
        )
    }

    /**
     * updatedAt is always replaced with the current time, so any value the caller set is
     * discarded.
     */
    suspend fun update(project: ProjectEntity) = projectDao.update(project.copy(updatedAt = System.currentTimeMillis()))

    suspend fun delete(project: ProjectEntity) = projectDao.delete(project)
}
