// Stand-in for the Bitmovin analytics collector's v2 EventData: one analytics sample. The app
// overwrites its private field `platform` by name through reflection.
package com.bitmovin.analytics.data

class EventData(private var platform: String)
