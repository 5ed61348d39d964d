package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvarex.sxly.ar.sxlyar.R;

import f3.c_2;

import h.i0_2;
import h.j0_2;

/**
 * Holds the image and time views of R.layout.effect_photo_item_layout. Both must exist or bind
 * throws.
 */
public final class EffectPhotoItemLayoutBinding implements c_2 {
  @i0_2
  private final ConstraintLayout rootView;

  @i0_2
  public final ImageView photoItemImage;

  @i0_2
  public final TextView photoItemTimeView;

  private EffectPhotoItemLayoutBinding(@i0_2 ConstraintLayout rootView,
      @i0_2 ImageView photoItemImage, @i0_2 TextView photoItemTimeView) {
    this.rootView = rootView;
    this.photoItemImage = photoItemImage;
    this.photoItemTimeView = photoItemTimeView;
  }

  @Override
  @i0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @i0_2
  public static EffectPhotoItemLayoutBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0_2
  public static EffectPhotoItemLayoutBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching is left to addView so root stays the
    // layout's own root.
    View root = inflater.inflate(R.layout.effect_photo_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root; any other type fails the cast after both
   * lookups succeed.
   */
  @i0_2
  public static EffectPhotoItemLayoutBinding bind(@i0_2 View rootView) {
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

      return new EffectPhotoItemLayoutBinding((ConstraintLayout) rootView, photoItemImage,
          photoItemTimeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
