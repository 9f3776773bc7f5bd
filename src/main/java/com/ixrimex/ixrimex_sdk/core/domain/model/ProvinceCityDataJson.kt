/*
 * Holds the province and city lists that Gson fills from the "provinces" and "cities" JSON keys.
 */
package com.ixrimex.ixrimex_sdk.core.domain.model

import com.google.gson.annotations.SerializedName

data class ProvinceCityDataJson(
	@field:SerializedName("provinces") val provinces: List<Province>,
	@field:SerializedName("cities") val cities: List<City>
)
