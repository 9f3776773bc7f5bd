/*
 * Generic adapter: the caller supplies how to inflate a row binding, how to fill it from an item
 * and what a tap does, so one class serves both the province and city sheets.
 */
package com.ixrimex.ixrimex_sdk.features.user_information.sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Lists the items of a selection sheet, one item binding each; a tap reports the item.
 */
internal class SelectItemAdapter<T, VB : ViewBinding>(
    private val items: List<T>,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    private val bindItem: (VB, T) -> Unit,
    private val onItemClick: (T) -> Unit
) : RecyclerView.Adapter<SelectItemAdapter.ViewHolder<VB>>() {

    class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) {
        bindItem(holder.binding, items[position])
        // The list is fixed at construction, so the position captured here still points at the
        // same item when tapped.
        holder.binding.root.setOnClickListener { onItemClick(items[position]) }
    }
}
