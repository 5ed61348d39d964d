/*
 * Binds the ar_guide_map_view layout, whose root is a HorizontalScrollView, to typed fields for a
 * map image, a FrameLayout container and three cloud images. inflate builds the tree and hands its
 * root to bind, which checks five child ids in order and throws on the first one absent. The root
 * itself serves as both getRoot and arMapScroll.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvarex.sxly.ar.sxlyar.R;

public final class ArGuideMapViewBinding implements ViewBinding {
  /**
   * Holds the same object as arMapScroll; bind passes the cast root for both arguments.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * 左下角云
   */
  @NonNull
  public final ImageView arLeftBottomCloudImg;

  /**
   * 左上角云
   */
  @NonNull
  public final ImageView arLeftTopCloudImg;

  @NonNull
  public final FrameLayout arMapContainer;

  /**
   * 地图
   */
  @NonNull
  public final ImageView arMapImage;

  /**
   * 地图滚动
   */
  @NonNull
  public final HorizontalScrollView arMapScroll;

  /**
   * 右下角云
   */
  @NonNull
  public final ImageView arRightBottomCloudImg;

  private ArGuideMapViewBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageView arLeftBottomCloudImg, @NonNull ImageView arLeftTopCloudImg,
      @NonNull FrameLayout arMapContainer, @NonNull ImageView arMapImage,
      @NonNull HorizontalScrollView arMapScroll, @NonNull ImageView arRightBottomCloudImg) {
    this.rootView = rootView;
    this.arLeftBottomCloudImg = arLeftBottomCloudImg;
    this.arLeftTopCloudImg = arLeftTopCloudImg;
    this.arMapContainer = arMapContainer;
    this.arMapImage = arMapImage;
    this.arMapScroll = arMapScroll;
    this.arRightBottomCloudImg = arRightBottomCloudImg;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArGuideMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArGuideMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as a source of layout params, so the returned view is
    // the scroll view root that bind casts.
    View root = inflater.inflate(R.layout.ar_guide_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArGuideMapViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ar_left_bottom_cloud_img;
      ImageView arLeftBottomCloudImg = rootView.findViewById(id);
      if (arLeftBottomCloudImg == null) {
        break missingId;
      }

      id = R.id.ar_left_top_cloud_img;
      ImageView arLeftTopCloudImg = rootView.findViewById(id);
      if (arLeftTopCloudImg == null) {
        break missingId;
      }

      id = R.id.ar_map_container;
      FrameLayout arMapContainer = rootView.findViewById(id);
      if (arMapContainer == null) {
        break missingId;
      }

      id = R.id.ar_map_image;
      ImageView arMapImage = rootView.findViewById(id);
      if (arMapImage == null) {
        break missingId;
      }

      // The root is cast here, between lookups, rather than found by id: a root of another type
      // passes the first four checks and then fails with ClassCastException before the last check
      // runs.
      HorizontalScrollView arMapScroll = (HorizontalScrollView) rootView;

      id = R.id.ar_right_bottom_cloud_img;
      ImageView arRightBottomCloudImg = rootView.findViewById(id);
      if (arRightBottomCloudImg == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; arMapScroll fills both the root slot and its
      // own field.
      return new ArGuideMapViewBinding(arMapScroll, arLeftBottomCloudImg,
          arLeftTopCloudImg, arMapContainer, arMapImage, arMapScroll, arRightBottomCloudImg);
    }
    // Resolves the id left by the failing check into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
