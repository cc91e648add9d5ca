package com.zenmeno.tpms.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.zenmeno.tpms.activity.ChooseVehicleSingleListActivity
import com.zenmeno.tpms.adapter.GridVehicleListAdapter
import com.zenmeno.tpms.db.bean.TpmsOrOE

/**
 * Clicks in the make grid: a make opens the vehicle list at that make (its models next); the
 * header opens the list from the top.
 */
class InitViewItemClick(
    private val adapter: GridVehicleListAdapter,
    private val fragment: Fragment
) : GridVehicleListAdapter.OnItemClick {
    override fun onHeaderClicked() {
        fragment.startActivity(Intent(fragment.requireActivity(), ChooseVehicleSingleListActivity::class.java))
    }

    override fun onItemClicked(entity: TpmsOrOE) {
        fragment.startActivity(
            Intent(fragment.requireActivity(), ChooseVehicleSingleListActivity::class.java)
                .putExtra("data", Gson().toJson(entity))
                .putExtra("isOE", entity.isOE)
        )
    }
}
