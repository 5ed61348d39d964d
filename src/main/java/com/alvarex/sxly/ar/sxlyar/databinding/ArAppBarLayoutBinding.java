/*
 * Binds the ar_app_bar_layout, whose root view is itself the app bar, together with its back image
 * and title text. ActivityVLogPreviewBinding also calls bind on an included view, so bind works on
 * a root that was not inflated through this class.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvarex.sxly.ar.sxlyar.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ArAppBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout arAppBar;

  @NonNull
  public final ImageView arAppBarBack;

  @NonNull
  public final TextView arAppBarTitle;

  private ArAppBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout arAppBar, @NonNull ImageView arAppBarBack,
      @NonNull TextView arAppBarTitle) {
    this.rootView = rootView;
    this.arAppBar = arAppBar;
    this.arAppBarBack = arAppBarBack;
    this.arAppBarTitle = arAppBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArAppBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArAppBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ar_app_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArAppBarLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id set to the missing view's id.
    int id;
    missingId: {
      // The root is the app bar itself, so no lookup is done for it; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, before any id is checked.
      ConstraintLayout arAppBar = (ConstraintLayout) rootView;

      id = R.id.ar_app_bar_back;
      ImageView arAppBarBack = rootView.findViewById(id);
      if (arAppBarBack == null) {
        break missingId;
      }

      id = R.id.ar_app_bar_title;
      TextView arAppBarTitle = rootView.findViewById(id);
      if (arAppBarTitle == null) {
        break missingId;
      }

      // The same object fills both rootView and arAppBar, so getRoot and arAppBar always return
      // one instance.
      return new ArAppBarLayoutBinding(arAppBar, arAppBar, arAppBarBack,
          arAppBarTitle);
    }
    // Only ar_app_bar_back or ar_app_bar_title can be reported here, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
