/*
 * Holds typed references to the views of the activity_v_log_detail layout so callers avoid
 * repeated findViewById calls and casts. Callers get an instance from inflate, which builds the
 * layout and hands its root to bind, or from bind directly on an already inflated root. bind looks
 * up all nineteen child views in a fixed order, stops at the first one that is absent and reports
 * its resource name, and otherwise passes them all to the private constructor. Every field is
 * final and set once, so a binding keeps pointing at the views it was built from even if the
 * hierarchy later changes.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alvarex.sxly.ar.sxlyar.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityVLogDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout detailBottomLayout;

  @NonNull
  public final TextView detailCancerCombine;

  @NonNull
  public final LinearLayout detailCombineFinishBottomLayout;

  @NonNull
  public final LinearLayout detailCombiningBottomLayout;

  @NonNull
  public final TextView detailDownVlog;

  @NonNull
  public final ImageView detailImageView;

  @NonNull
  public final ImageView detailIvBack;

  @NonNull
  public final TextView detailReCreateVlog;

  @NonNull
  public final TextView detailShareVlog;

  @NonNull
  public final TextView detailTip;

  @NonNull
  public final FrameLayout detailTvComining;

  @NonNull
  public final TextView detailTvCominingText;

  /**
   * Typed as plain View, so bind accepts any view class with this id and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View detailTvProcess;

  @NonNull
  public final TextView detailTvTitle;

  @NonNull
  public final ImageView detailVideoPause;

  /**
   * Nothing in this class attaches a player to this view; it only holds the reference.
   */
  @NonNull
  public final PlayerView detailVideoView;

  @NonNull
  public final RelativeLayout effectPlayerCover;

  @NonNull
  public final TextView effectVideoPlayTime;

  @NonNull
  public final SeekBar effectVideoSeek;

  /**
   * Private, so bind is the only way to create an instance, and only after every lookup has
   * succeeded.
   */
  private ActivityVLogDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout detailBottomLayout, @NonNull TextView detailCancerCombine,
      @NonNull LinearLayout detailCombineFinishBottomLayout,
      @NonNull LinearLayout detailCombiningBottomLayout, @NonNull TextView detailDownVlog,
      @NonNull ImageView detailImageView, @NonNull ImageView detailIvBack,
      @NonNull TextView detailReCreateVlog, @NonNull TextView detailShareVlog,
      @NonNull TextView detailTip, @NonNull FrameLayout detailTvComining,
      @NonNull TextView detailTvCominingText, @NonNull View detailTvProcess,
      @NonNull TextView detailTvTitle, @NonNull ImageView detailVideoPause,
      @NonNull PlayerView detailVideoView, @NonNull RelativeLayout effectPlayerCover,
      @NonNull TextView effectVideoPlayTime, @NonNull SeekBar effectVideoSeek) {
    this.rootView = rootView;
    this.detailBottomLayout = detailBottomLayout;
    this.detailCancerCombine = detailCancerCombine;
    this.detailCombineFinishBottomLayout = detailCombineFinishBottomLayout;
    this.detailCombiningBottomLayout = detailCombiningBottomLayout;
    this.detailDownVlog = detailDownVlog;
    this.detailImageView = detailImageView;
    this.detailIvBack = detailIvBack;
    this.detailReCreateVlog = detailReCreateVlog;
    this.detailShareVlog = detailShareVlog;
    this.detailTip = detailTip;
    this.detailTvComining = detailTvComining;
    this.detailTvCominingText = detailTvCominingText;
    this.detailTvProcess = detailTvProcess;
    this.detailTvTitle = detailTvTitle;
    this.detailVideoPause = detailVideoPause;
    this.detailVideoView = detailVideoView;
    this.effectPlayerCover = effectPlayerCover;
    this.effectVideoPlayTime = effectVideoPlayTime;
    this.effectVideoSeek = effectVideoSeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and the
    // returned view is the layout's own root rather than the parent, which bind needs to cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_v_log_detail, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, so a non-null
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVLogDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id set to the missing view's id.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path, so
    // one exception site serves all nineteen lookups.
    missingId: {
      id = R.id.detail_bottom_layout;
      // If a view has this id but a different class, the assignment throws ClassCastException
      // rather than the missing-view exception.
      FrameLayout detailBottomLayout = rootView.findViewById(id);
      // findViewById also checks the root itself; if the id occurs more than once, whichever match
      // it returns first is used.
      if (detailBottomLayout == null) {
        break missingId;
      }

      id = R.id.detail_cancer_combine;
      TextView detailCancerCombine = rootView.findViewById(id);
      if (detailCancerCombine == null) {
        break missingId;
      }

      id = R.id.detail_combine_finish_bottom_layout;
      LinearLayout detailCombineFinishBottomLayout = rootView.findViewById(id);
      if (detailCombineFinishBottomLayout == null) {
        break missingId;
      }

      id = R.id.detail_combining_bottom_layout;
      LinearLayout detailCombiningBottomLayout = rootView.findViewById(id);
      if (detailCombiningBottomLayout == null) {
        break missingId;
      }

      id = R.id.detail_down_vlog;
      TextView detailDownVlog = rootView.findViewById(id);
      if (detailDownVlog == null) {
        break missingId;
      }

      id = R.id.detail_image_view;
      ImageView detailImageView = rootView.findViewById(id);
      if (detailImageView == null) {
        break missingId;
      }

      id = R.id.detail_iv_back;
      ImageView detailIvBack = rootView.findViewById(id);
      if (detailIvBack == null) {
        break missingId;
      }

      id = R.id.detail_re_create_vlog;
      TextView detailReCreateVlog = rootView.findViewById(id);
      if (detailReCreateVlog == null) {
        break missingId;
      }

      id = R.id.detail_share_vlog;
      TextView detailShareVlog = rootView.findViewById(id);
      if (detailShareVlog == null) {
        break missingId;
      }

      id = R.id.detail_tip;
      TextView detailTip = rootView.findViewById(id);
      if (detailTip == null) {
        break missingId;
      }

      id = R.id.detail_tv_comining;
      FrameLayout detailTvComining = rootView.findViewById(id);
      if (detailTvComining == null) {
        break missingId;
      }

      id = R.id.detail_tv_comining_text;
      TextView detailTvCominingText = rootView.findViewById(id);
      if (detailTvCominingText == null) {
        break missingId;
      }

      id = R.id.detail_tv_process;
      View detailTvProcess = rootView.findViewById(id);
      if (detailTvProcess == null) {
        break missingId;
      }

      id = R.id.detail_tv_title;
      TextView detailTvTitle = rootView.findViewById(id);
      if (detailTvTitle == null) {
        break missingId;
      }

      id = R.id.detail_video_pause;
      ImageView detailVideoPause = rootView.findViewById(id);
      if (detailVideoPause == null) {
        break missingId;
      }

      id = R.id.detail_video_view;
      PlayerView detailVideoView = rootView.findViewById(id);
      if (detailVideoView == null) {
        break missingId;
      }

      id = R.id.effect_player_cover;
      RelativeLayout effectPlayerCover = rootView.findViewById(id);
      if (effectPlayerCover == null) {
        break missingId;
      }

      id = R.id.effect_video_play_time;
      TextView effectVideoPlayTime = rootView.findViewById(id);
      if (effectVideoPlayTime == null) {
        break missingId;
      }

      id = R.id.effect_video_seek;
      SeekBar effectVideoSeek = rootView.findViewById(id);
      if (effectVideoSeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when every child lookup succeeded.
      return new ActivityVLogDetailBinding((ConstraintLayout) rootView, detailBottomLayout,
          detailCancerCombine, detailCombineFinishBottomLayout, detailCombiningBottomLayout,
          detailDownVlog, detailImageView, detailIvBack, detailReCreateVlog, detailShareVlog,
          detailTip, detailTvComining, detailTvCominingText, detailTvProcess, detailTvTitle,
          detailVideoPause, detailVideoView, effectPlayerCover, effectVideoPlayTime,
          effectVideoSeek);
    }
    // Turns the numeric id of the first missing view into its full resource name, of the form
    // package:id/entry; for example, if detail_tip is absent while the nine views before it are
    // present, the message names detail_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
