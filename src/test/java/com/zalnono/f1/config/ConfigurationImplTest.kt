/*
 * Builds ConfigurationImpl from the bundled production config JSON, edited per test, with fixed
 * device and build info and a chosen language. It checks the upgrade kill switch and its
 * per-language alert title with English fallback. It also checks that a device-specific CSG block
 * overrides the global system id, and which platform-name key getPlatformName picks for each
 * device family.
 */
package com.zalnono.f1.config

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zalnono.f1.BuildInfo
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.DeviceType
import com.zalnono.f1.repository.PreferencesManagerImpl
import java.io.File
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfigurationImplTest {

    /**
     * A Fire Stick device with a UK locale; the CSG test relies on this type to pick the
     * amazonFireStick block.
     */
    private val deviceInfo = object : DeviceInfo {
        override val locale: Locale = Locale.UK
        override val deviceId = "device"
        override val requestHeader = ""
        override val monitoringSessionId = ""
        override val deviceModel = ""
        override val deviceType = DeviceType.AMAZON_FIRE_STICK
        override val connectionMode = ""
        override val isMultiviewToggleEnabled: Boolean? = null
        override val isMultiviewSupported: Boolean? = null
    }
    private val buildInfo = object : BuildInfo {
        // Build version 100 sits below the androidMinVersion of 200 set in the kill-switch test,
        // which is what forces the upgrade.
        override val buildVersionCode = 100
        override val buildVersionName = "1.0"
    }

    /**
     * Reads the real asset file relative to the module directory and lets the test edit the config
     * object in place. It then maps the whole tree to ConfigModel with Gson.
     */
    private fun model(edit: (JsonObject) -> Unit): ConfigModel {
        val json = JsonParser.parseString(File("src/main/assets/configPROD.json").readText()).asJsonObject
        edit(json.getAsJsonObject("config"))
        return Gson().fromJson(json, ConfigModel::class.java)
    }

    /**
     * The trailing lambda supplies the app language, so each call can ask for a different language
     * on the same model.
     */
    private fun configuration(model: ConfigModel, language: String) = ConfigurationImpl(
        deviceInfo, buildInfo, PreferencesManagerImpl(RuntimeEnvironment.getApplication()), model
    ) { language }

    @Test
    fun killSwitchAlertFallsBackToEnglishWhenTheLanguageHasNoText() {
        val model = model { config ->
            config.getAsJsonObject("UPDATE").getAsJsonObject("upgradeKillSwitch").apply {
                addProperty("androidMinVersion", "200")
                addProperty("alertTitleENG", "Update now")
                addProperty("alertTitleGER", "")
                addProperty("alertTitleFRE", "Mettre à jour")
            }
        }

        assertTrue(configuration(model, Language.ISO3.GERMAN_B).isForceUpgrade)
        // The German title is empty, so the English one is used, while French has its own text.
        assertEquals("Update now", configuration(model, Language.ISO3.GERMAN_B).upgradeAlertTitle)
        assertEquals("Mettre à jour", configuration(model, Language.ISO3.FRENCH_B).upgradeAlertTitle)
    }

    @Test
    fun deviceSpecificCsgBlockOverridesTheGlobalSystemId() {
        val model = model { config ->
            config.addProperty("CD_SYSTEM_ID", "1")
            config.getAsJsonObject("CSG").getAsJsonObject("amazonFireStick").addProperty("cdSystemId", "77")
        }

        assertEquals("77", configuration(model, Language.ISO3.ENGLISH).cdSystemId)
        assertEquals(3L, configuration(model, Language.ISO3.ENGLISH).deviceType)
    }

    @Test
    fun platformNameFollowsTheDeviceFamily() {
        // A dynamic proxy answers every Configuration getter with its own name minus the get
        // prefix, so the result shows which key getPlatformName read.
        val names = Proxy.newProxyInstance(Configuration::class.java.classLoader, arrayOf(Configuration::class.java)) { _, method, _ ->
            method.name.removePrefix("get")
        } as Configuration
        // Delegates every DeviceInfo member to the fixture except deviceType.
        fun on(type: DeviceType) = getPlatformName(names, object : DeviceInfo by deviceInfo {
            override val deviceType = type
        })

        assertEquals("AmazonTvPlatformName", on(DeviceType.AMAZON_FIRE_STICK))
        assertEquals("AndroidTvPlatformName", on(DeviceType.GOOGLE_TV))
        assertEquals("AmazonPlatformName", on(DeviceType.AMAZON_BIG_TABLET))
        assertEquals("AndroidPlatformName", on(DeviceType.GOOGLE_PHONE))
    }
}
