/*
 * Gives typed access to six children of the activity_photo layout: three TextViews, a
 * LinearLayout, an ImageView and a RecyclerView, under a ConstraintLayout root. Both inflate
 * overloads create the tree and delegate to bind. bind finds each child by ID in alphabetical
 * order of the IDs and throws for the first absent one rather than returning a partial binding.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvarex.sxly.ar.sxlyar.R;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView effectChoosePhotoTip;

  @NonNull
  public final LinearLayout effectNoPhotoView;

  @NonNull
  public final TextView effectPhotoRefresh;

  @NonNull
  public final ImageView photoBack;

  @NonNull
  public final RecyclerView photoListView;

  @NonNull
  public final TextView title;

  /**
   * Argument order matches the lookup order in bind. Three parameters are TextViews, so swapping
   * them here or at the call would still compile and silently mix up effectChoosePhotoTip,
   * effectPhotoRefresh and title.
   */
  private ActivityPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView effectChoosePhotoTip, @NonNull LinearLayout effectNoPhotoView,
      @NonNull TextView effectPhotoRefresh, @NonNull ImageView photoBack,
      @NonNull RecyclerView photoListView, @NonNull TextView title) {
    this.rootView = rootView;
    this.effectChoosePhotoTip = effectChoosePhotoTip;
    this.effectNoPhotoView = effectNoPhotoView;
    this.effectPhotoRefresh = effectPhotoRefresh;
    this.photoBack = photoBack;
    this.photoListView = photoListView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params here; attaching is left to addView below, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.effect_choose_photo_tip;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type. A view of another class under this ID throws ClassCastException.
      TextView effectChoosePhotoTip = rootView.findViewById(id);
      if (effectChoosePhotoTip == null) {
        break missingId;
      }

      id = R.id.effect_no_photo_view;
      LinearLayout effectNoPhotoView = rootView.findViewById(id);
      if (effectNoPhotoView == null) {
        break missingId;
      }

      id = R.id.effect_photo_refresh;
      TextView effectPhotoRefresh = rootView.findViewById(id);
      if (effectPhotoRefresh == null) {
        break missingId;
      }

      id = R.id.photoBack;
      ImageView photoBack = rootView.findViewById(id);
      if (photoBack == null) {
        break missingId;
      }

      id = R.id.photoListView;
      RecyclerView photoListView = rootView.findViewById(id);
      if (photoListView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups succeed, so a root of another
      // class fails here.
      return new ActivityPhotoBinding((ConstraintLayout) rootView, effectChoosePhotoTip,
          effectNoPhotoView, effectPhotoRefresh, photoBack, photoListView, title);
    }
    // Reached only through break. For example, if photoListView is absent, the text is the prefix
    // followed by a name ending in id/photoListView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
