// Stand-in for the Salesforce Marketing Cloud SDK's push module as the app reaches it through
// SFMCSdk.mp: the device registration, the push on/off switch and the profile id.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

interface PushModuleInterface {
    val registrationManager: RegistrationManager
    val pushMessageManager: PushMessageManager
    val moduleIdentity: ModuleIdentity

    interface RegistrationManager {
        val deviceId: String
    }

    interface PushMessageManager {
        fun enablePush()
        fun disablePush()
    }

    interface ModuleIdentity {
        val profileId: String?
    }
}
