/*
 * Binds the drivers_list_item layout, exposing its two text views, a view named teamColorLine and
 * a Space, beside the root ConstraintLayout. Instances come from inflate, which builds the layout
 * and passes its root to bind, or from bind on an existing row view.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.R;

public final class DriversListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView racingNumber;

  @NonNull
  public final View teamColorLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space topSpacing;

  private DriversListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView racingNumber, @NonNull View teamColorLine, @NonNull TextView title,
      @NonNull Space topSpacing) {
    this.rootView = rootView;
    this.racingNumber = racingNumber;
    this.teamColorLine = teamColorLine;
    this.title = title;
    this.topSpacing = topSpacing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriversListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriversListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate keeps attachToRoot false so it returns the row root rather than parent; addView
    // afterwards attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.drivers_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriversListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and write their ID into id first, so a row lacking both
    // title and top_spacing reports title.
    missingId: {
      id = R.id.racing_number;
      TextView racingNumber = rootView.findViewById(id);
      if (racingNumber == null) {
        break missingId;
      }

      id = R.id.team_color_line;
      View teamColorLine = rootView.findViewById(id);
      if (teamColorLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_spacing;
      Space topSpacing = rootView.findViewById(id);
      if (topSpacing == null) {
        break missingId;
      }

      // Only after all four views are found is the root cast to ConstraintLayout; another root
      // type throws ClassCastException.
      return new DriversListItemBinding((ConstraintLayout) rootView, racingNumber, teamColorLine,
          title, topSpacing);
    }
    // Converts the failing integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
