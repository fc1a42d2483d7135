package com.evnono.clearvrview;

import android.view.Surface;
import com.evnono.clearvrengine.ClearVRSceneLifeCycleInternalInterface;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.NRPTextureBlitMode;
import com.evnono.clearvrenums.RenderAPIType;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.ViewRenderMode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.enums.DecoderSurfaceBindingType;
import com.evnono.clearvrnativerendererplugin.helpers.TMCompletableForwardFuture;
import com.evnono.clearvrnativerendererplugin.helpers.TMCompletableFuture;
import com.evnono.clearvrnativerendererplugin.parameters.QuerySurfaceParameters;
import com.evnono.clearvrplayer.PlaybackStatistics;
import com.evnono.clearvrplayer.PlaybackStatisticsListener;
import com.evnono.clearvrplayer.PlayerFailureEvent;
import com.evnono.clearvrplayer.EvnonoPlayer;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ViewModelManager implements TMViewModelExternalInterface, ClearVRSceneLifeCycleInternalInterface, TMUIMessageListener, PlaybackStatisticsListener {
	/** Logging related */
	private final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent("ViewModelManager", LogComponent.SDK, null);

	/** Weak reference to the evnono player object */
	public WeakReference<EvnonoPlayer> evnonoPlayer;
	/** Reference to the ClearVRNativeRendererPlugin bridge */
	private ClearVRNativeRendererPluginBridge clearVRNativeRendererPluginBridge;
	/** RenderAPIConfig holding the configuration for the NRP render API */
	private RenderAPIConfig renderAPIConfig;
	/** Arraylist containing all active viewModels */
	private final ArrayList<TMViewModelBase> activeViewModels;
	private final Object createReleaseLock;
	/** RW lock for mutations to activeViewModels */
	private final ReentrantReadWriteLock viewsLock;
	private final HashMap<Integer, DecoderSurfaceBindingType> decoderSurfaceBindingTypeHashMap;

	/**
	 * Handles a request for a surface for rendering video content with DisplayObjectIDs
	 * {@link QuerySurfaceParameters#getDisplayObjectIDs()}. Depending on the decoder surface binding
	 * type, the views are reconfigured and the request is forwarded to the NRP.
	 *
	 * @param querySurfaceParameters QuerySurfaceParameters
	 * @param future TMCompletableFuture<Surface> that is completed with the Surface to bind the decoder output to,
	 * or completed exceptionally if no Surface can be provided.
	 */
	private void querySurfaceAsyncImpl(final QuerySurfaceParameters querySurfaceParameters, final TMCompletableFuture<Surface> future) {
		try {
			// On a sleep request, stop all video decoders immediately and forward the request to the NRP.
			if (querySurfaceParameters.isSleep()) {
				TMLogger.debug(SUB_COMPONENT, "ViewModelManager received a Sleep query surface...");
				// Decoders are stopped before the sleep request is forwarded, so the NRP never
				// handles it while decoders are still producing output.
				this.stopAllVideoDecodersImmediately();
				this.clearVRNativeRendererPluginBridge.querySurface(querySurfaceParameters, future);
				return;
			}

			TMLogger.debug(SUB_COMPONENT, "ViewModelManager received a query surface: %s", querySurfaceParameters);

			// Remember the decoder surface binding type by decoder ID.
			TMLogger.debug(SUB_COMPONENT, "DecoderSurfaceBindingType for decoder ID %d is now set to %s", querySurfaceParameters.getDecoderID(), querySurfaceParameters.getDecoderSurfaceBindingType());
			// The binding type is recorded per decoder ID before the switch runs. It is therefore
			// stored even if this request goes on to fail, and a later request for the same
			// decoder overwrites it.
			decoderSurfaceBindingTypeHashMap.put(querySurfaceParameters.getDecoderID(), querySurfaceParameters.getDecoderSurfaceBindingType());

			// Update the content framerate on the playback statistics manager
			PlaybackStatistics.getInstance().setContentFramerate(querySurfaceParameters.getFps());

			switch (querySurfaceParameters.getDecoderSurfaceBindingType()) {
			// Request for direct binding in which case we'll return a surface for this decoder's
			// output
			case DIRECT:

				// Fail if evnonoPlayer is not set.
				if (this.evnonoPlayer == null) {
					TMLogger.debug(SUB_COMPONENT, "EvnonoPlayer is not set (or already null) when handling querySurfaceAsyncImpl. Nothing to do.");

					String reason = String.format(Locale.US, "No evnonoPlayer, cannot provide a direct surface binding for display object ID %s", querySurfaceParameters.getDisplayObjectIDs());
					NRPException nrpException = new NRPException(reason, EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE);

					future.completeExceptionally(nrpException);
					break;
				}

				// Check if we're in DirectToSceneSwapchain mode or not. Handle accordingly and return
				if (querySurfaceParameters.isDirectSceneSwapchainFlavour()) {
					// For direct to scene swapchain:
					// 1. Build a ViewRendererConfig for every active ViewModel from the
					// QuerySurfaceParameters.
					// 2. Schedule those ViewRendererConfigs on the respective ViewModels and await
					// their completion.
					// 3. Forward the QuerySurface to the NRP so that it completes the future with
					// the SceneSwapchain's Surface.

					ArrayList<TMCompletableFuture<PlayerFailureEvent>> futures = new ArrayList<>();

					try {
						// Lock acquisition sits inside the try block. If lock() ever threw, the
						// finally block would unlock a lock it never held.
						viewsLock.readLock().lock();
						for (TMViewModelBase viewModel : activeViewModels) {
							// Create a new future for each ViewModel so we can check completion
							// later
							TMCompletableFuture<PlayerFailureEvent> playerFailureEventTMCompletableFuture = new TMCompletableFuture<>();
							// One future is created per view, in list order. The wait loop below
							// checks them in that same order.
							futures.add(playerFailureEventTMCompletableFuture);

							// Build the ViewRendererConfig for this ViewModel
							ViewRendererConfig viewRendererConfig = this.constructViewRendererConfigForViewModel(viewModel, querySurfaceParameters, NRPTextureBlitMode.NATIVE_ANDROID_DIRECT_TO_VIEW);

							if (viewRendererConfig.getViewRenderMode() == ViewRenderMode.UNSET) {
								TMLogger.debug(SUB_COMPONENT, "View ID %d (DOIDs: %s) is not mapped for DirectToSceneSwapchain rendering. Setting its ViewRenderMode to Unset.", viewModel.getID(), viewModel.getDOIDsAsPrettyString());
							} else {
								TMLogger.debug(SUB_COMPONENT, "QuerySurfaceParameters configures View ID %d (DOIDs: %s) for DirectToSceneSwapchain rendering. Scheduling ViewRenderMode change maybe...", viewModel.getID(), viewModel.getDOIDsAsPrettyString());
							}
							viewModel.maybeScheduleViewRenderConfigChange(viewRendererConfig, playerFailureEventTMCompletableFuture);
						}
					} finally {
						viewsLock.readLock().unlock();
					}

					// Wait for the future from all ViewModels to complete before proceeding, each
					// with a timeout of 250 msec.
					for( TMCompletableFuture<PlayerFailureEvent> tmCompletableFuture : futures ) {
						try {
							// Each future is given up to 250 msec. With N views the total wait can
							// reach N * 250 msec, for example 1000 msec with four views.
							PlayerFailureEvent f = tmCompletableFuture.get(250L, TimeUnit.MILLISECONDS);
							if (f != null) {
								// An interrupted or cancelled reconfiguration cancels the caller's
								// future and stops here. Any other failure is only logged and
								// processing goes on.
								if (f.getIsInterruptedOrCancelledEvent()) {
									// Reconfiguration was interrupted: cancel the request so the
									// other side does not hang.
									TMLogger.warning(SUB_COMPONENT, "ViewRenderMode reconfiguration for DirectToSceneSwapchain mode was interrupted.");
									future.cancel(true);
									return;
								}
								TMLogger.error(SUB_COMPONENT, "ViewRenderMode reconfiguration for DirectToSceneSwapchain mode failed! See logs for details. Failure: %s", f);
							}
						} catch (InterruptedException e) {
							// Interruption and execution failures from the wait are rethrown
							// unchecked. They escape this method, because only NRPException is
							// caught below.
							throw new RuntimeException(e);
						} catch (ExecutionException e) {
							throw new RuntimeException(e);
						} catch (TimeoutException e) {
							// A timeout does not fail the request. The NRP is still queried with
							// whatever config the views have reached.
							TMLogger.warning(SUB_COMPONENT, "ViewRenderMode change for DirectToSceneSwapchain mode timed out!");
							// We'll continue with the rest of the processing silently
						}
					}

					// Done updating all the ViewRendererConfigs. Now we just forward the query
					// surface request to the NRP
					TMLogger.debug(SUB_COMPONENT, "DirectToSceneSwapchain mode: forwarding QuerySurface for decoder ID %d to the NRP, which will complete the future with the SceneSwapchain's Surface.", querySurfaceParameters.getDecoderID());
					this.clearVRNativeRendererPluginBridge.querySurface(querySurfaceParameters, future);
				} else {
					// This content will be rendered to the Surface of the ViewModel that is
					// registered for one of the DisplayObjectIDs we received via the
					// querySurfaceParameters. That view may not be registered yet, so poll for it
					// for a short while before failing the surface request.

					TMViewModel activeViewModel = null;
					int iteration = 0;
					// Waiting up to 50 iterations of 20 msec gives about 1000 msec in total. The
					// error then reports iteration * iterationDelayMSec, which is 51 * 20 = 1020
					// msec, because the counter has already gone past the limit.
					int maxIterations = 50; // Wait for 50*20 = 1000 msec max. If there is no
					// viewmodel available after that time, we'll fail the surface request
					int iterationDelayMSec = 20;
					while (activeViewModel == null) {
						// This holds the same list object as activeViewModels, not a copy. It is
						// only read while the read lock is held.
						ArrayList<TMViewModelBase> localActiveViewModels = activeViewModels;
						try {
							viewsLock.readLock().lock();
							// Find the view that is associated with the DisplayObjectIDs received
							// via the query surface parameters.
							for (int i = 0 ; i < localActiveViewModels.size() ; i++) {
								TMViewModel v = (TMViewModel)localActiveViewModels.get(i);
								// Collections.disjoint is true when this view shares no
								// DisplayObjectID with the request. Such a view cannot donate its
								// Surface. Any of its IDs that the request gives no ViewRenderMode
								// for cause the view to be reset to UNSET.
								if (Collections.disjoint(v.displayObjectIDs, querySurfaceParameters.getDisplayObjectIDs())) {
									for (Integer displayObjectID : v.displayObjectIDs) {
										if( querySurfaceParameters.getViewRenderModeForDisplayObject(displayObjectID) == null ) {
											// This view is not mapped for Direct rendering: set
											// its ViewRenderMode to unset.
											TMLogger.debug(SUB_COMPONENT, "View ID %d is not mapped for Direct rendering. Setting its ViewRenderMode to Unset.", localActiveViewModels.get(i).getID());
											// Discard the future, there is no need to wait for it.
											v.maybeScheduleViewRenderConfigChange(
													ViewRendererConfig.getDefaultUnset(ViewReconfigureReason.RECONFIGURING),
													new TMCompletableFuture<>()
											);
										}
									}
								} else {
									// There is at least 1 display object ID matching, so this
									// view donates its Surface.
									activeViewModel = v;
									TMLogger.debug(SUB_COMPONENT, "Found matching View ID: %d (DOIDs: %s) for QuerySurface request for decoder ID %d. This View will donate its Surface for Direct rendering.", activeViewModel.getID(), activeViewModel.getDOIDsAsPrettyString(), querySurfaceParameters.getDecoderID());
								}
							}
						} finally {
							viewsLock.readLock().unlock();
						}

						if (activeViewModel == null) {
							iteration++;
							// Failing completes the future exceptionally and returns, so the NRP
							// is never queried for this request.
							if (iteration > maxIterations) {
								// The max timeout has been reached. Fail the surface request
								TMLogger.error(SUB_COMPONENT, "Cannot handle QuerySurface request for display object ID %s as no view with this ID was found after waiting for %.0f msec.", getIntergerArrayListAsPrettyString(querySurfaceParameters.getDisplayObjectIDs()), (double) (iteration * iterationDelayMSec));
								NRPException nrpException = new NRPException(String.format(Locale.US, "No view found for display object ID %s, cannot provide a direct binding surface", getIntergerArrayListAsPrettyString(querySurfaceParameters.getDisplayObjectIDs())), EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE);

								future.completeExceptionally(nrpException);
								return;
							}
							// else: Wait a short while and try again.
							try {
								Thread.sleep(iterationDelayMSec);
							} catch (InterruptedException e) {
								// Nothing to worry about, continue with the next
								// iteration
							}
						}
					}

					// Configure the matching ViewModel for DirectToView ViewRenderMode
					ViewRendererConfig viewRendererConfig = this.constructViewRendererConfigForViewModel(activeViewModel, querySurfaceParameters, NRPTextureBlitMode.NATIVE_ANDROID_DIRECT_TO_VIEW);

					TMCompletableFuture<PlayerFailureEvent> viewRenderConfigFutureTrigger = new TMCompletableFuture<PlayerFailureEvent>();
					activeViewModel.maybeScheduleViewRenderConfigChange(viewRendererConfig, viewRenderConfigFutureTrigger);

					// We will block here while waiting for the ViewRenderMode change to complete.
					ArrayList<TMCompletableFuture<PlayerFailureEvent>> viewRealizationFutures = new ArrayList<>();
					viewRealizationFutures.add(viewRenderConfigFutureTrigger);
					boolean isTimedOut = false;
					// The variable holds a System.nanoTime value despite its name. Elapsed time is
					// divided by 10^6 to log milliseconds.
					long waitForViewRenderModeChangeStartMSec = System.nanoTime();
					TMLogger.debug(SUB_COMPONENT, "Waiting for %d pending ViewRenderMode changes to complete...", viewRealizationFutures.size());
					// Wait for the futures to complete before proceeding, each with a timeout
					// of 250 msec.
					for( TMCompletableFuture<PlayerFailureEvent> tmCompletableFuture : viewRealizationFutures ) {
						try {
							PlayerFailureEvent f = tmCompletableFuture.get(250L, TimeUnit.MILLISECONDS);
							if (f != null) {
								if (f.getIsInterruptedOrCancelledEvent()) {
									// Reconfiguration was interrupted: cancel the request so the
									// other side does not hang.
									TMLogger.warning(SUB_COMPONENT, "ViewRenderMode reconfiguration for DirectToView mode was interrupted. ");
									future.cancel(true);
									return;
								}
								TMLogger.error(SUB_COMPONENT, "ViewRenderMode reconfiguration for DirectToView mode failed! See logs for details. Failure: %s", f);
							}
						} catch (InterruptedException e) {
							throw new RuntimeException(e);
						} catch (ExecutionException e) {
							throw new RuntimeException(e);
						} catch (TimeoutException e) {
							TMLogger.warning(SUB_COMPONENT, "ViewRenderMode change timed out!");
							isTimedOut = true;
							// We'll continue with the rest of the processing silently
						}
					}
					if(isTimedOut) {
						TMLogger.warning(SUB_COMPONENT, "Waiting for %d pending ViewRenderMode changes to complete TIMED OUT after %d msec", viewRealizationFutures.size(), (System.nanoTime() - waitForViewRenderModeChangeStartMSec)/1000000L);
					}
					else {
						TMLogger.debug(SUB_COMPONENT, "Waiting for %d pending ViewRenderMode changes to complete... Done in %d msec (timeout %d msec)", viewRealizationFutures.size(), (System.nanoTime() - waitForViewRenderModeChangeStartMSec)/1000000L, 250);
					}

					// Wait up to 2 seconds for the View's Surface to become available.
					long startTimeNSecs = System.nanoTime();
					Surface s;
					TMLogger.debug(SUB_COMPONENT, "Waiting for the Surface on View ID: %d to become available for DirectToView render mode for decoder ID: %d", activeViewModel.getID(), querySurfaceParameters.getDecoderID());
					// The Surface poll runs while holding createReleaseLock. This keeps the
					// Surface from being created or released under us between finding it and
					// handing it on to the forwarding future.
					synchronized (createReleaseLock) {
						long a = 0;
						while (true) {
							s = activeViewModel.getSurface();
							if (s != null) break;
							a = System.nanoTime() - startTimeNSecs;
							// The Surface wait is bounded at 2 seconds, measured in nanoseconds (2
							// * 10^9). At a 20 msec poll interval that is about 100 polls before
							// the request fails.
							if (a >= 2L * 1000L * 1000L * 1000L) {
								break;
							}
							try {
								Thread.sleep(20);
							} catch (InterruptedException e) {
								// Nothing to worry about
							}
						}

						if (s == null) {
							TMLogger.error(SUB_COMPONENT, "No Surface available for DirectToView render mode after waiting %.0f msec.", (float) a / (1000d * 1000d));
							String reason = String.format(Locale.US, "No Surface available for DirectToView render mode after waiting %.0f msec.", (float) a / (1000d * 1000d));
							NRPException nrpException = new NRPException(reason, EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE);

							future.completeExceptionally(nrpException);
							// This break leaves only the synchronized block's loop context, which
							// is the switch. The NRP is not queried after a missing Surface.
							break;
						}
						// Done waiting, we have a Surface
						if(a == 0) {
							// The Surface was already available
							TMLogger.debug(SUB_COMPONENT, "The Surface for DirectToView render mode was immediately available");
						}
						else {
							TMLogger.debug(SUB_COMPONENT, "The Surface for DirectToView render mode was available after %.0f msec.", (float) a / (1000d * 1000d));
						}
					}

					// Forward the query to the NRP with a future that completes the caller's
					// future with the View's Surface.
					TMCompletableForwardFuture<Surface, Surface> tmCompletableForwardFuture = new TMCompletableForwardFuture<>(future, s);
					this.clearVRNativeRendererPluginBridge.querySurface(querySurfaceParameters, tmCompletableForwardFuture);
				}
				break;
			case INDIRECT:
				// Check whether all the registered activeViewModels prefer DirectToSceneSwapchain.
				// If so, INDIRECT content cannot be rendered and the request is failed.
				boolean isInDirectToSceneSwapchainMode = false;
				try {
					viewsLock.readLock().lock();
					// With no active views this starts out false, so INDIRECT content is still
					// forwarded. Otherwise the loop leaves it true only if every view prefers
					// DirectToSceneSwapchain.
					isInDirectToSceneSwapchainMode = !activeViewModels.isEmpty();
					for (TMViewModelBase viewModel: activeViewModels) {
						isInDirectToSceneSwapchainMode = viewModel.prefersDirectToSceneSwapchain();
						if( !isInDirectToSceneSwapchainMode ) {
							// At least 1 ViewModel does not prefer DirectToSceneSwapchain
							break;
						}
					}
				} finally {
					viewsLock.readLock().unlock();
				}

				// Only INDIRECT binding is refused here. Once every view prefers the
				// SceneSwapchain, there is no view left to blit intermediary content into.
				if( isInDirectToSceneSwapchainMode ) {
					TMLogger.error(SUB_COMPONENT, "Received an INDIRECT QuerySurface while all views are configured with EvnonoSpatialViewRenderMode.FORCE_DIRECT_TO_SCENE_SWAPCHAIN: the content cannot be bound directly to a SceneSwapchain. Failing the request. QuerySurfaceParameters: %s", querySurfaceParameters);
					future.completeExceptionally(new NRPException("The content cannot be rendered directly to a SceneSwapchain (unsupported projection, protocol, HDR or DRM combination) while all views are configured with EvnonoSpatialViewRenderMode.FORCE_DIRECT_TO_SCENE_SWAPCHAIN. Remove the forced render mode (e.g. use AUTO_DETECT) to play this content through the intermediary blit path.", EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE));
					break;
				}

				try {
					viewsLock.readLock().lock();
					ArrayList<Integer> viewModelsRequiringViewRenderConfigChange = new ArrayList<>();
					ArrayList<Integer> viewModelsNOTRequiringViewRenderConfigChange = new ArrayList<>(); // Only used for debugging purposes
					for(TMViewModelBase viewModel : activeViewModels) {
						ViewRendererConfig viewRendererConfig = this.constructViewRendererConfigForViewModel(viewModel, querySurfaceParameters, NRPTextureBlitMode.UV_SHUFFLING_ZERO_COPY);
						ViewRenderMode viewRenderMode = viewRendererConfig.getViewRenderMode();

						// Sanity check, make sure the viewModel's first DOID is part
						// of the current set of active DOIDs
						if(querySurfaceParameters.hasDisplayObjectID(viewModel.displayObjectIDs.get(0))) {
							// There was a match for this displayObjectID. Just continue.
						} else {
							// There was NO match for this DisplayObjectID.
							if( this.getRegisteredViewModelBoxByViewModel(viewModel) == null ) {
								// This ViewModel is not registered, leave it as it is.
								TMLogger.error(SUB_COMPONENT, "ViewModel id: %d is not registered. Not reconfiguring it.", viewModel.getID());
								continue;
							}
							TMLogger.warning(SUB_COMPONENT, "Received a QuerySurfaceParameters for INDIRECT rendering with DOIDs %s, but activated View ID %d is not in that list. Will configure view for ViewRenderMode.UNSET.", getIntergerArrayListAsPrettyString(querySurfaceParameters.getDisplayObjectIDs()), viewModel.getID());
						}

						// This check is only made for Vulkan. One incompatible view fails the
						// whole request before the remaining views are scheduled, and the read
						// lock is released by the finally block.
						if(this.renderAPIConfig.getRenderAPIType() == RenderAPIType.VULKAN && !isCompatibleViewRenderMode(viewRenderMode, this.renderAPIConfig.getRenderAPIType())) {
							// This ViewRenderMode is not supported in combination with Vulkan:
							// fail the request.
							TMLogger.warning(SUB_COMPONENT, "The view render mode %s is not compatible with Vulkan. Falling back to UNSET which will resolve to the best compatible render mode for Vulkan.", viewRenderMode);
							String reason = String.format(Locale.US, "ViewRenderMode %s is not supported by RenderAPIType %s. Please adjust your PlayerConfig.getRenderAPIConfig() accordingly.", viewRenderMode, this.renderAPIConfig.getRenderAPIType());
							NRPException nrpException = new NRPException(reason, EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE);
							future.completeExceptionally(nrpException);
							return;
						}

						// Now adjust the view renderer config for this view
						TMLogger.debug(SUB_COMPONENT, "QuerySurfaceParameters configures View ID %d (DOIDs: %s) in ViewRenderMode '%s'. Scheduling ViewRenderMode change maybe...", viewModel.getID(), viewModel.getDOIDsAsPrettyString(), viewRenderMode);
						// Discard the future, there is no need to wait for it here.
						if(	viewModel.maybeScheduleViewRenderConfigChange(viewRendererConfig, new TMCompletableFuture<>()) ) {
							viewModelsRequiringViewRenderConfigChange.add(viewModel.getID());
						}
						else {
							viewModelsNOTRequiringViewRenderConfigChange.add(viewModel.getID());
						}
					}
					TMLogger.debug(SUB_COMPONENT, "Views requiring ViewRenderConfig change: %s, NOT requiring ViewRenderConfig change: %s.", ViewModelManager.getIntergerArrayListAsPrettyString(viewModelsRequiringViewRenderConfigChange), getIntergerArrayListAsPrettyString(viewModelsNOTRequiringViewRenderConfigChange));
				} catch (Exception e) {
					TMLogger.error(SUB_COMPONENT, "An exception was thrown while scheduling ViewRenderMode changes for an indirect surface query. Exception: %s", e);
				} finally {
					this.viewsLock.readLock().unlock();
				}
				this.clearVRNativeRendererPluginBridge.querySurface(querySurfaceParameters, future);
				break;
			default:
				// Any binding type other than DIRECT or INDIRECT throws unchecked. The caller's
				// future is left uncompleted.
				throw new RuntimeException("DecoderSurfaceBindingType " + querySurfaceParameters.getDecoderSurfaceBindingType() + " not implemented.");
			}
		} catch (NRPException e) {
			TMLogger.error(SUB_COMPONENT, "An exception was thrown while handling querySurfaceAsyncImpl. Exception: %s", e);
			// NRPException raised anywhere above completes the caller's future exceptionally.
			// Other exceptions propagate to the caller.
			future.completeExceptionally(e);
		}
	}

}
