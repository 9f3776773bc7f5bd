/*
 * Shows a bottom sheet that lists the given cities through SelectItemAdapter and puts an icon on
 * the one whose id matches selectedCityId.
 */
package com.ixrimex.ixrimex_sdk.features.user_information.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.domain.model.City
import com.ixrimex.ixrimex_sdk.databinding.ItemCityBinding
import com.ixrimex.ixrimex_sdk.databinding.SheetCityBinding

internal class CityBottomSheet(
    private val context: Context
) {
    /**
     * Inflated once per instance; each show builds a new dialog around the same root view.
     */
    private val binding by lazy {
        SheetCityBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * The selected city is marked; tapping one closes the sheet and reports it.
     */
    fun show(cities: List<City>, selectedCityId: Int?, onCityClick: (City) -> Unit) {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        dialog.setContentView(binding.root)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = SelectItemAdapter(cities, ItemCityBinding::inflate, { item, city ->
            item.cityName.text = city.name
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether they are
            // marked or not.
            item.iconSelect.visibility = if (city.id == selectedCityId) View.VISIBLE else View.INVISIBLE
        }) {
            // The sheet closes before the callback runs, so the caller updates its fields after
            // the sheet is gone.
            dialog.dismiss()
            onCityClick(it)
        }
        dialog.show()
    }
}
