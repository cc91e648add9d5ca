/*
 * Shows one level of the vehicle tree at a time in a RecyclerView and hands all level changes to
 * the activity-scoped TpmsMenuAllModel. Each emission of the model's result flow replaces the
 * title and the rows. Each emission of its selected flow navigates onward. Both collectors and the
 * back callback are bound to the view lifecycle, so they stop when the view is destroyed and start
 * again when it is recreated.
 */
package com.zenmeno.tpms.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.databinding.ItemTpmsMenuAllBinding
import com.zenmeno.tpms.databinding.ListBinding
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.entity.TreeUiState
import com.zenmeno.tpms.viewmodel.TpmsMenuAllModel
import com.venu.tpms.R.string as BResString
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Start of the tpms graph: make, then model, then year, one level per click (TpmsMenuAllModel).
 * The confirmed vehicle opens TpmsMenuAllFragment; back steps up one level before leaving.
 */
@AndroidEntryPoint(Fragment::class)
class TpmsMenuAllSelectFragment : Hilt_TpmsMenuAllSelectFragment() {

    /**
     * Scoped to the activity, the same way TpmsMenuAllFragment asks for it.
     */
    private val tpmsMenuAllModel: TpmsMenuAllModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Assigned in onCreateView; onViewCreated and both collectors read it, so nothing may touch it
     * before the view exists.
     */
    private lateinit var binding: ListBinding
    /**
     * A local copy of the latest result list, which the adapter reads; it is replaced as a whole
     * and then followed by a full notify.
     */
    private val dataList = ArrayList<TreeUiState<out TpmsMenuAll>>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = object : RecyclerView.Adapter<ItemViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
                ItemViewHolder(ItemTpmsMenuAllBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
                // The list holds out-projected items; the cast only re-views the same object with
                // the invariant type that treeUiState is given.
                @Suppress("UNCHECKED_CAST")
                holder.binding.treeUiState = dataList[position] as TreeUiState<TpmsMenuAll>
                // Applies the binding at once, so a recycled row never shows the previous item for
                // a frame.
                holder.binding.executePendingBindings()
            }

            override fun getItemCount(): Int = dataList.size
        }
        viewLifecycleOwner.lifecycleScope.launch {
            tpmsMenuAllModel.result.collect {
                // A result with an empty title falls back to the generic choose-vehicle text.
                binding.tvTitle.text = it.title.ifEmpty { getString(BResString.choose_vehicle) }
                dataList.clear()
                dataList.addAll(it.list)
                // The whole list changed, so every row is rebound.
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission navigates, one navigation per emitted value.
            tpmsMenuAllModel.selected.collect {
                findNavController().navigate(TpmsMenuAllSelectFragmentDirections.actionTpmsMenuAllFragment(it))
            }
        }
        // Registered with viewLifecycleOwner, so the dispatcher drops it when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Nothing selected any more: let the activity handle back.
            if (!tpmsMenuAllModel.onBackPressed()) {
                // Disabled before the back press is dispatched again; otherwise this same callback
                // would catch it and loop.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    class ItemViewHolder(val binding: ItemTpmsMenuAllBinding) : RecyclerView.ViewHolder(binding.root)
}
