/*
 * Gson-mapped cart; a missing "Items" key leaves items null.
 */
package com.zalnono.f1.net.model.billing

import com.google.gson.annotations.SerializedName

class ShoppingCart (
    @SerializedName("Items") var items: List<ShoppingCartItem>? = null
)
