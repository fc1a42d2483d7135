// Stand-in for the Sourcepoint consent library's ConsentAction: a choice the user made in a
// message. The stand-in shows no message, so it makes none.
package com.sourcepoint.cmplibrary.model

interface ConsentAction
