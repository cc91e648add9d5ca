package com.zenmeno.tpms.future.mvvm.main

import com.zenmeno.tpms.adapter.ChooseAreaAdapter
import com.zenmeno.tpms.entity.AreaChooseEntity
import com.evtavo.baseres.widget.CustomDialog

/**
 * A language picked (the adapter keeps the single selection) enables the dialog's confirm.
 */
class LocaleItemClickListener(private val dialog: CustomDialog) : ChooseAreaAdapter.OnItemClick {
    override fun onItemClicked(entity: AreaChooseEntity, position: Int) {
        dialog.mBinding.tvConfirm.isEnabled = true
    }
}
