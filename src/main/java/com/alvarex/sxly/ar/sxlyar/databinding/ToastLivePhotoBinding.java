/*
 * Binds toast_live_photo, a ConstraintLayout holding an icon ImageView and a TextView, so the
 * caller can set the icon and the message on one inflated view. inflate creates the layout
 * detached, optionally attaches it to a parent, and calls bind. bind looks up iv_toast_icon and
 * then tv_toast_text and throws, naming the first one absent.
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

public final class ToastLivePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToastIcon;

  @NonNull
  public final TextView tvToastText;

  private ToastLivePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToastIcon, @NonNull TextView tvToastText) {
    this.rootView = rootView;
    this.ivToastIcon = ivToastIcon;
    this.tvToastText = tvToastText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLivePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLivePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_live_photo, parent, false);
    if (attachToParent) {
      // Reached only for a true attachToParent, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLivePhotoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // If both views are missing, only iv_toast_icon is reported, because the block breaks on the
    // first null.
    missingId: {
      id = R.id.iv_toast_icon;
      ImageView ivToastIcon = rootView.findViewById(id);
      if (ivToastIcon == null) {
        break missingId;
      }

      id = R.id.tv_toast_text;
      TextView tvToastText = rootView.findViewById(id);
      if (tvToastText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ToastLivePhotoBinding((ConstraintLayout) rootView, ivToastIcon, tvToastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
