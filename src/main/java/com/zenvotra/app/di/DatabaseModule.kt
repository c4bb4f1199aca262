/*
 * Hilt module that builds one Room database for the app and hands out each DAO from it. Every
 * provider is singleton-scoped, so the database is opened once and every injected DAO comes from
 * that same ShambaDb instance, shared by all repositories that ask for it.
 */
package com.zenvotra.app.di

import android.app.Application
import androidx.room.Room
import com.zenvotra.app.data.local.ShambaDb
import com.zenvotra.app.data.local.dao.ApiUsageDao
import com.zenvotra.app.data.local.dao.BedDao
import com.zenvotra.app.data.local.dao.BedFlowerDao
import com.zenvotra.app.data.local.dao.FlowerDao
import com.zenvotra.app.data.local.dao.LayoutDao
import com.zenvotra.app.data.local.dao.PlacementDao
import com.zenvotra.app.data.local.dao.ProjectDao
import com.zenvotra.app.data.local.dao.ZipZoneDao
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideShambaDb(app: Application): ShambaDb =
        Room.databaseBuilder(app, ShambaDb::class.java, "shamba_works.db").build()

    /**
     * Each DAO provider takes the singleton ShambaDb, so DAOs never outlive or differ from the one
     * database.
     */
    @Provides
    @Singleton
    fun provideProjectDao(db: ShambaDb): ProjectDao = db.projectDao()

    @Provides
    @Singleton
    fun provideBedDao(db: ShambaDb): BedDao = db.bedDao()

    @Provides
    @Singleton
    fun provideFlowerDao(db: ShambaDb): FlowerDao = db.flowerDao()

    @Provides
    @Singleton
    fun provideBedFlowerDao(db: ShambaDb): BedFlowerDao = db.bedFlowerDao()

    @Provides
    @Singleton
    fun provideLayoutDao(db: ShambaDb): LayoutDao = db.layoutDao()

    @Provides
    @Singleton
    fun providePlacementDao(db: ShambaDb): PlacementDao = db.placementDao()

    @Provides
    @Singleton
    fun provideZipZoneDao(db: ShambaDb): ZipZoneDao = db.zipZoneDao()

    @Provides
    @Singleton
    fun provideApiUsageDao(db: ShambaDb): ApiUsageDao = db.apiUsageDao()
}
