/*
 * Hilt module that builds the app-wide databases and hands out their DAOs. Each database is a
 * singleton, while the DAO providers are unscoped but draw from those single instances.
 */
package com.zenmeno.tpms.db

import android.content.Context
import androidx.room.Room
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.db.dao.OEDataSource
import com.zenmeno.tpms.db.dao.OEStatisticsDao
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao
import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object TpmsModule {

    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext appContext: Context): MyDatabase {
        // On first open, Room copies the bundled tpms.db asset to create the database file.
        return Room
            .databaseBuilder(
                appContext,
                MyDatabase::class.java,
                "tpms.db"
            )
            .createFromAsset("tpms.db")
            .build()
    }

    @Singleton
    @Provides
    fun provideCarDatabase(@ApplicationContext appContext: Context): CarDatabase {
        // Seeded from the car.db asset; a version change with no migration discards the stored
        // data instead of failing.
        return Room
            .databaseBuilder(
                appContext,
                CarDatabase::class.java,
                "car.db"
            )
            .createFromAsset("car.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * TpmsMenuAllDao is taken from CarDatabase, not from MyDatabase, which also declares one.
     */
    @Provides
    fun provideTpmsMenuAllDao(database: CarDatabase): TpmsMenuAllDao =
        database.tpmsMenuAllDao()

    @Provides
    fun provideTpmsMenuAllStatisticsDao(database: MyDatabase): TpmsMenuAllStatisticsDao =
        database.tpmsMenuAllStatisticsDao()

    /**
     * The DAO is wired to the OE data source here, and whatever injectOEDataSource returns is the
     * value that gets injected.
     */
    @Provides
    fun provideOEStatisticsDao(database: MyDatabase, oeDataSource: OEDataSource): OEStatisticsDao =
        database.oeStatisticsDao().injectOEDataSource(oeDataSource)

    /**
     * 缓存报告数据
     */
    @Singleton
    @Provides
    fun provideReportDatabase(): ReportDatabase {
        // Uses the static application context, so it must be set before first injection; with no
        // asset, this database starts empty.
        return Room.databaseBuilder(
            TpmsApplication.context,
            ReportDatabase::class.java,
            "reportInfo.db"
        ).build()
    }

}
