/*
 * Wraps the inflated dialog layout, a ConstraintLayout root with four text views and two plain
 * views, and exposes each child as a final field so no further lookups are needed. Both inflate
 * overloads create the view and pass it to bind. bind resolves every child by id and calls the
 * private constructor only after all six lookups succeed, so an instance either holds every view
 * or is never created. After creation the object only hands out these references.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvarex.sxly.ar.sxlyar.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EffectCustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView effectDialogCancer;

  @NonNull
  public final TextView effectDialogMsg;

  @NonNull
  public final TextView effectDialogOk;

  @NonNull
  public final View effectDialogSplit;

  @NonNull
  public final View effectDialogSplite;

  @NonNull
  public final TextView effectDialogTitle;

  /**
   * Private so that only bind can build an instance, and only after every lookup has returned
   * non-null; the fields therefore never hold null even though findViewById can return null.
   */
  private EffectCustomDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView effectDialogCancer, @NonNull TextView effectDialogMsg,
      @NonNull TextView effectDialogOk, @NonNull View effectDialogSplit,
      @NonNull View effectDialogSplite, @NonNull TextView effectDialogTitle) {
    this.rootView = rootView;
    this.effectDialogCancer = effectDialogCancer;
    this.effectDialogMsg = effectDialogMsg;
    this.effectDialogOk = effectDialogOk;
    this.effectDialogSplit = effectDialogSplit;
    this.effectDialogSplite = effectDialogSplite;
    this.effectDialogTitle = effectDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectCustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectCustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root rather
    // than the parent, while a non-null parent still supplies matching layout params; attaching is
    // then done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.effect_custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectCustomDialogLayoutBinding bind(@NonNull View rootView) {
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

      // The root is cast to ConstraintLayout only here, so a root of any other type fails with
      // ClassCastException even after all six lookups succeed.
      return new EffectCustomDialogLayoutBinding((ConstraintLayout) rootView, effectDialogCancer,
          effectDialogMsg, effectDialogOk, effectDialogSplit, effectDialogSplite,
          effectDialogTitle);
    }
    // Reached only through a break, with id still set to the lookup that failed; e.g. if only the
    // msg view is absent, the cancer lookup passed, the second check broke out, and the message
    // names effect_dialog_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
