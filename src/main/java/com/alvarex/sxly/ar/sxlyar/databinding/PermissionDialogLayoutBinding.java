/*
 * Binds permission_dialog_layout. Its two inflate overloads inflate the layout detached and pass
 * it to bind, which finds the back image and the effect_setting_permission text by id and wraps
 * them with the RelativeLayout root. A missing id aborts with an exception naming it, and the root
 * must be a RelativeLayout or the cast in bind fails.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvarex.sxly.ar.sxlyar.R;

public final class PermissionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView effectSettingPermission;

  private PermissionDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView effectSettingPermission) {
    this.rootView = rootView;
    this.back = back;
    this.effectSettingPermission = effectSettingPermission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The view is added to it after inflating with
   * attachToRoot false, so the binding's root is the layout, not the parent.
   */
  @NonNull
  public static PermissionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run back, then effect_setting_permission; id keeps the one last tried, so the first
    // missing id is the one reported.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.effect_setting_permission;
      TextView effectSettingPermission = rootView.findViewById(id);
      if (effectSettingPermission == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound root is not a RelativeLayout, even though both
      // lookups have succeeded.
      return new PermissionDialogLayoutBinding((RelativeLayout) rootView, back,
          effectSettingPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
