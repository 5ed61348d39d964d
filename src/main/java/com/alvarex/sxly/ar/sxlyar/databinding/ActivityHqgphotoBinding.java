/*
 * Wraps the activity_hqgphoto layout, whose ConstraintLayout root has no children bound by ID, so
 * the binding exposes only the root. The inflate overloads build the view tree and pass it to
 * bind, which only checks and casts the root.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvarex.sxly.ar.sxlyar.R;

public final class ActivityHqgphotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityHqgphotoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHqgphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHqgphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_hqgphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHqgphotoBinding bind(@NonNull View rootView) {
    // Null is rejected by name before the cast; a root that is not a ConstraintLayout fails the
    // cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityHqgphotoBinding((ConstraintLayout) rootView);
  }
}
