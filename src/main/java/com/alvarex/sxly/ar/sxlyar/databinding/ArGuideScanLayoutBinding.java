/*
 * Binds the ar_guide_scan_layout tree, whose root is a RelativeLayout, to typed fields for three
 * images, a scan line view and an inner RelativeLayout. inflate builds the tree and hands its root
 * to bind, which checks five ids in order, throws naming the first one absent, and casts the root
 * only when building the result.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvarex.sxly.ar.sxlyar.R;

public final class ArGuideScanLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arGuideScanImg;

  /**
   * Typed as plain View, so any view class under ar_guide_scan_line satisfies the lookup and never
   * causes a cast failure.
   */
  @NonNull
  public final View arGuideScanLine;

  @NonNull
  public final ImageView arGuideScanSceneImg;

  /**
   * Found by its own id, separately from the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout arGuideScanView;

  @NonNull
  public final ImageView arResultPointer;

  private ArGuideScanLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arGuideScanImg, @NonNull View arGuideScanLine,
      @NonNull ImageView arGuideScanSceneImg, @NonNull RelativeLayout arGuideScanView,
      @NonNull ImageView arResultPointer) {
    this.rootView = rootView;
    this.arGuideScanImg = arGuideScanImg;
    this.arGuideScanLine = arGuideScanLine;
    this.arGuideScanSceneImg = arGuideScanSceneImg;
    this.arGuideScanView = arGuideScanView;
    this.arResultPointer = arResultPointer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArGuideScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArGuideScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the parent as a source of layout params only; attaching, if asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.ar_guide_scan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArGuideScanLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ar_guide_scan_img;
      ImageView arGuideScanImg = rootView.findViewById(id);
      if (arGuideScanImg == null) {
        break missingId;
      }

      id = R.id.ar_guide_scan_line;
      View arGuideScanLine = rootView.findViewById(id);
      if (arGuideScanLine == null) {
        break missingId;
      }

      id = R.id.ar_guide_scan_scene_img;
      ImageView arGuideScanSceneImg = rootView.findViewById(id);
      if (arGuideScanSceneImg == null) {
        break missingId;
      }

      id = R.id.ar_guide_scan_view;
      RelativeLayout arGuideScanView = rootView.findViewById(id);
      if (arGuideScanView == null) {
        break missingId;
      }

      id = R.id.ar_result_pointer;
      ImageView arResultPointer = rootView.findViewById(id);
      if (arResultPointer == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed, so a missing child is reported
      // as NullPointerException even when the root is not a RelativeLayout; a wrong root type
      // shows up only once every id is present.
      return new ArGuideScanLayoutBinding((RelativeLayout) rootView, arGuideScanImg, arGuideScanLine,
          arGuideScanSceneImg, arGuideScanView, arResultPointer);
    }
    // Turns the id of the failing lookup into its resource name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
