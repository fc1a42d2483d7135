/*
 * Checks MaintenanceModeUseCaseImpl. Maintenance is on when either the configuration flag or the
 * diagnostics override says so. An error counts as maintenance only when an HTTP 503 appears in it
 * or among its causes.
 */
package com.zalnono.f1.interactors.maintenancemode

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.answering
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class MaintenanceModeUseCaseImplTest {

    private fun useCase(configFlag: Boolean, forced: Boolean) = MaintenanceModeUseCaseImpl(
        answering<Configuration>("isMaintenanceModeEnabled" to configFlag),
        answering<DiagnosticsPreferencesManager>("isMaintenanceModeForced" to forced)
    )

    /**
     * Wraps a Retrofit error response with the given status and an empty body in an HttpException.
     */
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

        // The 503 sits one level down as the IOException's cause and still counts; a direct 500
        // and a plain IOException do not.
        assertTrue(useCase.isMaintenanceError(IOException("wrapped", httpError(503))))
        assertFalse(useCase.isMaintenanceError(httpError(500)))
        assertFalse(useCase.isMaintenanceError(IOException("offline")))
    }
}
