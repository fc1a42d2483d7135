/*
 * Gson model for eligibility, read from the capitalised "EligiblePlans" JSON key.
 */
package com.zalnono.f1.net.model.proposition

import com.google.gson.annotations.SerializedName

data class ProductEligibility(

		@SerializedName("EligiblePlans")
		val eligiblePlans: List<EligiblePlan>?
)
