package com.zenmeno.tpms.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import com.zenmeno.tpms.activity.ChooseVehicleSingleListActivity
import com.zenmeno.tpms.adapter.VehicleListAdapter
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.util.TpmsUtil

/**
 * Clicks in the vehicle list of the common page: each row is a whole vehicle (or an OE entry),
 * so it goes straight on to activation and programming; the header opens the list from the top.
 */
class InitListUiItemClick(
    private val adapter: VehicleListAdapter,
    private val fragment: Fragment
) : VehicleListAdapter.OnItemClick {
    override fun onHeaderClicked() {
        fragment.startActivity(Intent(fragment.requireActivity(), ChooseVehicleSingleListActivity::class.java))
    }

    override fun onItemClicked(entity: TpmsOrOE) {
        TpmsUtil.getInstance().jumpToActivateAndProgrammeActivity(fragment.requireActivity(), entity, entity.isOE)
    }
}
