/*
 * Exposes tyre-sensor and OE lookups to the UI by passing each query straight to
 * TpmsOrOERepository and returning its Flow unchanged, so the caller decides when to collect it.
 * Writes, which set the token and record a click, run in viewModelScope, so they stop when the
 * ViewModel is cleared. A query can be built from a TpmsMenuAllMinimal or from separate optional
 * filters, and the TpmsMenuAllMinimal overload funnels into the filter version.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.repository.ActivityRepository
import com.zenmeno.tpms.repository.TpmsMenuAllRepository
import com.zenmeno.tpms.repository.TpmsOrOERepository
import com.evtavo.baseres.util.MmkvUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class TpmsOrOEModel @Inject constructor(activityRepository: ActivityRepository,private val tpmsOrOERepository: TpmsOrOERepository):ViewModel() {
    fun setToke(token: String) {
        viewModelScope.launch {
            tpmsOrOERepository.setToke(token)
        }
    }

    /**
     * Unpacks every field of the minimal menu record into the filter overload, so both entry
     * points reach the same repository query.
     */
    fun getTpmsList(tpmsMenuAllMinimal: TpmsMenuAllRepository.TpmsMenuAllMinimal): Flow<List<TpmsOrOE>>{
        return this.getTpmsList(tpmsMenuAllMinimal.make,tpmsMenuAllMinimal.make_cn,tpmsMenuAllMinimal.model,tpmsMenuAllMinimal.model_cn,tpmsMenuAllMinimal.year,tpmsMenuAllMinimal.frequency,tpmsMenuAllMinimal.type)
    }

    fun getTpmsList(make: String? = null, make_cn: String? = null, model: String? = null,
                    model_cn: String? = null, year: String? = null, frequency: String? = null,type:String? = null): Flow<List<TpmsOrOE>> {
        return tpmsOrOERepository.getTpmsList(make,make_cn,model,model_cn,year,frequency,type)
    }
    fun getTpmsListByOE(oe: String): Flow<List<TpmsMenuAll>>{
        return tpmsOrOERepository.getTpmsListByOE(oe)
    }

    fun getMfrs(): Flow<List<TpmsOrOE>> {
        return tpmsOrOERepository.getMfrs()
    }

    fun getOEList(mfrsCode:String? = null): Flow<List<TpmsOrOE>> {
        return tpmsOrOERepository.getOEList(mfrsCode)
    }

    fun getHistory(phone:String =MmkvUtils.getInstance().loginPhone ): Flow<List<TpmsOrOE>> {
        return tpmsOrOERepository.getHistory()
    }
    fun recordClick(tpmsOrOE: TpmsOrOE){
        // Runs on Dispatchers.IO so the repository write stays off the main thread.
        viewModelScope.launch(Dispatchers.IO){
            tpmsOrOERepository.recordClick(tpmsOrOE)
            coroutineContext.cancel()
        }
    }
}
