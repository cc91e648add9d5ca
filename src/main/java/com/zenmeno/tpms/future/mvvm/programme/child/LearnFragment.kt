/*
 * Shows the relearn instructions and sensor details for one TPMS menu entry. newInstance puts the
 * entry into the fragment arguments and onCreate reads it back. initView then starts loading on
 * the IO dispatcher and observes the view model's learning list. It fills the binding with the
 * text whose key matches the entry's relearn_step and with the entry's header fields.
 */
package com.zenmeno.tpms.future.mvvm.programme.child

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.FragmentLearnBinding
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.evtavo.baseres.base.mvvm.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * newInstance writes the entry under this key and onCreate reads it under the same key, so both
 * must stay identical.
 */
private const val ARG_PARAM1 = "param3"

class LearnFragment : BaseFragment<FragmentLearnBinding, ProgrammeViewModel>() {
    companion object {
        @JvmStatic
        fun newInstance(tpmsMenuAll: TpmsMenuAll?) =
            LearnFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, tpmsMenuAll)
                }
            }
    }
    private var tpmsMenuAll: TpmsMenuAll? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tpmsMenuAll = it.getParcelable(ARG_PARAM1)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_learn
    }

    override fun initView() {
        // Loading runs off the main thread; its results reach the screen only through
        // learningList, observed just below.
        vm.viewModelScope.launch(Dispatchers.IO) {
            vm.getLearning(requireActivity())
        }
        vm.learningList.observe(this) {
            // Each entry whose key equals relearn_step is applied in turn, so if several match,
            // the last one's text is what stays shown.
            it.filter {
                tpmsMenuAll?.relearn_step == it.key
            }.forEach {
                // The loaded text holds literal backslash sequences: escaped carriage returns are
                // dropped and escaped "\n" becomes a real line break, so "Step 1\nStep 2" shows as
                // two lines.
                mBinding.setContent(it.value.replace("\\r", "").replace("\\n", "\n"))
            }
        }
        tpmsMenuAll?.run menu@{
            mBinding.run {
                // The menu entry is addressed explicitly so the binding's own getters don't shadow it
                setManufacturer(getString(com.venu.tpms.R.string.tpms_manufacturer) + ": " + this@menu.manufacturer)
                setFrequency(getString(com.venu.tpms.R.string.tpms_frequency) + ": " + this@menu.frequency)
                setPartNumber(getString(com.venu.tpms.R.string.tpms_partNumber) + ": " + oe_part_number)
                // A null sensor number skips this block and leaves the view as laid out, while an
                // empty one hides it.
                number_on_sensor?.run {
                    if (isEmpty()) {
                        tvSensorNumber.visibility = View.GONE
                    } else {
                        setSensorNumber(
                            getString(com.venu.tpms.R.string.tpms_sensorNumber) + ": " + number_on_sensor
                        )
                    }
                }
            }
        }
    }
}
