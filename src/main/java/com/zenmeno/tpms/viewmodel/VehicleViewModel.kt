/*
 * Filters lists of vehicle entries by a search word inside viewModelScope, which runs on the main
 * thread, and publishes the matches. Each entry is either an OE record or a TPMS menu record,
 * chosen by isOE, and each kind has its own set of searched fields, widened when justFilterName is
 * false. filterData reads its input from vehicleList unless it is given a non-empty list, while
 * filterSearch always uses the list it is handed. Both write to the same filterVehicleList, so
 * vehicleList must be filled before filterData is called without a list, or the result is empty.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.repository.TpmsMenuAllRepository
import com.evtavo.baseres.base.mvvm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Search results come out in filterVehicleList, a Pair whose Boolean is the isHistory flag.
 */
@HiltViewModel
class VehicleViewModel @Inject constructor(var commonRepository: TpmsMenuAllRepository) : BaseViewModel() {

    /**
     * Fallback source for filterData, read through value when the coroutine runs; while it is
     * null, filterData with no list publishes an empty list.
     */
    val vehicleList = MutableLiveData<ArrayList<TpmsOrOE>>()     // 车系列表（所有）
    val vehicleListCar = MutableLiveData<Pair<Boolean, ArrayList<TpmsOrOE>>>()    // 车系列表 Pair
    val vehicleListHistory = MutableLiveData<ArrayList<TpmsOrOE>>()    // 车系列表（最近使用）
    /**
     * Written by both filterData and filterSearch, so an observer can tell the two apart only by
     * the Boolean half of the Pair.
     */
    val filterVehicleList = UnPeekLiveData<Pair<Boolean, ArrayList<TpmsOrOE>>>()   // 过滤 匹配当前条件的List

    /**
     * 过滤搜索数据
     *
     * @param searchWord 要查找的车辆字段
     * @param justFilterName 是否仅过滤车系名字
     * @param isHistory 是否为历史car
     * @param data 要过滤的数据，为空时使用 vehicleList
     */
    fun filterData(
        searchWord: String? = null,
        justFilterName: Boolean = true,
        isHistory: Boolean = false,
        data: ArrayList<TpmsOrOE> = ArrayList()
    ) {
        viewModelScope.launch {
            // A null or blank word becomes the empty string, which turns off filtering.
            // Locale.ROOT keeps lowercasing the same on every device, so "  BMW " becomes "bmw"
            // and matches "Bmw" or "BMW".
            val searchStr = searchWord?.trim()?.lowercase(Locale.ROOT) ?: ""
            val dataVehicleList = ArrayList<TpmsOrOE>()
            // An empty list counts the same as no list. Passing an empty ArrayList therefore
            // filters the whole of vehicleList rather than returning nothing.
            if (data.isEmpty()) {
                vehicleList.value?.let {
                    dataVehicleList.addAll(it)
                }
            } else {
                dataVehicleList.addAll(data)
            }
            val filterVehicleList = ArrayList<TpmsOrOE>()
            // With no search word, every entry is copied unchanged. This includes entries whose oe
            // or tpmsMenuAll is null, which the matching branch below would drop.
            if (searchStr.isEmpty()) {
                filterVehicleList.addAll(dataVehicleList)
            } else {
                // Each entry is matched on its oe object when isOE is true and on tpmsMenuAll
                // otherwise. An entry whose chosen object is null is never added.
                dataVehicleList.forEach { tpmsOrOE ->
                    if (tpmsOrOE.isOE) {
                        tpmsOrOE.oe?.let {
                            val mfrsCode = it.mfrsCode.lowercase(Locale.ROOT)
                            val mfrsName = it.mfrsName.lowercase(Locale.ROOT)
                            val pinyin = it.pinyin.lowercase(Locale.ROOT)
                            val area = it.area.lowercase(Locale.ROOT)
                            val code = it.code.lowercase(Locale.ROOT)

                            // mfrsName, code and pinyin are always searched. area and mfrsCode are
                            // added only when justFilterName is false, so a word found only in
                            // area matches just in that mode.
                            if (mfrsName.contains(searchStr) || code.contains(searchStr) ||
                                pinyin.contains(searchStr) || (!justFilterName && (area.contains(
                                    searchStr
                                ) || mfrsCode.contains(searchStr) || mfrsName.contains(searchStr)))
                            ) {
                                // Matches keep their input order, since the list is walked front
                                // to back and appended to.
                                filterVehicleList.add(tpmsOrOE)
                            }
                        }
                    } else {
                        tpmsOrOE.tpmsMenuAll?.let {
                            val make = it.make.lowercase(Locale.ROOT)
                            val makeCn = it.make_cn.lowercase(Locale.ROOT)
                            val pinyin = it.pinyin.lowercase(Locale.ROOT)
                            val model = it.model.lowercase(Locale.ROOT)
                            val modelCn = it.model_cn.lowercase(Locale.ROOT)
                            val pinyinModel = it.pinyinModel.lowercase(Locale.ROOT)
                            val year = it.year.lowercase(Locale.ROOT)
                            val frequency = it.frequency.lowercase(Locale.ROOT)

                            // make, make_cn and pinyin are always searched, while model, model_cn,
                            // pinyinModel, year and frequency count only when justFilterName is
                            // false. For example, "2015" found only in year is kept with
                            // justFilterName false and dropped with the default true.
                            if (make.contains(searchStr) || makeCn.contains(searchStr) ||
                                pinyin.contains(searchStr) || (!justFilterName && (model.contains(
                                    searchStr
                                ) || modelCn.contains(searchStr) || pinyinModel.contains(
                                    searchStr
                                ) || (year.contains(searchStr) || frequency.contains(searchStr))))
                            ) {
                                filterVehicleList.add(tpmsOrOE)
                            }

                        }
                    }
                }
            }
            // The qualifier is needed because the local filterVehicleList shadows the property.
            // Set at once (viewModelScope runs on the main thread), so each page's result is
            // delivered even when two come in one turn.
            this@VehicleViewModel.filterVehicleList.setValue(
                Pair(
                    isHistory,
                    filterVehicleList
                )
            )
        }
    }

