/*
 * Streams TPMS menu rows matching a filter and reads and records vehicle statistics through a
 * separate DAO. Filters arrive as a Flow of TpmsMenuAllMinimal, and each one is turned into a DAO
 * query that also uses the current area from CommonDataSource. Statistics writes are moved to the
 * IO dispatcher. TpmsMenuAllMinimal is Parcelable, so a filter can be carried in a Bundle.
 */
package com.zenmeno.tpms.repository

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.dao.CommonDataSource
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao
import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

@Singleton
class TpmsMenuAllRepository @Inject constructor(
    @ApplicationContext private val appContext: Context, private val commonDataSource: CommonDataSource,
    private val tpmsMenuAllDao: TpmsMenuAllDao, private val tpmsMenuAllStatisticsDao: TpmsMenuAllStatisticsDao
) {

    /**
     * Returns the DAO result as is, with no dispatcher switch.
     */
    fun queryStatistics() = tpmsMenuAllStatisticsDao.queryStatistics()

    /** 属性 车型统计 */
    suspend fun statistics(tpmsMenuAll: TpmsMenuAll): Unit = withContext(Dispatchers.IO) { tpmsMenuAllStatisticsDao.statistics(tpmsMenuAll) }

    /** 菜单源数据查询 */
    fun query(q: Flow<TpmsMenuAllMinimal>) = q.transformLatest { tmam ->
        emitAll(
            tpmsMenuAllDao.queryAll(
                commonDataSource.area.uppercase(), tmam.make, tmam.make_cn, tmam.model,
                tmam.model_cn, tmam.year, tmam.frequency, tmam.type
            )
        )
    }

    data class TpmsMenuAllMinimal(
        var make: String? = null, var make_cn: String? = null, var model: String? = null,
        var model_cn: String? = null, var year: String? = null, var frequency: String? = null,
        var type: String? = null
    ) : Parcelable {

        /**
         * The write order must match the read order in createFromParcel. Adding a field means
         * changing both.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(make)
            parcel.writeString(make_cn)
            parcel.writeString(model)
            parcel.writeString(model_cn)
            parcel.writeString(year)
            parcel.writeString(frequency)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TpmsMenuAllMinimal> {
            /**
             * Nulls written by writeString come back as null, so unset filter fields round-trip
             * unchanged.
             */
            override fun createFromParcel(parcel: Parcel): TpmsMenuAllMinimal {
                return TpmsMenuAllMinimal(
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TpmsMenuAllMinimal?> {
                return arrayOfNulls(size)
            }
        }
    }
}
