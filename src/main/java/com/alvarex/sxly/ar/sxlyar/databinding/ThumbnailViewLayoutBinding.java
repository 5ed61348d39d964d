/*
 * Binds thumbnail_view_layout: a ConstraintLayout root with a RelativeLayout, a plain View and a
 * RecyclerView, each found by id. inflate creates the layout detached, optionally adds it to a
 * parent, and hands it to bind. bind checks the three ids in order and throws on the first one
 * absent. Callers then work with the RecyclerView and the other two views through the public final
 * fields.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvarex.sxly.ar.sxlyar.R;

public final class ThumbnailViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cutPlayProcessLayout;

  /**
   * Typed as plain View, so whatever widget sits at this id is accepted, and callers must cast it
   * to use subclass methods.
   */
  @NonNull
  public final View cutPlayProcessView;

  @NonNull
  public final RecyclerView recyclerThumbnail;

  private ThumbnailViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cutPlayProcessLayout, @NonNull View cutPlayProcessView,
      @NonNull RecyclerView recyclerThumbnail) {
    this.rootView = rootView;
    this.cutPlayProcessLayout = cutPlayProcessLayout;
    this.cutPlayProcessView = cutPlayProcessView;
    this.recyclerThumbnail = recyclerThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbnailViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; a given parent only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.thumbnail_view_layout, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order is cut_play_process_layout, cut_play_process_view, recycler_thumbnail. With only the
    // recycler missing, id ends as R.id.recycler_thumbnail and that name is reported.
    missingId: {
      id = R.id.cut_play_process_layout;
      RelativeLayout cutPlayProcessLayout = rootView.findViewById(id);
      if (cutPlayProcessLayout == null) {
        break missingId;
      }

      id = R.id.cut_play_process_view;
      View cutPlayProcessView = rootView.findViewById(id);
      if (cutPlayProcessView == null) {
        break missingId;
      }

      id = R.id.recycler_thumbnail;
      RecyclerView recyclerThumbnail = rootView.findViewById(id);
      if (recyclerThumbnail == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a ConstraintLayout.
      return new ThumbnailViewLayoutBinding((ConstraintLayout) rootView, cutPlayProcessLayout,
          cutPlayProcessView, recyclerThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
