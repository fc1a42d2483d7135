// Stand-in for the Sourcepoint consent library's NativeMessageController: the handle passed with a
// native message. The stand-in sends no native messages.
package com.sourcepoint.cmplibrary

interface NativeMessageController
