/*
 * Gson model of proposition metadata in which every section is nullable, and the nested classes
 * mirror the JSON nesting of header and footer.
 */
package com.zalnono.f1.net.model.proposition

import com.google.gson.annotations.SerializedName

data class PropositionMetadata(

		@SerializedName("productEligibility")
		val productEligibility: ProductEligibility?,

		@SerializedName("rightsGroupMetadata")
		val rightsGroupMetadata: RightsGroupMetadata?,

		@SerializedName("marketingContent")
		val marketingContent: MarketingContent?,

		@SerializedName("header")
		val header: Header?,

		@SerializedName("footer")
		val footer: Footer?,

		@SerializedName("syndicationPartners")
		val syndicationPartners: List<SyndicationPartner>?
) {
	data class Header(
			@SerializedName("title")
			val title: String?
	)

	data class Footer(
			@SerializedName("links")
			val links: Links?,
			@SerializedName("title")
			val title: String?,
			@SerializedName("description")
			val description: String?
	) {
		/**
		 * Footer links arrive as an object holding an "items" array, not as a bare list.
		 */
		data class Links(
				@SerializedName("items")
				val items: List<Item>?
		) {
			/**
			 * One footer link, with its display title and web URL.
			 */
			data class Item(
					@SerializedName("title")
					val title: String?,
					@SerializedName("webUrl")
					val webUrl: String?
			)
		}
	}
}
