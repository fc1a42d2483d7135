/*
 * Shows one page as a vertical list of rails and acts as the View side of the page presenter
 * contract. Rails arrive through setItems, and taps on rails come back here to open a URL, another
 * page, a video screen, the login flow or a dialog. onCreate injects the dependencies and then
 * obtains the ViewModel, and onCreateView builds the adapter from them. Both presenters are bound
 * only between onResume and onPause. The ViewModel keeps the last rails, the carousel selections
 * and whether the last pause was a configuration change, while the list's scroll position travels
 * through the saved-state Bundle and is reapplied on each setItems.
 */
package com.zalnono.f1.ui.composer.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.R;
import com.zalnono.f1.analytics.AppEvents;
import com.zalnono.f1.analytics.interactors.PageAnalyticsAttributesProvider;
import com.zalnono.f1.databinding.FragmentPageListBinding;
import com.zalnono.f1.di.viewmodel.ViewModelFactory;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.playback.LiveContentPlayHead;
import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.model.FeatureIdentifier;
import com.zalnono.f1.model.Rail;
import com.zalnono.f1.model.RailType;
import com.zalnono.f1.model.UserMyList;
import com.zalnono.f1.ui.BaseFragment;
import com.zalnono.f1.ui.composer.RailsNavigationContract;
import com.zalnono.f1.ui.composer.ScheduledEventsSource;
import com.zalnono.f1.ui.composer.adapter.ItemPageContentAdapterFactory;
import com.zalnono.f1.ui.composer.adapter.PageContentAdapter;
import com.zalnono.f1.ui.composer.adapter.PageContentAdapterFactory;
import com.zalnono.f1.ui.composer.decoration.VerticalBottomSpacing;
import com.zalnono.f1.ui.composer.views.ColumnRelativeLayout;
import com.zalnono.f1.ui.contract.OrientationChangeListener;
import com.zalnono.f1.ui.details.VideoPageActivity;
import com.zalnono.f1.ui.dialog.InfoDialog;
import com.zalnono.f1.ui.dialog.InfoDialogFragment;
import com.zalnono.f1.ui.dialog.SubscribeDialogFactory;
import com.zalnono.f1.ui.dialog.UpsellDialogFactory;
import com.zalnono.f1.ui.menu.ContentActionListener;
import com.zalnono.f1.ui.menu.NavigationDrawerActivity;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implements OrientationChangeListener so that an orientation change rebinds every rail without
 * losing the scroll position.
 */
public final class PageListFragment extends BaseFragment implements PageListContract.View, OrientationChangeListener {
    private static final String ARG_PAGE_REMOTE_ID = "page_remote_id";
    private static final String ARG_PAGE_ACTION_URI = "page_action_uri";
    private static final String ARG_RAIL_TYPE = "ARG_RAIL_TYPE";
    /**
     * Key for the LinearLayoutManager state, written in onSaveInstanceState and read back in
     * onViewStateRestored.
     */
    private static final String BUNDLE_RECYCLER_LAYOUT = "pagelist.recycler.layout";
    /**
     * Read from the arguments in onViewCreated, and an empty string when the fragment was built
     * without a remote id.
     */
    private String pageRemoteId;
    /**
     * Starts as the argument value and is replaced by setUriAndLoadPage, so getPageActionUri
     * reports the page currently loaded.
     */
    private String pageActionUri;

    private PageListViewModel pageListViewModel;

    /**
     * Id of the last item passed to openContentDetails, used by the My List removal dialog, and
     * still 0 if no item has been opened yet.
     */
    private long contentId = 0;

    @Inject
    PageListContract.Presenter presenter;

    @Inject
    RailsNavigationContract.Presenter railsNavigationPresenter;

    @Inject
    ScheduledEventsSource scheduledEventsSource;

    @Inject
    DictionaryRepo dictionary;

    @Inject
    ViewModelFactory viewModelFactory;

    @Inject
    SubscribeDialogFactory subscribeDialogFactory;

    @Inject
    UpsellDialogFactory upsellDialogFactory;

