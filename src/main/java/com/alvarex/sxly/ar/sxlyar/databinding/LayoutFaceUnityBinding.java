/*
 * Binds a ConstraintLayout panel with sixteen child views: two images, two text views, four radio
 * buttons and a radio group, a RecyclerView, a SeekBar, a SlideButton, a plain view and three
 * constraint Groups. Both inflate overloads create the view and pass it to bind, which checks each
 * id in field order and calls the private constructor only when all sixteen are present. Callers
 * then read the views straight from the public fields; the binding holds no state beyond these
 * references and the root.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.alvarex.sxly.ar.sxlyar.R;
import com.alvarex.sxly.ar.sxlyar.activity.home.SlideButton;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutFaceUnityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView faceUnityBack;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility is applied to every widget it
   * references, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group faceUnityGroupSb;

  @NonNull
  public final TextView faceUnityPercent;

  /**
   * The four buttons are bound one by one in addition to faceUnityRg, so each can be read or
   * changed directly.
   */
  @NonNull
  public final RadioButton faceUnityRb1;

  @NonNull
  public final RadioButton faceUnityRb2;

  @NonNull
  public final RadioButton faceUnityRb3;

  @NonNull
  public final RadioButton faceUnityRb4;

  /**
   * Also a Group, like faceUnityGroupSb and faceUnitySlide, so it carries visibility for its
   * referenced views rather than content of its own.
   */
  @NonNull
  public final Group faceUnityReset;

  @NonNull
  public final RadioGroup faceUnityRg;

  /**
   * A RecyclerView shows nothing until the caller sets an adapter and a layout manager; neither is
   * set in this class.
   */
  @NonNull
  public final RecyclerView faceUnityRv;

  /**
   * Plain SeekBar; its range and change listener are left to the caller.
   */
  @NonNull
  public final SeekBar faceUnitySb;

  @NonNull
  public final Group faceUnitySlide;

  /**
   * Every typed lookup casts on assignment, so the view with this id must be a SlideButton or a
   * subclass, otherwise bind fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final SlideButton faceUnitySlideButton;

  @NonNull
  public final TextView faceUnitySlideReset;

  /**
   * Typed as plain View, so only the base View methods are available through this field.
   */
  @NonNull
  public final View faceUnitySlideView;

  @NonNull
  public final ImageView faceUnityStart;

  private LayoutFaceUnityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView faceUnityBack, @NonNull Group faceUnityGroupSb,
      @NonNull TextView faceUnityPercent, @NonNull RadioButton faceUnityRb1,
      @NonNull RadioButton faceUnityRb2, @NonNull RadioButton faceUnityRb3,
      @NonNull RadioButton faceUnityRb4, @NonNull Group faceUnityReset,
      @NonNull RadioGroup faceUnityRg, @NonNull RecyclerView faceUnityRv,
      @NonNull SeekBar faceUnitySb, @NonNull Group faceUnitySlide,
      @NonNull SlideButton faceUnitySlideButton, @NonNull TextView faceUnitySlideReset,
      @NonNull View faceUnitySlideView, @NonNull ImageView faceUnityStart) {
    this.rootView = rootView;
    this.faceUnityBack = faceUnityBack;
    this.faceUnityGroupSb = faceUnityGroupSb;
    this.faceUnityPercent = faceUnityPercent;
    this.faceUnityRb1 = faceUnityRb1;
    this.faceUnityRb2 = faceUnityRb2;
    this.faceUnityRb3 = faceUnityRb3;
    this.faceUnityRb4 = faceUnityRb4;
    this.faceUnityReset = faceUnityReset;
    this.faceUnityRg = faceUnityRg;
    this.faceUnityRv = faceUnityRv;
    this.faceUnitySb = faceUnitySb;
    this.faceUnitySlide = faceUnitySlide;
    this.faceUnitySlideButton = faceUnitySlideButton;
    this.faceUnitySlideReset = faceUnitySlideReset;
    this.faceUnitySlideView = faceUnitySlideView;
    this.faceUnityStart = faceUnityStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaceUnityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container supplies layout params for the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaceUnityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the panel itself; any attaching happens next, and only
    // works with a non-null parent.
    View root = inflater.inflate(R.layout.layout_face_unity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaceUnityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.face_unity_back;
      ImageView faceUnityBack = rootView.findViewById(id);
      if (faceUnityBack == null) {
        break missingId;
      }

      id = R.id.face_unity_group_sb;
      Group faceUnityGroupSb = rootView.findViewById(id);
      if (faceUnityGroupSb == null) {
        break missingId;
      }

      id = R.id.face_unity_percent;
      TextView faceUnityPercent = rootView.findViewById(id);
      if (faceUnityPercent == null) {
        break missingId;
      }

      id = R.id.face_unity_rb1;
      RadioButton faceUnityRb1 = rootView.findViewById(id);
      if (faceUnityRb1 == null) {
        break missingId;
      }

      id = R.id.face_unity_rb2;
      RadioButton faceUnityRb2 = rootView.findViewById(id);
      if (faceUnityRb2 == null) {
        break missingId;
      }

      id = R.id.face_unity_rb3;
      RadioButton faceUnityRb3 = rootView.findViewById(id);
      if (faceUnityRb3 == null) {
        break missingId;
      }

      id = R.id.face_unity_rb4;
      RadioButton faceUnityRb4 = rootView.findViewById(id);
      if (faceUnityRb4 == null) {
        break missingId;
      }

      id = R.id.face_unity_reset;
      Group faceUnityReset = rootView.findViewById(id);
      if (faceUnityReset == null) {
        break missingId;
      }

      id = R.id.face_unity_rg;
      RadioGroup faceUnityRg = rootView.findViewById(id);
      if (faceUnityRg == null) {
        break missingId;
      }

      id = R.id.face_unity_rv;
      RecyclerView faceUnityRv = rootView.findViewById(id);
      if (faceUnityRv == null) {
        break missingId;
      }

      id = R.id.face_unity_sb;
      SeekBar faceUnitySb = rootView.findViewById(id);
      if (faceUnitySb == null) {
        break missingId;
      }

      id = R.id.face_unity_slide;
      Group faceUnitySlide = rootView.findViewById(id);
      if (faceUnitySlide == null) {
        break missingId;
      }

      id = R.id.face_unity_slide_button;
      SlideButton faceUnitySlideButton = rootView.findViewById(id);
      if (faceUnitySlideButton == null) {
        break missingId;
      }

      id = R.id.face_unity_slide_reset;
      TextView faceUnitySlideReset = rootView.findViewById(id);
      if (faceUnitySlideReset == null) {
        break missingId;
      }

      id = R.id.face_unity_slide_view;
      View faceUnitySlideView = rootView.findViewById(id);
      if (faceUnitySlideView == null) {
        break missingId;
      }

      id = R.id.face_unity_start;
      ImageView faceUnityStart = rootView.findViewById(id);
      if (faceUnityStart == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new LayoutFaceUnityBinding((ConstraintLayout) rootView, faceUnityBack,
          faceUnityGroupSb, faceUnityPercent, faceUnityRb1, faceUnityRb2, faceUnityRb3,
          faceUnityRb4, faceUnityReset, faceUnityRg, faceUnityRv, faceUnitySb, faceUnitySlide,
          faceUnitySlideButton, faceUnitySlideReset, faceUnitySlideView, faceUnityStart);
    }
    // Reached by break with id set to the first failing lookup; e.g. if face_unity_rv and
    // face_unity_sb were both absent, the message names only face_unity_rv, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
