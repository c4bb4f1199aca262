/*
 * Declares the Room database behind the app's local storage. It holds eight tables: projects,
 * beds, flowers, bed-to-flower links, layouts, placements, per-date API usage and zip zones. Each
 * abstract accessor returns the DAO for one of those tables. Room generates the concrete class, so
 * these methods are only implemented once the database is built through Room.
 */
package com.zenvotra.app.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zenvotra.app.data.local.dao.ApiUsageDao
import com.zenvotra.app.data.local.dao.BedDao
import com.zenvotra.app.data.local.dao.BedFlowerDao
import com.zenvotra.app.data.local.dao.FlowerDao
import com.zenvotra.app.data.local.dao.LayoutDao
import com.zenvotra.app.data.local.dao.PlacementDao
import com.zenvotra.app.data.local.dao.ProjectDao
import com.zenvotra.app.data.local.dao.ZipZoneDao
import com.zenvotra.app.data.local.entity.ApiUsageEntity
import com.zenvotra.app.data.local.entity.BedEntity
import com.zenvotra.app.data.local.entity.BedFlowerEntity
import com.zenvotra.app.data.local.entity.FlowerEntity
import com.zenvotra.app.data.local.entity.LayoutEntity
import com.zenvotra.app.data.local.entity.PlacementEntity
import com.zenvotra.app.data.local.entity.ProjectEntity
import com.zenvotra.app.data.local.entity.ZipZoneEntity

/**
 * Any change to an entity needs a higher version, and an installed database at an older version
 * then needs a Migration or destructive fallback where the database is built, or Room fails on
 * open. With exportSchema false, no schema file is written for migration tests.
 */
@Database(
    entities = [
        ProjectEntity::class,
        BedEntity::class,
        FlowerEntity::class,
        BedFlowerEntity::class,
        LayoutEntity::class,
        PlacementEntity::class,
        ApiUsageEntity::class,
        ZipZoneEntity::class
    ],
    version = 2,
    exportSchema = false
)
abstract class ShambaDb : RoomDatabase() {
    abstract fun projectDao(): ProjectDao
    abstract fun bedDao(): BedDao
    abstract fun flowerDao(): FlowerDao
    abstract fun bedFlowerDao(): BedFlowerDao
    abstract fun layoutDao(): LayoutDao
    abstract fun placementDao(): PlacementDao
    abstract fun apiUsageDao(): ApiUsageDao
    abstract fun zipZoneDao(): ZipZoneDao
}
