/*
 * Holds typed references to the views of the activity_v_log_preview layout, including a nested
 * binding for the included app bar. inflate builds the layout and passes its root to bind. bind
 * resolves each child in order and wraps the app bar view with ArAppBarLayoutBinding.bind. It then
 * either builds the binding or throws, naming the first absent id.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alvarex.sxly.ar.sxlyar.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityVLogPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View; its own getRoot is the view found under
   * ar_preview_app_bar_layout.
   */
  @NonNull
  public final ArAppBarLayoutBinding arPreviewAppBarLayout;

  @NonNull
  public final FrameLayout previewCutView;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final TextView previewTip;

  @NonNull
  public final TextView previewTvBack;

  @NonNull
  public final TextView previewTvCreate;

  @NonNull
  public final RelativeLayout previewVideoClickLayout;

  @NonNull
  public final ImageView previewVideoPause;

  @NonNull
  public final PlayerView previewVideoView;

  /**
   * Private; only bind calls it, after every lookup and the nested bind have succeeded.
   */
  private ActivityVLogPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArAppBarLayoutBinding arPreviewAppBarLayout, @NonNull FrameLayout previewCutView,
      @NonNull ImageView previewImageView, @NonNull TextView previewTip,
      @NonNull TextView previewTvBack, @NonNull TextView previewTvCreate,
      @NonNull RelativeLayout previewVideoClickLayout, @NonNull ImageView previewVideoPause,
      @NonNull PlayerView previewVideoView) {
    this.rootView = rootView;
    this.arPreviewAppBarLayout = arPreviewAppBarLayout;
    this.previewCutView = previewCutView;
    this.previewImageView = previewImageView;
    this.previewTip = previewTip;
    this.previewTvBack = previewTvBack;
    this.previewTvCreate = previewTvCreate;
    this.previewVideoClickLayout = previewVideoClickLayout;
    this.previewVideoPause = previewVideoPause;
    this.previewVideoView = previewVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVLogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVLogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_v_log_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVLogPreviewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id set to the missing view's id.
    int id;
    missingId: {
      id = R.id.ar_preview_app_bar_layout;
      // Found as a plain View because the nested binding does its own typing:
      // ArAppBarLayoutBinding.bind casts it to ConstraintLayout.
      View arPreviewAppBarLayout = rootView.findViewById(id);
      if (arPreviewAppBarLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a missing back image or title inside the app bar
      // throws from the nested bind with that inner id, even if a later view here is also missing.
      ArAppBarLayoutBinding binding_arPreviewAppBarLayout = ArAppBarLayoutBinding.bind(arPreviewAppBarLayout);

      id = R.id.preview_cut_view;
      FrameLayout previewCutView = rootView.findViewById(id);
      if (previewCutView == null) {
        break missingId;
      }

      id = R.id.preview_image_view;
      ImageView previewImageView = rootView.findViewById(id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.preview_tip;
      TextView previewTip = rootView.findViewById(id);
      if (previewTip == null) {
        break missingId;
      }

      id = R.id.preview_tv_back;
      TextView previewTvBack = rootView.findViewById(id);
      if (previewTvBack == null) {
        break missingId;
      }

      id = R.id.preview_tv_create;
      TextView previewTvCreate = rootView.findViewById(id);
      if (previewTvCreate == null) {
        break missingId;
      }

      id = R.id.preview_video_click_layout;
      RelativeLayout previewVideoClickLayout = rootView.findViewById(id);
      if (previewVideoClickLayout == null) {
        break missingId;
      }

      id = R.id.preview_video_pause;
      ImageView previewVideoPause = rootView.findViewById(id);
      if (previewVideoPause == null) {
        break missingId;
      }

      id = R.id.preview_video_view;
      PlayerView previewVideoView = rootView.findViewById(id);
      if (previewVideoView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityVLogPreviewBinding((ConstraintLayout) rootView,
          binding_arPreviewAppBarLayout, previewCutView, previewImageView, previewTip,
          previewTvBack, previewTvCreate, previewVideoClickLayout, previewVideoPause,
          previewVideoView);
    }
    // Reports only the first absent id in lookup order; for example, if both preview_tip and
    // preview_video_view are missing, the message names preview_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
