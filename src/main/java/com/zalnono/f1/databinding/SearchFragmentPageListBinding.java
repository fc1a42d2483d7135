/*
 * Wraps the search page list layout and gives typed access to its search box, clear icon, result
 * list, progress bar and empty-result texts. The inflate overloads build the tree from the layout
 * resource and pass the root to bind. Bind looks up each required child by id in a fixed order. It
 * either returns a binding that holds all of them or throws, naming the first id it did not find.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class SearchFragmentPageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearSearchIcon;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView listContainerRecycler;

  @NonNull
  public final TextView noResultFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * This view is not looked up by id. Bind assigns the root view itself here, so this field and
   * getRoot return the same RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout searchLl1;

  @NonNull
  public final TextView trySearch;

  private SearchFragmentPageListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearSearchIcon, @NonNull EditText editSearch,
      @NonNull RecyclerView listContainerRecycler, @NonNull TextView noResultFound,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout searchLayout,
      @NonNull RelativeLayout searchLl1, @NonNull TextView trySearch) {
    this.rootView = rootView;
    this.clearSearchIcon = clearSearchIcon;
    this.editSearch = editSearch;
    this.listContainerRecycler = listContainerRecycler;
    this.noResultFound = noResultFound;
    this.progressBar = progressBar;
    this.searchLayout = searchLayout;
    this.searchLl1 = searchLl1;
    this.trySearch = trySearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentPageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind receives the layout's own root; inflating
    // with attachToRoot true would return the parent instead. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.search_fragment_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentPageListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a lookup returns null, the break leaves id
    // naming that view, so only the first missing view, in the order checked here, is reported.
    missingId: {
      id = R.id.clear_search_icon;
      ImageView clearSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.list_container_recycler;
      RecyclerView listContainerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listContainerRecycler == null) {
        break missingId;
      }

      id = R.id.no_Result_found;
      TextView noResultFound = ViewBindings.findChildViewById(rootView, id);
      if (noResultFound == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast with ClassCastException, before
      // try_Search is checked.
      RelativeLayout searchLl1 = (RelativeLayout) rootView;

      id = R.id.try_Search;
      TextView trySearch = ViewBindings.findChildViewById(rootView, id);
      if (trySearch == null) {
        break missingId;
      }

      return new SearchFragmentPageListBinding((RelativeLayout) rootView, clearSearchIcon,
          editSearch, listContainerRecycler, noResultFound, progressBar, searchLayout, searchLl1,
          trySearch);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
