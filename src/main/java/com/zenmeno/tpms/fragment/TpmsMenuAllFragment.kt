/*
 * Shows a TpmsMenuAll record: onCreateView inflates the data-binding layout, then onViewCreated
 * binds it to a TreeUiState built from the record in the fragment's arguments, with an empty list
 * and an empty lambda.
 */
package com.zenmeno.tpms.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zenmeno.tpms.databinding.ItemTpmsMenuAllBinding
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.entity.TreeUiState
import com.zenmeno.tpms.viewmodel.TpmsMenuAllModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class TpmsMenuAllFragment : Hilt_TpmsMenuAllFragment() {

    /**
     * Scoped to the host activity, so fragments of that activity asking for it with the same owner
     * share one instance.
     */
    private val tpmsMenuAllModel: TpmsMenuAllModel by viewModels(ownerProducer = { requireActivity() })
    private lateinit var binding: ItemTpmsMenuAllBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemTpmsMenuAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData expressions in the layout observe and refresh while this fragment is
        // alive.
        binding.lifecycleOwner = this
        // Without an arguments bundle the state is null; if the key is missing, fromBundle throws
        // instead.
        binding.treeUiState = arguments.let {
            if (it != null) {
                val args = TpmsMenuAllFragmentArgs.fromBundle(it)
                if (args != null) {
                    TreeUiState<TpmsMenuAll>(args.tpmsMenuAll, listOf()) { }
                } else {
                    null
                }

            } else {
                null
            }
        }

    }
}
