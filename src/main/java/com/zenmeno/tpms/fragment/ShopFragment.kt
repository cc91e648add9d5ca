/*
 * Provides the shop screen: it only supplies fragment_shop as the layout to the base fragment and
 * adds no view setup.
 */
package com.zenmeno.tpms.fragment

import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.FragmentShopBinding
import com.evtavo.baseres.base.mvvm.BaseFragment
import com.evtavo.baseres.base.mvvm.BaseViewModel

class ShopFragment : BaseFragment<FragmentShopBinding, BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_shop

    override fun initView() {
    }
}
