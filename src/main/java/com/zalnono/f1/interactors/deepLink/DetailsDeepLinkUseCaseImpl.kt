/*
 * Resolves a deep link URI into a DeepLinkInfo by reading a numeric content id from the path and
 * fetching details through ComposerUseCase. processLink is accepted only in IDLE; it builds a
 * fresh CompositeDisposable, watches entitlement changes and issues the request. setState then
 * moves through FETCH_ITEM to ITEM_READY or ITEM_ERROR, updating both the cached state and the
 * processor. Results reach callers through getCurrentItem and the onItem consumer, and reset
 * disposes everything so a new link can be processed.
 */
package com.zalnono.f1.interactors.deepLink

import android.net.Uri

import com.zalnono.f1.interactors.composer.ComposerUseCase
import com.zalnono.f1.interactors.deepLink.DetailsDeepLinkUseCase.State
import com.zalnono.f1.interactors.entitlement.Entitlement
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.entitlement.isFinalState
import com.zalnono.f1.interactors.entitlement.toEntitlement

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import java.util.function.Consumer

import javax.inject.Inject

import timber.log.Timber

class DetailsDeepLinkUseCaseImpl @Inject constructor(
    private val entitlementUseCase: EntitlementUseCase,
    private val composerUseCase: ComposerUseCase
) : DetailsDeepLinkUseCase {

    /**
     * A PublishProcessor does not replay, so late subscribers miss earlier states and must use
     * getCurrentState.
     */
    private val _stateStream = PublishProcessor.create<State>()
    override fun getStateStream() = _stateStream.observeOn(AndroidSchedulers.mainThread())

    private var _currentState = State.IDLE
    override fun getCurrentState() = _currentState

    private var disposables : CompositeDisposable? = null
    private var _currentItem : DeepLinkInfo? = null
    private var onItemReadyConsumer: Consumer<DeepLinkInfo?>? = null
    /**
     * Starting at INITIAL means the first settled entitlement that differs from it triggers a
     * refetch.
     */
    private var currentEntitlement = Entitlement.INITIAL
    private var currentLink : Uri? = null

    /**
     * The non-null return narrows the interface type; it throws before any successful fetch and
     * after a failure stored null.
     */
    override fun getCurrentItem(): DeepLinkInfo {
        val tempItem = _currentItem
        checkNotNull(tempItem) {
            "Synchronous item access allowed at state '${State.ITEM_READY}'. " +
                    "Current state is '${getCurrentState()}'"
        }

        return tempItem
    }

    override fun processLink(uri: Uri) {
        currentLink = uri
        // A second call before reset throws, because every non-IDLE state is rejected.
        when(getCurrentState()){
            State.IDLE -> {
                setup()
                requestDetails(uri)
            }
            else -> throw IllegalStateException("Can't process deep link. " +
                    "Current state: '${getCurrentState()}'")
        }
    }

    private fun setup(){
        disposables = CompositeDisposable()
        // Clearing here makes getCurrentItem throw until the new fetch succeeds.
        _currentItem = null

        // Re-request the current link once the entitlement settles on a different value
        disposables?.add(entitlementUseCase.stateChanges().subscribe {
            // Only final entitlement states are compared; intermediate ones are skipped.
            if (!it.state.isFinalState()) {
                return@subscribe
            }

            val currentEntitlement = entitlementUseCase.entitlement.toEntitlement()
            if (this.currentEntitlement != currentEntitlement) {
                this.currentEntitlement = currentEntitlement
                currentLink?.run {
                    requestDetails(this)
                }
            }
        })

    }

    private fun setCurrentItem(item : DeepLinkInfo?){
        _currentItem = item
        // The consumer gets the item on success and null on failure.
        onItemReadyConsumer?.accept(item)
    }

    override fun reset() {
        disposables?.dispose()
        disposables = null
        // No state is emitted, so stream observers do not see this return to IDLE.
        _currentState = State.IDLE
        currentEntitlement = Entitlement.INITIAL
    }

    override fun isFetching() = (State.FETCH_ITEM == getCurrentState())

    override fun onItem(consumer: Consumer<DeepLinkInfo?>) {
        onItemReadyConsumer = consumer
    }

    private fun requestDetails(uri: Uri) {
        // Each refetch emits FETCH_ITEM again, moving the state back from ITEM_READY.
        setState(State.FETCH_ITEM)

        val id = getContentId(uri)

        if(!isValidId(id)){
            setState(State.ITEM_ERROR)
        }

        // Because of the safe call, nothing is requested when disposables is null; otherwise reset
        // disposes the pending request.
        disposables?.add(
            composerUseCase.requestDetails(
                id,
                uri.getQueryParameter(QUERY_REFERRER)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setState(State.ITEM_READY)

                    val isPlaybackRequested = isPlaybackRequested(uri)

                    // With ?action=play the item keeps its referrer and isAutoPlay is true; any
                    // other or missing action clears it.
                    if(!isPlaybackRequested){
                        it.referrer = null
                    }

                    setCurrentItem(DeepLinkInfo(it, isPlaybackRequested))
                }, {
                    // A failure logs, emits ITEM_ERROR and passes null to the consumer.
                    Timber.e(it)

                    setState(State.ITEM_ERROR)
                    setCurrentItem(null)
                })
        )
    }

    private fun setState(state: State) {
        this._currentState = state
        _stateStream.onNext(state)
    }

    /**
     * For path "/detail/123" this returns 123; a missing or non-numeric segment after "detail"
     * gives INVALID_ID.
     */
    private fun getContentId(uri: Uri) : Long{
        val splits = uri.pathSegments

        // The id is the segment right after the first "detail" segment.
        val index = splits.indexOf(PATH_DETAIL)
        if(index >= 0){
            // Guards against "detail" being the last segment.
            if(index + 1 != splits.size){
                return splits[index + 1].toLongOrNull() ?: INVALID_ID
            }
        }

        return INVALID_ID
    }

    /**
     * A missing parameter yields null, so the match fails.
     */
    private fun isPlaybackRequested(uri: Uri) = (uri.getQueryParameter(QUERY_ACTION) == "play")

    /**
     * "-5" parses but is rejected, while "0" counts as valid.
     */
    private fun isValidId(id: Long) = id > INVALID_ID

    companion object{
        const val QUERY_ACTION = "action"
        const val QUERY_REFERRER = "referrer"

        const val PATH_DETAIL = "detail"

        const val INVALID_ID = -1L
    }
}
