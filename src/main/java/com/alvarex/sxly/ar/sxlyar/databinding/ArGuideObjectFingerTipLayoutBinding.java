/*
 * Wraps the ar_guide_object_finger_tip_layout tree, a RelativeLayout root with one required
 * TextView, in a binding object. bind casts the root, then looks up the confirm text, and throws
 * with its id name if it is absent; both inflate overloads go through bind.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvarex.sxly.ar.sxlyar.R;

public final class ArGuideObjectFingerTipLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as arGuideObjectFingerLayout, since bind passes the cast root twice.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout arGuideObjectFingerLayout;

  /**
   * 手指确认按钮
   */
  @NonNull
  public final TextView arGuideObjectFingerTipConfirm;

  private ArGuideObjectFingerTipLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout arGuideObjectFingerLayout,
      @NonNull TextView arGuideObjectFingerTipConfirm) {
    this.rootView = rootView;
    this.arGuideObjectFingerLayout = arGuideObjectFingerLayout;
    this.arGuideObjectFingerTipConfirm = arGuideObjectFingerTipConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArGuideObjectFingerTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArGuideObjectFingerTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only supplies layout params, and inflate returns the RelativeLayout
    // root that bind casts.
    View root = inflater.inflate(R.layout.ar_guide_object_finger_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArGuideObjectFingerTipLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before the single lookup, so a root of the wrong type fails with
    // ClassCastException even when the confirm text exists.
    RelativeLayout arGuideObjectFingerLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.ar_guide_object_finger_tip_confirm;
      TextView arGuideObjectFingerTipConfirm = rootView.findViewById(id);
      if (arGuideObjectFingerTipConfirm == null) {
        break missingId;
      }

      return new ArGuideObjectFingerTipLayoutBinding(arGuideObjectFingerLayout,
          arGuideObjectFingerLayout, arGuideObjectFingerTipConfirm);
    }
    // With only one lookup, this path can name only ar_guide_object_finger_tip_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
