/*
 * Maps a JSON reply onto Kotlin properties, matching each key through Gson's SerializedName
 * annotations.
 */
package com.zalnono.f1.net.model.register

import com.google.gson.annotations.SerializedName

/**
 * Subscriber and Fault may be null, while the other fields are required; only the data key is
 * lowercase.
 */
data class RegisterResponse (

  @SerializedName("SessionId"   ) val sessionId   : String,
  @SerializedName("Subscriber"  ) val subscriber  : ResponseSubscriber? = null,
  @SerializedName("data"        ) val data        : Data,
  @SerializedName("ContextId"   ) val contextId   : String,
  @SerializedName("Fault"       ) val fault       : Fault? = null

)