    /**
     * 过滤传入list
     *
     * @param searchWord 要查找的车辆字段
     * @param justFilterName 是否仅过滤车系名字
     * @param isHistory 是否为历史car
     * @param list 要过滤的数据
     */
    fun filterSearch(
        searchWord: String? = null,
        justFilterName: Boolean = true,
        isHistory: Boolean = false,
        list: ArrayList<TpmsOrOE>
    ) {
        // Uses the same matching rules as filterData, but only on the given list, with no fallback
        // to vehicleList, so an empty list always publishes an empty result.
        viewModelScope.launch {
            val searchStr = searchWord?.trim()?.lowercase(Locale.ROOT) ?: ""
            val filterVehicleList = ArrayList<TpmsOrOE>()
            if (searchStr.isEmpty()) {
                filterVehicleList.addAll(list)
            } else {
                list.forEach { tpmsOrOE ->
                    if (tpmsOrOE.isOE) {
                        tpmsOrOE.oe?.let {
                            val mfrsCode = it.mfrsCode.lowercase(Locale.ROOT)
                            val mfrsName = it.mfrsName.lowercase(Locale.ROOT)
                            val pinyin = it.pinyin.lowercase(Locale.ROOT)
                            val area = it.area.lowercase(Locale.ROOT)
                            val code = it.code.lowercase(Locale.ROOT)

                            if (mfrsName.contains(searchStr) || code.contains(searchStr) ||
                                pinyin.contains(searchStr) || (!justFilterName && (area.contains(
                                    searchStr
                                ) || mfrsCode.contains(searchStr) || mfrsName.contains(searchStr)))
                            ) {
                                filterVehicleList.add(tpmsOrOE)
                            }
                        }
                    } else {
                        tpmsOrOE.tpmsMenuAll?.let {
                            val make = it.make.lowercase(Locale.ROOT)
                            val makeCn = it.make_cn.lowercase(Locale.ROOT)
                            val pinyin = it.pinyin.lowercase(Locale.ROOT)
                            val model = it.model.lowercase(Locale.ROOT)
                            val modelCn = it.model_cn.lowercase(Locale.ROOT)
                            val pinyinModel = it.pinyinModel.lowercase(Locale.ROOT)
                            val year = it.year.lowercase(Locale.ROOT)
                            val frequency = it.frequency.lowercase(Locale.ROOT)

                            if (make.contains(searchStr) || makeCn.contains(searchStr) ||
                                pinyin.contains(searchStr) || (!justFilterName && (model.contains(
                                    searchStr
                                ) || modelCn.contains(searchStr) || pinyinModel.contains(
                                    searchStr
                                ) || (year.contains(searchStr) || frequency.contains(searchStr))))
                            ) {
                                filterVehicleList.add(tpmsOrOE)
                            }

                        }
                    }
                }
            }
            // The value is set straight away on the main thread, like in filterData. isHistory is
            // passed through unchanged so the observer knows which list the matches belong to.
            this@VehicleViewModel.filterVehicleList.setValue(
                Pair(
                    isHistory,
                    filterVehicleList
                )
            )
        }
    }
}
