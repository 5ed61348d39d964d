package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvarex.sxly.ar.sxlyar.R;

import f3.c_2;

import h.i0_2;
import h.j0_2;

/**
 * Holds the views of R.layout.effect_custom_dialog_layout. Each one is looked up once in bind, so
 * callers read final fields instead of calling findViewById. All six children must exist in the
 * layout or binding fails.
 */
public final class EffectCustomDialogLayoutBinding implements c_2 {
  @i0_2
  private final ConstraintLayout rootView;

  @i0_2
  public final TextView effectDialogCancer;

  @i0_2
  public final TextView effectDialogMsg;

  @i0_2
  public final TextView effectDialogOk;

  @i0_2
  public final View effectDialogSplit;

  @i0_2
  public final View effectDialogSplite;

  @i0_2
  public final TextView effectDialogTitle;

  private EffectCustomDialogLayoutBinding(@i0_2 ConstraintLayout rootView,
      @i0_2 TextView effectDialogCancer, @i0_2 TextView effectDialogMsg,
      @i0_2 TextView effectDialogOk, @i0_2 View effectDialogSplit,
      @i0_2 View effectDialogSplite, @i0_2 TextView effectDialogTitle) {
    this.rootView = rootView;
    this.effectDialogCancer = effectDialogCancer;
    this.effectDialogMsg = effectDialogMsg;
    this.effectDialogOk = effectDialogOk;
    this.effectDialogSplit = effectDialogSplit;
    this.effectDialogSplite = effectDialogSplite;
    this.effectDialogTitle = effectDialogTitle;
  }

  @Override
  @i0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no LayoutParams for the root, so its layout_ attributes
   * only take effect once a container adds it.
   */
  @i0_2
  public static EffectCustomDialogLayoutBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it.
   */
  @i0_2
  public static EffectCustomDialogLayoutBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters, and the inflated view itself
    // comes back. Attaching separately keeps root as the layout's own root, which bind casts.
    View root = inflater.inflate(R.layout.effect_custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. The cast runs only after every child is
   * found, so a wrong root type fails with ClassCastException rather than a missing-id message.
   */
  @i0_2
  public static EffectCustomDialogLayoutBinding bind(@i0_2 View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.effect_dialog_cancer;
      TextView effectDialogCancer = rootView.findViewById(id);
      if (effectDialogCancer == null) {
        break missingId;
      }

      id = R.id.effect_dialog_msg;
      TextView effectDialogMsg = rootView.findViewById(id);
      if (effectDialogMsg == null) {
        break missingId;
      }

      id = R.id.effect_dialog_ok;
      TextView effectDialogOk = rootView.findViewById(id);
      if (effectDialogOk == null) {
        break missingId;
      }

      id = R.id.effect_dialog_split;
      View effectDialogSplit = rootView.findViewById(id);
      if (effectDialogSplit == null) {
        break missingId;
      }

      id = R.id.effect_dialog_splite;
      View effectDialogSplite = rootView.findViewById(id);
      if (effectDialogSplite == null) {
        break missingId;
      }

      id = R.id.effect_dialog_title;
      TextView effectDialogTitle = rootView.findViewById(id);
      if (effectDialogTitle == null) {
        break missingId;
      }

      return new EffectCustomDialogLayoutBinding((ConstraintLayout) rootView, effectDialogCancer,
          effectDialogMsg, effectDialogOk, effectDialogSplit, effectDialogSplite,
          effectDialogTitle);
    }
    // id still holds the lookup that failed, so the message names that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
