/*
 * Binds the activity_hqghome layout, a ConstraintLayout root holding three TextViews and three
 * ImageViews, to typed final fields. Both inflate overloads funnel into bind. bind looks up every
 * child by ID in a fixed order and either builds the binding from all six or throws for the first
 * one it cannot find. Nothing changes after construction, so a binding reflects only the view tree
 * it was built from.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvarex.sxly.ar.sxlyar.R;

public final class ActivityHqghomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mainBack;

  @NonNull
  public final TextView mainLook;

  @NonNull
  public final TextView mainSubTitle;

  @NonNull
  public final ImageView mainText1;

  @NonNull
  public final ImageView mainText2;

  @NonNull
  public final TextView mainTitle;

  /**
   * Only bind calls this, after every child has been found, so no field is ever null.
   */
  private ActivityHqghomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mainBack,
      @NonNull TextView mainLook, @NonNull TextView mainSubTitle, @NonNull ImageView mainText1,
      @NonNull ImageView mainText2, @NonNull TextView mainTitle) {
    this.rootView = rootView;
    this.mainBack = mainBack;
    this.mainLook = mainLook;
    this.mainSubTitle = mainSubTitle;
    this.mainText1 = mainText1;
    this.mainText2 = mainText2;
    this.mainTitle = mainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHqghomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHqghomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hqghome, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHqghomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Children are checked in alphabetical order of their IDs, so when several are absent the
    // first in that order is the one reported.
    missingId: {
      id = R.id.main_back;
      ImageView mainBack = rootView.findViewById(id);
      if (mainBack == null) {
        break missingId;
      }

      id = R.id.main_look;
      TextView mainLook = rootView.findViewById(id);
      if (mainLook == null) {
        break missingId;
      }

      id = R.id.main_sub_title;
      TextView mainSubTitle = rootView.findViewById(id);
      if (mainSubTitle == null) {
        break missingId;
      }

      id = R.id.main_text1;
      ImageView mainText1 = rootView.findViewById(id);
      if (mainText1 == null) {
        break missingId;
      }

      id = R.id.main_text2;
      ImageView mainText2 = rootView.findViewById(id);
      if (mainText2 == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root of another class fails here with
      // ClassCastException.
      return new ActivityHqghomeBinding((ConstraintLayout) rootView, mainBack, mainLook,
          mainSubTitle, mainText1, mainText2, mainTitle);
    }
    // Example: if main_back is found and main_look is null, id is still R.id.main_look and the
    // message names id/main_look.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
