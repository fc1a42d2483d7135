package com.zalnono.f1.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MergedLoadingLiveData merges an arbitrary number of Loading state LiveData sources into a single loading state and
 * provides it as a LiveData.
 *
 * The logic is as follows. The merged LiveData loading state is set to `true` if **any** source is `true`. It can only
 * be set back to `false` when **all** sources are `false`.
 */
class MergedLoadingLiveData(private val liveDataSources: Map<String, LiveData<Boolean>>) :
    MediatorLiveData<Boolean>() {

    /**
     * Tracks the last posted state so that postValue runs only on a real change.
     */
    private val isLoading = AtomicBoolean(value ?: false)

    override fun onActive() {
        super.onActive()

        liveDataSources.forEach { (key, source) ->
            addSource(source) { sourceLoading ->
                val mergedLoading = sourceLoading || isAnyLoading(liveDataSources)
                // getAndSet swaps the flag atomically, so each change is posted only once.
                if (isLoading.getAndSet(mergedLoading) != mergedLoading) {
                    postValue(mergedLoading)
                }

                Timber.d("Loading state changed from source $key: $sourceLoading, merged loading: $mergedLoading, current sources: { ${liveDataSources.toLogString()} }")
            }
        }
    }

    private fun Map<String, LiveData<Boolean>>.toLogString(): String {
        var s = ""
        this.toList().forEach { e ->
            s += e.first + "=" + e.second.value + ", "
        }
        return s
    }

    override fun onInactive() {
        super.onInactive()

        // Sources are detached while inactive and attached again in onActive, so no source is ever
        // added twice.
        liveDataSources.forEach { (_, source) ->
            removeSource(source)
        }
    }

    /**
     * Check if any of those LiveData sources is loading
     */
    private fun isAnyLoading(liveDataSources: Map<String, LiveData<Boolean>>): Boolean {
        if (liveDataSources.isEmpty()) {
            return false
        }
        for ((_, liveData) in liveDataSources) {
            if (liveData.value == true) {
                return true
            }
        }
        return false
    }

}
