package com.zalnono.f1.utils

/**
 * Generic class for retrying the same code snippet several times on failure.
 *
 * 'interface' version of it [retry] top level function.
 */
class RetryBuilder<T> constructor(private val callable: suspend () -> T) {

    /** List of modifiers to the way how retry results are interpreted. */
    private val resultHandlers = mutableListOf<ResultHandler<T>>()

    /**
     * @param handler don't forget to test alternative scenarios (i.e. flipped shouldRetry values)
     */
    fun addResultHandler(handler: ResultHandler<T>): RetryBuilder<T> = apply {
        resultHandlers += handler
    }

    /**
     * @param defaultValue will be used as a fallback value in case if all retries has failed
     */
    suspend operator fun invoke(defaultValue: T? = null): T {
        val res = retry({
            try {
                val data = callable()
                val specialHandling = resultHandlers.any { it.onResult(data) }
                if (specialHandling) Failure(true) else Success(data)
            } catch (ex: Exception) {
                val specialHandling = resultHandlers.any { it.onError(ex) }
                Failure(specialHandling, ex)
            }
        }, { result -> result is Failure && result.shouldRetry })

        return when (res) {
            is Failure -> {
                if (defaultValue == null) {
                    throw res.error ?: RuntimeException("Request have failed where retry count has exceeded and no default value or error cause exception provided.")
                } else {
                    defaultValue
                }
            }
            is Success -> res.data
        }
    }

    interface ResultHandler<T> {

        fun onResult(data: T): Boolean

        fun onError(e: Exception): Boolean

    }

}
