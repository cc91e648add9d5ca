/*
 * A Hilt view model that drives a drill-down menu of TpmsMenuAll rows, going from make to model to
 * year. The chosen path lives in query: onClick narrows it one level, onBackPressed widens it one
 * level, and result re-runs the repository query on each change, grouping the rows into a tree
 * titled with the path so far. Once make and model are set, a click asks for confirmation and
 * emits the row on selected. Statistics rows come from the repository and their clicks emit on
 * statisticsSelected; both selection flows call repository statistics for each row as it is
 * collected.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.entity.ItemUiState
import com.zenmeno.tpms.entity.ListUiState
import com.zenmeno.tpms.entity.TreeUiState
import com.zenmeno.tpms.repository.ActivityRepository
import com.zenmeno.tpms.repository.TpmsMenuAllRepository
import com.zenmeno.tpms.repository.TpmsMenuAllRepository.TpmsMenuAllMinimal
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

@HiltViewModel
class TpmsMenuAllModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    activityRepository: ActivityRepository,
    private val tpmsMenuAllRepository: TpmsMenuAllRepository
) : ViewModel() {
    /**
     * Every field starts null, which means the top level, where makes are listed.
     */
    private val query: MutableStateFlow<TpmsMenuAllMinimal> = MutableStateFlow(TpmsMenuAllMinimal())
    /**
     * The device language picks which fields are read and stored: make_cn/model_cn for Chinese
     * locales, make/model otherwise, so only one of each pair is ever set by a click.
     */
    private val onClick: (TpmsMenuAll) -> Unit = {
        query.update { minimal ->
            val isCHINA = Locale.getDefault().language in listOf(
                Locale.CHINESE,
                Locale.SIMPLIFIED_CHINESE,
                Locale.TRADITIONAL_CHINESE,
                Locale.CHINA
            ).map { l -> l.language }
            // Because && binds tighter than ||, this reads (isCHINA && make_cn == null) ||
            // (!isCHINA && make == null), meaning no make has been chosen yet for this locale.
            if (isCHINA && minimal.make_cn == null || !isCHINA && minimal.make == null) {
                TpmsMenuAllMinimal(
                    make = if (!isCHINA) it.make else null,
                    make_cn = if (isCHINA) it.make_cn else null
                )
            } else if (isCHINA && minimal.model_cn == null || !isCHINA && minimal.model == null) {
                // Passes the chosen make fields on, then adds the clicked row's model for the
                // current locale and the row's type.
                TpmsMenuAllMinimal(
                    minimal.make,
                    minimal.make_cn,
                    if (!isCHINA) it.model else null,
                    if (isCHINA) it.model_cn else null,
                    null,
                    null,
                    it.type
                )
            } else if (minimal.year == null) {
                // The dialog needs a coroutine because the update lambda cannot suspend; the
                // lambda itself returns immediately.
                viewModelScope.launch {
                    activityRepository.showDialog(
                        "提示",
                        it.toString(),
                        arrayOf(0, 1),
                        arrayOf("确定", "取消")
                    ).collect { p ->
                        when (p) {
                            // Only value 0, paired with the first button label, emits the row; any
                            // other choice is ignored.
                            0 -> {
                                _selected.emit(it)
                            }
                        }
                    }
                }
                // Returning the same value leaves query unchanged, so the list stays at the model
                // level.
                minimal
            } else {
                minimal
            }
        }
    }

    // Steps one level back; true when the previous state had any selection
    val onBackPressed: () -> Boolean = {
        query.getAndUpdate { minimal ->
            when {
                // Clears year and frequency but keeps make, model and type.
                minimal.year != null -> {
                    minimal.copy(
                        year = null,
                        frequency = null
                    )
                }
                // Rebuilds from the make fields alone, so model, model_cn and type are dropped
                // together.
                minimal.model != null || minimal.model_cn != null -> {
                    TpmsMenuAllMinimal(
                        make = minimal.make,
                        make_cn = minimal.make_cn
                    )
                }
                minimal.make != null || minimal.make_cn != null -> {
                    TpmsMenuAllMinimal()
                }
                else -> {
                    minimal
                }
            }
        }.run {
            // getAndUpdate returns the old value; for example, with only a make chosen, the state
            // resets and this yields true, and a second call yields false.
            run {
                make != null || make_cn != null
                        || model != null || model_cn != null
                        || year != null
            }
        }
    }
    /**
     * The mapping reads query.value rather than the emitted rows, so the title and grouping follow
     * the latest selection; stateIn starts with an empty tree and keeps the upstream alive for 5
     * seconds after the last subscriber.
     */
    val result =
        tpmsMenuAllRepository.query(query).map { it ->
            val current = query.value
            val isCHINA = Locale.getDefault().language in listOf(
                Locale.CHINESE,
                Locale.SIMPLIFIED_CHINESE,
                Locale.TRADITIONAL_CHINESE,
                Locale.CHINA
            ).map { l -> l.language }
            // Null parts are dropped and each kept part gets "->", joined by the default ", ", so
            // make A with model B and type T gives "A->, B(T)->".
            val title = listOfNotNull(
                current.make,
                current.make_cn,
                if (current.type.isNullOrEmpty() || current.model == null) current.model
                else "${current.model}(${current.type})",
                if (current.type.isNullOrEmpty() || current.model_cn == null) current.model_cn
                else "${current.model_cn}(${current.type})",
                if (current.frequency.isNullOrEmpty()) current.year
                else "${current.year}(${current.frequency})"
            ).joinToString {
                "$it->"
            }
            // Keys each row by the label of the first level not yet chosen, so rows sharing that
            // label become children of one group.
            fun getGrouping(list: List<TpmsMenuAll>) = list
                .groupBy {
                    when {
                        current.make == null && current.make_cn == null -> {
                            // With "%s", a null field is rendered as the text "null".
                            if (!isCHINA) String.format("%s", it.make)
                            else String.format("%s", it.make_cn)
                        }
                        current.model == null && current.model_cn == null -> {
                            if (!isCHINA) {
                                // A blank type gives just the model; otherwise the key is "M(T)".
                                if (it.type.isBlank()) String.format("%s", it.model)
                                else String.format("%s(%s)", it.model, it.type)
                            } else {
                                if (it.type.isBlank()) String.format("%s", it.model_cn)
                                else String.format("%s(%s)", it.model_cn, it.type)
                            }
                        }
                        current.year == null -> {
                            // Both locale branches build the same key, since year and frequency
                            // have no localized variants.
                            if (!isCHINA) {
                                if (it.frequency.isEmpty()) String.format("%s", it.year)
                                else String.format("%s(%s)", it.year, it.frequency)
                            } else {
                                if (it.frequency.isEmpty()) String.format("%s", it.year)
                                else String.format("%s(%s)", it.year, it.frequency)
                            }
                        }
                        else -> {
                            // With every level set, each row is keyed by its own toString.
                            it.toString()
                        }
                    }
                }.map { map ->
                    val children = map.value.map {
                        TreeUiState(
                            data = it,
                            children = emptyList(),
                            title = it.toString(),
                            onClick = { onClick(it) }
                        )
                    }
                    // groupBy never yields an empty group, so clicking a group forwards to its
                    // first row; at the make level, that row's make becomes the choice.
                    TreeUiState<TpmsMenuAll>(
                        data = null,
                        title = map.key,
                        children = children,
                        onClick = {
                            run {
                                children.firstOrNull()?.onClick?.invoke()
                            }
                        }
                    )
                }
            // The root node carries no data, and its click does nothing.
            return@map TreeUiState<TpmsMenuAll>(
                data = null,
                children = getGrouping(it),
                title = title,
                onClick = {}
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            TreeUiState(null, listOf(), "", {})
        )
    /**
     * With no replay or buffer, emit suspends until current collectors take the value and drops it
     * when there are none.
     */
    private val _selected = MutableSharedFlow<TpmsMenuAll>()
    /**
     * onEach runs inside each collector, so statistics is called once per row per collector, and
     * only while selected is collected.
     */
    val selected = _selected.asSharedFlow()
        .onEach { tpmsMenuAllRepository.statistics(it) }
    /**
     * Wraps each statistics row in an item whose click launches an emit on _statisticsSelected;
     * the list-level click is a no-op.
     */
    val statistics = tpmsMenuAllRepository.queryStatistics()
        .map {
            ListUiState(
                list = it.map { data ->
                    ItemUiState(
                        item = data,
                        onClick = { viewModelScope.launch { _statisticsSelected.emit(data) } }
                    )
                },
                onItemClick = {}
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            ListUiState(listOf(), onItemClick = {})
        )
    /**
     * Works like _selected: values emitted with no collector are lost, and statistics runs once
     * per collector.
     */
    private val _statisticsSelected = MutableSharedFlow<TpmsMenuAll>()
    val statisticsSelected = _statisticsSelected.asSharedFlow()
        .onEach { tpmsMenuAllRepository.statistics(it) }

}
