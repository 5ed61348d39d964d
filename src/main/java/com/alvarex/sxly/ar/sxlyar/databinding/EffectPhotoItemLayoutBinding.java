/*
 * Holds the image view and time text view of a photo item layout whose root is a ConstraintLayout;
 * both inflate overloads create the view and delegate to bind, which throws rather than returning
 * a binding with a missing view.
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

public final class EffectPhotoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView photoItemImage;

  @NonNull
  public final TextView photoItemTimeView;

  private EffectPhotoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView photoItemImage, @NonNull TextView photoItemTimeView) {
    this.rootView = rootView;
    this.photoItemImage = photoItemImage;
    this.photoItemTimeView = photoItemTimeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectPhotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectPhotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the item view itself and not the parent; a null parent is
    // allowed only when attachToParent is false, since addView is called on it.
    View root = inflater.inflate(R.layout.effect_photo_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectPhotoItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.photo_item_image;
      ImageView photoItemImage = rootView.findViewById(id);
      if (photoItemImage == null) {
        break missingId;
      }

      id = R.id.photo_item_time_view;
      TextView photoItemTimeView = rootView.findViewById(id);
      if (photoItemTimeView == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a wrong root
      // type; a root that is not a ConstraintLayout throws ClassCastException here.
      return new EffectPhotoItemLayoutBinding((ConstraintLayout) rootView, photoItemImage,
          photoItemTimeView);
    }
    // id names the lookup that failed, e.g. photo_item_time_view when the image was found but the
    // time view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
