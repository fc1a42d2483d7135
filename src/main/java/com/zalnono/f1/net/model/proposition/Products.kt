/*
 * Gson model whose "items" array fills the products list, which is null if absent.
 */
package com.zalnono.f1.net.model.proposition

import com.google.gson.annotations.SerializedName

data class Products(

		@SerializedName("items")
		val products: List<Product>?
)
