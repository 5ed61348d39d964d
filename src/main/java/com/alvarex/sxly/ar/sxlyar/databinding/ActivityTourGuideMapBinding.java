/*
 * Binds activity_tour_guide_map, whose FrameLayout root holds an ArGuideMapView, two ImageViews
 * and a ViewStub, to typed fields. bind looks up the four children in alphabetical order of their
 * IDs and builds the binding only when all of them exist; the inflate overloads just produce the
 * tree for bind. Storing the ViewStub leaves its layout uninflated until inflate or setVisibility
 * is called on it.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvarex.sxly.ar.sxlyar.R;
import com.alvarex.sxly.ar.sxlyar.view.ArGuideMapView;

public final class ActivityTourGuideMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ArGuideMapView arGuideMapView;

  @NonNull
  public final ImageView arLeftScrollImg;

  @NonNull
  public final ImageView arRightScrollImg;

  /**
   * Refers to the stub itself. Once inflated, a ViewStub removes itself from the hierarchy, and
   * this field still points to the detached stub, not to the view that replaced it.
   */
  @NonNull
  public final ViewStub viewStubArGuideTip;

  private ActivityTourGuideMapBinding(@NonNull FrameLayout rootView,
      @NonNull ArGuideMapView arGuideMapView, @NonNull ImageView arLeftScrollImg,
      @NonNull ImageView arRightScrollImg, @NonNull ViewStub viewStubArGuideTip) {
    this.rootView = rootView;
    this.arGuideMapView = arGuideMapView;
    this.arLeftScrollImg = arLeftScrollImg;
    this.arRightScrollImg = arRightScrollImg;
    this.viewStubArGuideTip = viewStubArGuideTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourGuideMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourGuideMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tour_guide_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourGuideMapBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ar_guide_map_view;
      // The custom view class is matched like any other view. If the layout declares a different
      // class under this ID, the assignment throws ClassCastException.
      ArGuideMapView arGuideMapView = rootView.findViewById(id);
      if (arGuideMapView == null) {
        break missingId;
      }

      id = R.id.ar_left_scroll_img;
      ImageView arLeftScrollImg = rootView.findViewById(id);
      if (arLeftScrollImg == null) {
        break missingId;
      }

      id = R.id.ar_right_scroll_img;
      ImageView arRightScrollImg = rootView.findViewById(id);
      if (arRightScrollImg == null) {
        break missingId;
      }

      id = R.id.view_stub_ar_guide_tip;
      // bind must run before the stub is inflated. Afterwards the stub is no longer in the tree,
      // so this lookup returns null and bind throws.
      ViewStub viewStubArGuideTip = rootView.findViewById(id);
      if (viewStubArGuideTip == null) {
        break missingId;
      }

      return new ActivityTourGuideMapBinding((FrameLayout) rootView, arGuideMapView, arLeftScrollImg,
          arRightScrollImg, viewStubArGuideTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
