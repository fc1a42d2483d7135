/*
 * Maps content subtype labels to localized strings from DictionaryRepo. Matching ignores case, and
 * a subtype with no known key is returned unchanged.
 */
package com.zalnono.f1.utils

import com.zalnono.f1.dictionary.DictionaryRepo
import java.util.Locale
import javax.inject.Inject

class ContentTranslator @Inject constructor(private val dictionary: DictionaryRepo) {

   fun getTranslatedContentSubtype(subType: String): String {
      // Locale.ROOT keeps uppercasing independent of the device language; for example "Race
      // Highlights" becomes "RACE HIGHLIGHTS" and resolves to carousel_data_race_highlights, while
      // "race-highlights" matches nothing and is returned as given.
      return when (subType.uppercase(Locale.ROOT)) {
         "REPLAY" -> dictionary.get("carousel_data_replay")
         "DOCUMENTARY" -> dictionary.get("carousel_data_documentary")
         "EXTENDED HIGHLIGHTS" -> dictionary.get("carousel_data_extended_highlights")
         "PRESS CONFERENCE" -> dictionary.get("carousel_data_press_conference")
         "FEATURE" -> dictionary.get("carousel_data_feature")
         "ANALYSIS" -> dictionary.get("carousel_data_analysis")
         "LIVE" -> dictionary.get("carousel_data_live")
         "SHOW" -> dictionary.get("carousel_data_show")
         "HIGHLIGHTS" -> dictionary.get("carousel_data_highlights")
         "OBITUARY" -> dictionary.get("carousel_data_obituary")
         "RACE HIGHLIGHTS" -> dictionary.get("carousel_data_race_highlights")
         else -> subType
      }
   }
}
