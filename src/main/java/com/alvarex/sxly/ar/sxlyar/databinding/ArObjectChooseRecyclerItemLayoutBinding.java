/*
 * Typed access to the views of one ar_object_choose_recycler_item_layout item: two images and a
 * name text under a ConstraintLayout root. The inflate overloads inflate that layout and pass the
 * root to bind. bind looks up the three views in order and throws on the first absent one.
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

public final class ArObjectChooseRecyclerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arObjectImage;

  @NonNull
  public final ImageView arObjectImageChoose;

  @NonNull
  public final TextView arObjectName;

  private ArObjectChooseRecyclerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arObjectImage, @NonNull ImageView arObjectImageChoose,
      @NonNull TextView arObjectName) {
    this.rootView = rootView;
    this.arObjectImage = arObjectImage;
    this.arObjectImageChoose = arObjectImageChoose;
    this.arObjectName = arObjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArObjectChooseRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArObjectChooseRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the item root take the parent's layout params without being
    // attached. addView runs only when attachToParent is true, and then it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ar_object_choose_recycler_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArObjectChooseRecyclerItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported below.
    int id;
    missingId: {
      // Lookups search the root and all its descendants, and their order decides which ID is
      // reported when several are absent.
      id = R.id.ar_object_image;
      ImageView arObjectImage = rootView.findViewById(id);
      if (arObjectImage == null) {
        break missingId;
      }

      id = R.id.ar_object_image_choose;
      ImageView arObjectImageChoose = rootView.findViewById(id);
      if (arObjectImageChoose == null) {
        break missingId;
      }

      id = R.id.ar_object_name;
      TextView arObjectName = rootView.findViewById(id);
      if (arObjectName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and other types throw
      // ClassCastException here even after all three lookups succeeded.
      return new ArObjectChooseRecyclerItemLayoutBinding((ConstraintLayout) rootView, arObjectImage,
          arObjectImageChoose, arObjectName);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
