/*
 * Offers the provinces in a bottom sheet built on SelectItemAdapter; a null selectedProvinceId
 * marks no row, and the chosen province goes to onProvinceClick.
 */
package com.ixrimex.ixrimex_sdk.features.user_information.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.domain.model.Province
import com.ixrimex.ixrimex_sdk.databinding.ItemProvinceBinding
import com.ixrimex.ixrimex_sdk.databinding.SheetProvinceBinding

internal class ProvinceBottomSheet(
    private val context: Context
) {
    /**
     * Lazily inflated and then reused, so repeated show calls on one instance share a single
     * content view.
     */
    private val binding by lazy {
        SheetProvinceBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * The selected province is marked; tapping one closes the sheet and reports it.
     */
    fun show(provinces: List<Province>, selectedProvinceId: Int?, onProvinceClick: (Province) -> Unit) {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        dialog.setContentView(binding.root)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = SelectItemAdapter(provinces, ItemProvinceBinding::inflate, { item, province ->
            item.provinceName.text = province.name
            // The hidden icon still takes its space, keeping the names aligned across rows.
            item.iconSelect.visibility = if (province.id == selectedProvinceId) View.VISIBLE else View.INVISIBLE
        }) {
            // Dismissed first; UserInformationFragment's callback then writes the name into its
            // input.
            dialog.dismiss()
            onProvinceClick(it)
        }
        dialog.show()
    }
}
