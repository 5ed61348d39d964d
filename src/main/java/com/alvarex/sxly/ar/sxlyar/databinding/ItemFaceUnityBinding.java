/*
 * Binds a face item layout: a ConstraintLayout root with two image views and a text view, found by
 * id in bind after one of the inflate overloads creates the view. The root also fills the clRoot
 * field, so getRoot and clRoot return the same object.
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

public final class ItemFaceUnityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView itemFaceHolder;

  @NonNull
  public final ImageView itemFaceIv;

  @NonNull
  public final TextView itemFaceTv;

  private ItemFaceUnityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView itemFaceHolder,
      @NonNull ImageView itemFaceIv, @NonNull TextView itemFaceTv) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.itemFaceHolder = itemFaceHolder;
    this.itemFaceIv = itemFaceIv;
    this.itemFaceTv = itemFaceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceUnityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceUnityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the item itself; with attachToParent true a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_face_unity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceUnityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the missing-view checks can run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.item_face_holder;
      ImageView itemFaceHolder = rootView.findViewById(id);
      if (itemFaceHolder == null) {
        break missingId;
      }

      id = R.id.item_face_iv;
      ImageView itemFaceIv = rootView.findViewById(id);
      if (itemFaceIv == null) {
        break missingId;
      }

      id = R.id.item_face_tv;
      TextView itemFaceTv = rootView.findViewById(id);
      if (itemFaceTv == null) {
        break missingId;
      }

      return new ItemFaceUnityBinding(clRoot, clRoot, itemFaceHolder,
          itemFaceIv, itemFaceTv);
    }
    // id names the first failed lookup; e.g. if only item_face_tv is absent, both image lookups
    // passed and the message names item_face_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
