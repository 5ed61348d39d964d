/*
 * Inflates recycler_thunbnail_item and binds its single ImageView, id_image, together with the
 * LinearLayout root. bind throws an exception naming id_image if that view is absent, and the root
 * must be a LinearLayout.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvarex.sxly.ar.sxlyar.R;

public final class RecyclerThunbnailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImage;

  private RecyclerThunbnailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImage) {
    this.rootView = rootView;
    this.idImage = idImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerThunbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerThunbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; attaching follows as a separate addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_thunbnail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerThunbnailItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With one lookup, the only id that can reach the error path is R.id.id_image.
    missingId: {
      id = R.id.id_image;
      ImageView idImage = rootView.findViewById(id);
      if (idImage == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a LinearLayout.
      return new RecyclerThunbnailItemBinding((LinearLayout) rootView, idImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
