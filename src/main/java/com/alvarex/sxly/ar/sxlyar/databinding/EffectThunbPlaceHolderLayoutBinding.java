package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alvarex.sxly.ar.sxlyar.R;

import f3.c_2;

import h.i0_2;
import h.j0_2;

/**
 * Holds the single placeholder view of R.layout.effect_thunb_place_holder_layout, whose root is a
 * LinearLayout.
 */
public final class EffectThunbPlaceHolderLayoutBinding implements c_2 {
  @i0_2
  private final LinearLayout rootView;

  @i0_2
  public final View effectPlaceView;

  private EffectThunbPlaceHolderLayoutBinding(@i0_2 LinearLayout rootView,
      @i0_2 View effectPlaceView) {
    this.rootView = rootView;
    this.effectPlaceView = effectPlaceView;
  }

  @Override
  @i0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @i0_2
  public static EffectThunbPlaceHolderLayoutBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView; parent is otherwise used only for
   * layout parameters.
   */
  @i0_2
  public static EffectThunbPlaceHolderLayoutBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.effect_thunb_place_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0_2
  public static EffectThunbPlaceHolderLayoutBinding bind(@i0_2 View rootView) {
    // Looks up the required view; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.effect_place_view;
      View effectPlaceView = rootView.findViewById(id);
      if (effectPlaceView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, which is this layout's root type; anything else throws
      // ClassCastException here.
      return new EffectThunbPlaceHolderLayoutBinding((LinearLayout) rootView, effectPlaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
