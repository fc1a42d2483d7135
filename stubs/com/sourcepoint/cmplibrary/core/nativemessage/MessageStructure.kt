// Stand-in for the Sourcepoint consent library's MessageStructure: the content of a native
// message. The stand-in sends no native messages.
package com.sourcepoint.cmplibrary.core.nativemessage

class MessageStructure
