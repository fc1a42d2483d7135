package com.zalnono.f1.interactors.maintenancemode

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import java.io.IOException
import java.lang.reflect.Proxy
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class MaintenanceModeUseCaseImplTest {

    /** Answers only the getters the use case reads. */
    private inline fun <reified T> answering(vararg values: Pair<String, Any?>): T {
        val answers = values.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers[method.name]
        } as T
    }

    private fun useCase(configFlag: Boolean, forced: Boolean) = MaintenanceModeUseCaseImpl(
        answering<Configuration>("isMaintenanceModeEnabled" to configFlag),
        answering<DiagnosticsPreferencesManager>("isMaintenanceModeForced" to forced)
    )

    private fun httpError(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    @Test
    fun eitherTheRemoteFlagOrTheDiagnosticsOverrideTurnsMaintenanceOn() {
        assertTrue(useCase(configFlag = true, forced = false).isEnabled)
        assertTrue(useCase(configFlag = false, forced = true).isEnabled)
        assertFalse(useCase(configFlag = false, forced = false).isEnabled)
    }

    @Test
    fun onlyAServiceUnavailableFailureAnywhereInTheCauseChainIsAMaintenanceError() {
        val useCase = useCase(configFlag = false, forced = false)

        assertTrue(useCase.isMaintenanceError(IOException("wrapped", httpError(503))))
        assertFalse(useCase.isMaintenanceError(httpError(500)))
        assertFalse(useCase.isMaintenanceError(IOException("offline")))
    }
}