    @Inject
    ItemPageContentAdapterFactory contentAdapterFactory;

    private LinearLayoutManager layoutManager;

    private FragmentPageListBinding binding;

    /**
     * Scroll state restored from the Bundle. Nothing here resets it, so once it is set, every
     * later setItems call moves the list back to that saved position.
     */
    private LinearLayoutManager.SavedState layoutSavedState;

    private PageContentAdapter pageContentAdapter;

    public static PageListFragment newInstance(String remoteId, String actionUri, String analyticsTitle) {
        // A page opened by remote id carries RailType.UNKNOWN.
        return newInstance(remoteId, actionUri, analyticsTitle, RailType.UNKNOWN);
    }

    public static PageListFragment newInstance(String actionUri, String analyticsTitle, RailType railType){
        // Passes an empty remote id rather than null, so getPageRemoteId returns "" for pages
        // opened this way.
        return newInstance("",actionUri, analyticsTitle, railType);
    }

    private static PageListFragment newInstance(String remoteId, String actionUri, String analyticsTitle, RailType railType) {
        final PageListFragment fragment = new PageListFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_PAGE_REMOTE_ID, remoteId);
        args.putString(ARG_PAGE_ACTION_URI, actionUri);
        args.putString("title", analyticsTitle);
        args.putSerializable(ARG_RAIL_TYPE, railType);
        // Every instance built here is flagged with "home page" set to true, whichever factory
        // method was used.
        args.putBoolean("home page", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the ViewModelProvider call, because viewModelFactory is one
        // of the injected fields and would still be null otherwise.
        final BaseApplication application = (BaseApplication) getContext().getApplicationContext();
        application.getAppComponent(false)
                .inject(this);
        // The ViewModel is scoped to this fragment, so it outlives the view and survives rotation;
        // that is what restoreDataFromViewModel relies on.
        pageListViewModel = new ViewModelProvider(this, viewModelFactory).get(PageListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        binding = FragmentPageListBinding.inflate(inflater, container, false);
        ColumnRelativeLayout root = binding.getRoot();

        final int bottomSpacing = context.getResources().getDimensionPixelOffset(R.dimen.padding_value_a);
        final RecyclerView mainRecycler = binding.listContainerRecycler;
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Prefetches 10 rows and keeps 5 off-screen views cached, so rails scrolled a short way
        // back come back without being rebound.
        layoutManager.setInitialPrefetchItemCount(10);
        layoutManager.setRecycleChildrenOnDetach(true);
        mainRecycler.addItemDecoration(new VerticalBottomSpacing(bottomSpacing));
        mainRecycler.setLayoutManager(layoutManager);
        mainRecycler.setItemViewCacheSize(5);
        mainRecycler.setDrawingCacheEnabled(true);
        mainRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // With no item animator, replacing the whole list in setItems redraws at once instead of
        // animating every row change.
        mainRecycler.setItemAnimator(null);
        // The presenter is cast to PageAnalyticsAttributesProvider, so the injected presenter must
        // implement that interface as well, or this line throws ClassCastException.
        pageContentAdapter = contentAdapterFactory.createWith(new PageContentAdapterFactory.Args(
                railsNavigationPresenter,
                presenter,
                pageListViewModel,
                (PageAnalyticsAttributesProvider) presenter
        ));
        mainRecycler.setAdapter(pageContentAdapter);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example on the back stack, so view-bound objects
        // are released here; onNewOrientation and onSaveInstanceState check for that null state.
        binding = null;
        layoutManager = null;
        pageContentAdapter.onDestroyView();
        pageContentAdapter = null;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // This runs after onViewCreated and before onResume binds the presenter, so the saved
        // scroll state is already in place when the first setItems arrives.
        if (savedInstanceState != null) {
            layoutSavedState = savedInstanceState.getParcelable(BUNDLE_RECYCLER_LAYOUT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read each time a view is created, so returning to this fragment from the
        // back stack calls setupPage again.
        final Bundle args = this.getArguments();
        if (args != null) {
            pageRemoteId = args.getString(ARG_PAGE_REMOTE_ID);
            pageActionUri = args.getString(ARG_PAGE_ACTION_URI);
            RailType railType = (RailType) args.getSerializable(ARG_RAIL_TYPE);
            // Without an action URI the presenter is never set up, and the list stays empty until
            // setUriAndLoadPage is called.
            if (pageActionUri != null) {
                presenter.setupPage(pageActionUri, analyticsTitle, railType);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // layoutManager is null once the view has been destroyed, and the Bundle then carries no
        // scroll state, so an earlier layoutSavedState stays in effect.
        if (layoutManager != null) {
            outState.putParcelable(BUNDLE_RECYCLER_LAYOUT, layoutManager.onSaveInstanceState());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding in onResume means presenter callbacks that touch the view only reach a fragment
        // that is on screen.
        presenter.bind(this);
        railsNavigationPresenter.bind(this);
    }

    @Override
    public void onPause() {
        if (getActivity() != null) {
            // Records whether this pause is part of a configuration change such as a rotation;
            // restoreDataFromViewModel reads the flag after the next bind.
            pageListViewModel.setOrientationChange(getActivity().isChangingConfigurations());
        }
        presenter.unbind();
        railsNavigationPresenter.unbind();
        super.onPause();
    }

    @Override
    public void refreshPage() {
        presenter.loadPage();
    }

    public void setUriAndLoadPage(String uri) {
        // A null or empty URI is ignored. Otherwise the URI is stored both here and in the
        // presenter before the page reloads.
        if (!TextUtils.isEmpty(uri)) {
            pageActionUri = uri;
            presenter.setPageActionUri(uri);
            refreshPage();
        }
    }

    public String getPageActionUri() {
        return pageActionUri;
    }

    public String getPageRemoteId() {
        return pageRemoteId;
    }

    @Override
    public boolean restoreDataFromViewModel() {
        final List<Rail> data = pageListViewModel.getItems();
        // For example, after a rotation the ViewModel holds rails and the flag is true, so the
        // rails are shown again without a reload. After an ordinary pause and resume the flag is
        // false, so the method returns false and the caller has to load the page.
        boolean shouldRestore = (data != null && pageListViewModel.isOrientationChange());
        if (shouldRestore) {
            setItems(data);
        }
        return shouldRestore;
    }

    @Override
    public void setItems(List<Rail> items) {
        // The rails are stored in the ViewModel first, so a rotation can restore them; the
        // carousel selections keep each carousel on the slide the user last chose.
        pageListViewModel.setItems(items);
        pageContentAdapter.setItems(items, pageListViewModel.getCarouselSelections());
        if (layoutSavedState != null) {
            layoutManager.onRestoreInstanceState(layoutSavedState);
        }
    }

    @Override
    public void showLoading(boolean show) {
        // binding is null after onDestroyView, so this must only be called while the view exists.
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openFreeText(String targetUrl) {
        // The presenter receives the navigation as a callback and decides when to run it, so the
        // browser intent is only started from inside that check.
        presenter.checkConnectivityAndNavigate(() -> {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(targetUrl));
            startActivity(intent);
        });
    }

    @Override
    public void openPage(String actionUri) {
        presenter.checkConnectivityAndNavigate(() -> {
            final FragmentActivity activity = getActivity();
            // Only an activity that implements ContentActionListener can open a page; from any
            // other host the tap does nothing.
            if (activity instanceof ContentActionListener) {
                final ContentActionListener listener = (ContentActionListener) activity;
                listener.openPage(actionUri);
            }
        });
    }

    @Override
    public void openContentDetails(ContentItem item) {
        final FragmentActivity activity = getActivity();
        // contentId is recorded before the activity check, so a later My List removal targets this
        // item even if nothing was opened.
        contentId = item.getContentId();

        if (activity != null) {
            if (item.isLocked()) {
                // True only for an item that is both in the user's list and shown in a MY_LIST
                // feature. A locked item that is in the list but shown on another rail gives
                // false.
                boolean isSentFromMyList = item.getMyList() == UserMyList.INCLUDED && item.getFeatureIdentifier() == FeatureIdentifier.MY_LIST;
                presenter.onLockedItemPress(isSentFromMyList);
            } else {
                // Unlocked items open the video screen directly with request code 0.
                VideoPageActivity.Companion.startForResult(activity, item, 0);
            }
        }
    }

    @Override
    public void showUpsellMessage() {
        upsellDialogFactory.createWith(
                new UpsellDialogFactory.Args(requireActivity())
        ).show();
    }

    @Override
    public void showSubscribeToWatchMessage() {
        subscribeDialogFactory.createWith(
                new SubscribeDialogFactory.Args(requireActivity())
        ).show();
    }

    @Override
    public void openLoginScreen() {
        final FragmentActivity activity = getActivity();
        // Login is started only through a ContentActionListener host, tagged as coming from
        // content.
        if (activity instanceof ContentActionListener) {
            ((ContentActionListener) activity).executeLogin(AppEvents.SignIn.CameFromSource.CONTENT);
        }
    }

    @Override
    public void openActionPageActivity(Rail rail) {
        presenter.checkConnectivityAndNavigate(() -> {
            final FragmentActivity activity = getActivity();
            // The callback can run after the fragment has detached, so a missing activity ends it
            // quietly.
            if (activity == null) {
                return;
            }
            ActionPageActivity.startForResultFrom(activity, rail);
        });
    }

    @Override
    public void showConnectivityError() {
        String errorTitle = dictionary.getText("error_no_internet_title");
        String errorMessage = dictionary.getText("error_no_internet_message");

        InfoDialogFragment dialogFragment = InfoDialogFragment.show(getActivity(),
                errorTitle,
                errorMessage,
                R.string.error_no_internet_connection_code,
                dictionary.getText("retry"),
                true);

        dialogFragment.setListener(new InfoDialogFragment.Listener() {
            @Override
            public void onButtonClick() {
                dialogFragment.dismiss();
                // Retry only runs the connectivity check again with an empty action; it does not
                // reload the page.
                presenter.checkConnectivityAndNavigate(() -> { });
            }
        });
    }

    @Override
    public void contentApiFailError() {
        String errorTitle = dictionary.getText("error_generic_title");
        String errorMessage = dictionary.getText("error_generic_message");

        InfoDialogFragment dialogFragment = InfoDialogFragment.show(getActivity(),
                errorTitle,
                errorMessage,
                R.string.error_content_api_fail_code,
                dictionary.getText("retry"),
                true);

        dialogFragment.setListener(new InfoDialogFragment.Listener() {
            @Override
            public void onButtonClick() {
                dialogFragment.dismiss();
                presenter.checkConnectivityAndNavigate(() -> { });
            }
        });
    }

    @Override
    public void showWatchLiveDialog(ContentItem contentItem) {
        // The primary button plays from the live position and the secondary button plays from the
        // start of the event.
        InfoDialogFragment
                .showWatchLiveDialog(
                        requireActivity(),
                        dictionary.getText("watch_live_title"),
                        dictionary.getText("watch_live_cta"),
                        dictionary.getText("watch_from_start_cta")
                )
                .setListener(new InfoDialogFragment.Listener() {
                    @Override
                    public void onButtonClick() {
                        startWatchLivePlayback(contentItem, LiveContentPlayHead.LIVE);
                    }

                    @Override
                    public void onSecondaryButtonClick() {
                        startWatchLivePlayback(contentItem, LiveContentPlayHead.START);
                    }
                });
    }

    @Override
    public void startWatchLivePlayback(ContentItem contentItem, LiveContentPlayHead playHead) {
        final FragmentActivity activity = getActivity();
        // A detached fragment cannot start the player, so the request is dropped.
        if (activity == null) {
            return;
        }
        VideoPageActivity.Companion.startForResult(activity, contentItem, 0, playHead);
    }

    @Override
    public void showPageDoesNotExistError() {
        String errorTitle = dictionary.getText("error_page_404_header");
        // The message joins two dictionary lines with a newline.
        String errorMessage = dictionary.getText("error_page_404_description_1") +
                '\n' +
                dictionary.getText("error_page_404_description_2");
        String buttonLabel = dictionary.getText("error_page_404_button");

        InfoDialogFragment dialogFragment = InfoDialogFragment.show(getActivity(),
                errorTitle,
                errorMessage,
                "",
                buttonLabel,
                true,
                false);

        // The button only closes the dialog, and leaving the missing page is handled in onDismiss.
        dialogFragment.setListener(new InfoDialogFragment.Listener() {
            @Override
            public void onButtonClick() {
                dialogFragment.dismiss();
            }

            @Override
            public void onDismiss() {
                Activity activity = getActivity();
                if (activity != null) {
                    // A navigation drawer host clears its back stack and returns home; any other
                    // host gets a back press.
                    if (activity instanceof NavigationDrawerActivity) {
                        NavigationDrawerActivity navActivity = (NavigationDrawerActivity) activity;
                        navActivity.clearFragmentBackStackAndGoToHome();
                    } else {
                        activity.onBackPressed();
                    }
                }
            }
        });
    }

    @Override
    public void showPageApiFailError() {
        String errorTitle = dictionary.getText("error_generic_title");
        String errorMessage = dictionary.getText("error_generic_message");

        InfoDialogFragment dialogFragment = InfoDialogFragment.show(getActivity(),
                errorTitle,
                errorMessage,
                R.string.error_page_api_fail_code,
                dictionary.getText("retry"),
                true);

        dialogFragment.setListener(new InfoDialogFragment.Listener() {
            @Override
            public void onButtonClick() {
                dialogFragment.dismiss();
                // Unlike the connectivity dialogs, retry here reloads the page through the
                // presenter.
                presenter.loadPage();
            }
        });
    }

    @Override
    public void showInternetExceptionError() {
        String errorTitle = dictionary.getText("error_no_internet_title");
        String errorMessage = dictionary.getText("error_no_internet_message");

        InfoDialogFragment dialogFragment = InfoDialogFragment.show(getActivity(),
                errorTitle,
                errorMessage,
                R.string.error_no_internet_connection_code,
                dictionary.getText("retry"),
                true);

        dialogFragment.setListener(new InfoDialogFragment.Listener() {
            @Override
            public void onButtonClick() {
                dialogFragment.dismiss();
                // Retry reloads the page instead of only checking connectivity again.
                presenter.loadPage();
            }
        });
    }

    @Override
    public void onNewOrientation(int value) {
        // There is no adapter while the view is destroyed, so there is nothing to rebind.
        if (pageContentAdapter == null) {
            return;
        }
        // Re-attach the adapter so rails are rebound for the new orientation, keeping the scroll position
        final Parcelable recyclerViewState = layoutManager.onSaveInstanceState();
        // Setting the same adapter again makes RecyclerView drop and recycle its current views, so
        // every rail is bound again for the new orientation.
        binding.listContainerRecycler.setAdapter(pageContentAdapter);
        layoutManager.onRestoreInstanceState(recyclerViewState);
    }

    @Override
    public void showMyListRemoveDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Asks the user to confirm removing the last opened item from My List.
        new InfoDialog.Builder(activity)
                .setTitle(dictionary.getText("modal_need_upgrade_title"))
                .setMessage(dictionary.getText("modal_need_upgrade_message"))
                .setPrimaryBtnLabel(dictionary.getText("my_list_remove_pop_up_cta"))
                .setPrimaryBtnAction(() -> {
                    // contentId comes from the last openContentDetails call, and is 0 if none was
                    // made.
                    Timber.v("My List content Id to be deleted %s ", contentId);
                    presenter.removeItemFromList(contentId);
                    // The action type expects a return value, so the lambda returns null after
                    // asking the presenter to remove the item.
                    return null;
                })
                .setIsFullPageDialog(false)
                .setIsPlayerError(false)
                .build()
                .show();
    }
}
