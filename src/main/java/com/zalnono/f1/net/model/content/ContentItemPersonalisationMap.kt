/*
 * Map of string keys to Personalisation values, also typed as ExcludingStringResultObj.
 */
package com.zalnono.f1.net.model.content

import com.zalnono.f1.interactors.network.ExcludingStringResultObj

class ContentItemPersonalisationMap: HashMap<String, Personalisation>(), ExcludingStringResultObj
