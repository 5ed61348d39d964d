/*
 * Provides typed access to the views of one effect_choose_recycler_item_layout item: two images
 * and a name text under a ConstraintLayout root. The inflate overloads inflate that layout and
 * hand the root to bind. bind finds clothes_image, clothes_image_choose and clothes_name in that
 * order and constructs the binding only when all three exist. Otherwise it throws, naming the
 * first absent one.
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

public final class EffectChooseRecyclerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clothesImage;

  @NonNull
  public final ImageView clothesImageChoose;

  @NonNull
  public final TextView clothesName;

  private EffectChooseRecyclerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clothesImage, @NonNull ImageView clothesImageChoose,
      @NonNull TextView clothesName) {
    this.rootView = rootView;
    this.clothesImage = clothesImage;
    this.clothesImageChoose = clothesImageChoose;
    this.clothesName = clothesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectChooseRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectChooseRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still gives the root layout params from parent. addView runs
    // only when attachToParent is true, and there a null parent throws.
    View root = inflater.inflate(R.layout.effect_choose_recycler_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectChooseRecyclerItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.clothes_image;
      ImageView clothesImage = rootView.findViewById(id);
      if (clothesImage == null) {
        break missingId;
      }

      id = R.id.clothes_image_choose;
      ImageView clothesImageChoose = rootView.findViewById(id);
      if (clothesImageChoose == null) {
        break missingId;
      }

      id = R.id.clothes_name;
      TextView clothesName = rootView.findViewById(id);
      if (clothesName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a ConstraintLayout, while the three
      // children may sit anywhere beneath it because findViewById searches all descendants.
      return new EffectChooseRecyclerItemLayoutBinding((ConstraintLayout) rootView, clothesImage,
          clothesImageChoose, clothesName);
    }
    // Here id is the one last assigned before the break, for example R.id.clothes_name when both
    // images were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
