/*
 * Resolves the activity_effect_base layout into typed fields: its FrameLayout root, a
 * GLSurfaceView and a TextView. Both inflate overloads build the view tree and hand it to bind.
 * bind checks the two children in a fixed order and only then constructs the binding, so a
 * returned binding never has a null field.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvarex.sxly.ar.sxlyar.R;

public final class ActivityEffectBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both constructor
   * parameters.
   */
  @NonNull
  public final FrameLayout clRoot;

  @NonNull
  public final GLSurfaceView fuBaseGlSurface;

  @NonNull
  public final TextView fuBaseIsTrackingText;

  private ActivityEffectBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clRoot,
      @NonNull GLSurfaceView fuBaseGlSurface, @NonNull TextView fuBaseIsTrackingText) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.fuBaseGlSurface = fuBaseGlSurface;
    this.fuBaseIsTrackingText = fuBaseIsTrackingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become layout params, while false keeps
    // inflation from attaching it. A caller asking to attach must supply a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_effect_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectBaseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    FrameLayout clRoot = (FrameLayout) rootView;

    // Each lookup assigns id first, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.fu_base_gl_surface;
      GLSurfaceView fuBaseGlSurface = rootView.findViewById(id);
      if (fuBaseGlSurface == null) {
        break missingId;
      }

      id = R.id.fu_base_is_tracking_text;
      TextView fuBaseIsTrackingText = rootView.findViewById(id);
      if (fuBaseIsTrackingText == null) {
        break missingId;
      }

      return new ActivityEffectBaseBinding(clRoot, clRoot, fuBaseGlSurface,
          fuBaseIsTrackingText);
    }
    // getResourceName gives the package-qualified name, so a missing tracking text yields a
    // message ending in id/fu_base_is_tracking_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
