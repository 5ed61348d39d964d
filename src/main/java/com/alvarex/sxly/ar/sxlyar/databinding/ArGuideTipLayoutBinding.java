/*
 * Gives typed access to the views of the ar_guide_tip_layout resource. Both inflate overloads end
 * in bind, which looks up the confirm TextView under the root and throws a NullPointerException
 * naming the absent ID if it is not found. The root RelativeLayout also serves as the arGuideTip
 * field, so getRoot and arGuideTip return one object.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvarex.sxly.ar.sxlyar.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ArGuideTipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout arGuideTip;

  @NonNull
  public final TextView arGuideTipConfirm;

  private ArGuideTipLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout arGuideTip, @NonNull TextView arGuideTipConfirm) {
    this.rootView = rootView;
    this.arGuideTip = arGuideTip;
    this.arGuideTipConfirm = arGuideTipConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArGuideTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArGuideTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, while attaching is done
    // by addView below; that means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ar_guide_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArGuideTipLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported below.
    int id;
    missingId: {
      // The root itself is this view, and a root of another type fails here with
      // ClassCastException.
      RelativeLayout arGuideTip = (RelativeLayout) rootView;

      id = R.id.ar_guide_tip_confirm;
      TextView arGuideTipConfirm = rootView.findViewById(id);
      if (arGuideTipConfirm == null) {
        break missingId;
      }

      return new ArGuideTipLayoutBinding(arGuideTip, arGuideTip, arGuideTipConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
