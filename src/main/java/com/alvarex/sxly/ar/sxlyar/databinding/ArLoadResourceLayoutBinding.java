/*
 * Holds typed references to the views of the ar_load_resource_layout resource: an image, a tip
 * text and the root RelativeLayout. Each inflate overload inflates that layout and hands the root
 * to bind. bind looks up the image and then the tip under the root and throws on the first one
 * absent. The root is stored twice, as rootView and as arLoadResourceLayout.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvarex.sxly.ar.sxlyar.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ArLoadResourceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arLoadResourceImage;

  /**
   * Same instance as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout arLoadResourceLayout;

  @NonNull
  public final TextView arLoadResourceTip;

  private ArLoadResourceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arLoadResourceImage, @NonNull RelativeLayout arLoadResourceLayout,
      @NonNull TextView arLoadResourceTip) {
    this.rootView = rootView;
    this.arLoadResourceImage = arLoadResourceImage;
    this.arLoadResourceLayout = arLoadResourceLayout;
    this.arLoadResourceTip = arLoadResourceTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArLoadResourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArLoadResourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ar_load_resource_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArLoadResourceLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.ar_load_resource_image;
      ImageView arLoadResourceImage = rootView.findViewById(id);
      if (arLoadResourceImage == null) {
        break missingId;
      }

      // The root is taken as this view rather than looked up, so it must be a RelativeLayout or
      // the cast throws.
      RelativeLayout arLoadResourceLayout = (RelativeLayout) rootView;

      id = R.id.ar_load_resource_tip;
      TextView arLoadResourceTip = rootView.findViewById(id);
      if (arLoadResourceTip == null) {
        break missingId;
      }

      return new ArLoadResourceLayoutBinding(arLoadResourceLayout, arLoadResourceImage,
          arLoadResourceLayout, arLoadResourceTip);
    }
    // id still holds the last ID tried, so if only the tip is absent the message names
    // ar_load_resource_tip in its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
