/*
 * Binds a placeholder layout whose root is a LinearLayout holding one required child view, exposed
 * through getRoot and effectPlaceView after bind has found it.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alvarex.sxly.ar.sxlyar.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EffectThunbPlaceHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View effectPlaceView;

  private EffectThunbPlaceHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View effectPlaceView) {
    this.rootView = rootView;
    this.effectPlaceView = effectPlaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectThunbPlaceHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectThunbPlaceHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params; the view is added to it afterwards if
    // attachToParent is true, which then requires that parent is not null.
    View root = inflater.inflate(R.layout.effect_thunb_place_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectThunbPlaceHolderLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.effect_place_view;
      View effectPlaceView = rootView.findViewById(id);
      if (effectPlaceView == null) {
        break missingId;
      }

      // Unlike the child, the root is not checked before the LinearLayout cast, so any other root
      // type throws ClassCastException.
      return new EffectThunbPlaceHolderLayoutBinding((LinearLayout) rootView, effectPlaceView);
    }
    // With a single lookup, id can only be effect_place_view when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
