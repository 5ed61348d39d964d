/*
 * Gives typed access to the twelve named views of the ar_tour_guide_view_layout resource under a
 * RelativeLayout root, including custom ArGuideScanView and CountDownLayout views and a ViewStub.
 * Both inflate overloads inflate that layout and pass its root to bind. bind looks up each child
 * in a fixed order and stops at the first absent one, throwing a NullPointerException that names
 * it. The constructor is private, so a binding exists only after every lookup has succeeded, and
 * each field then refers to a view inside the tree returned by getRoot.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvarex.sxly.ar.sxlyar.R;
import com.alvarex.sxly.ar.sxlyar.view.ArGuideScanView;
import com.alvarex.sxly.ar.sxlyar.view.CountDownLayout;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ArTourGuideViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arChoosePhoto;

  @NonNull
  public final TextView arChooseVideo;

  @NonNull
  public final ImageView arGuideRecord;

  @NonNull
  public final LinearLayout arGuideScanLayout;

  @NonNull
  public final ArGuideScanView arGuideScanView;

  @NonNull
  public final LinearLayout arRecordTypeLayout;

  @NonNull
  public final TextView arScanTipText;

  /**
   * Holds the stub itself. Inflating a ViewStub replaces it in the tree, so this field then points
   * to a detached stub, and bind on the same root would no longer find it by this ID unless the
   * inflated view carries that ID.
   */
  @NonNull
  public final ViewStub arTourGuideFingerTipStub;

  @NonNull
  public final LinearLayout arTourGuideRecordLayout;

  @NonNull
  public final TextView arVlogUnreadCount;

  @NonNull
  public final CountDownLayout countVideoLayout;

  @NonNull
  public final LinearLayout llVlog;

  private ArTourGuideViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView arChoosePhoto, @NonNull TextView arChooseVideo,
      @NonNull ImageView arGuideRecord, @NonNull LinearLayout arGuideScanLayout,
      @NonNull ArGuideScanView arGuideScanView, @NonNull LinearLayout arRecordTypeLayout,
      @NonNull TextView arScanTipText, @NonNull ViewStub arTourGuideFingerTipStub,
      @NonNull LinearLayout arTourGuideRecordLayout, @NonNull TextView arVlogUnreadCount,
      @NonNull CountDownLayout countVideoLayout, @NonNull LinearLayout llVlog) {
    this.rootView = rootView;
    this.arChoosePhoto = arChoosePhoto;
    this.arChooseVideo = arChooseVideo;
    this.arGuideRecord = arGuideRecord;
    this.arGuideScanLayout = arGuideScanLayout;
    this.arGuideScanView = arGuideScanView;
    this.arRecordTypeLayout = arRecordTypeLayout;
    this.arScanTipText = arScanTipText;
    this.arTourGuideFingerTipStub = arTourGuideFingerTipStub;
    this.arTourGuideRecordLayout = arTourGuideRecordLayout;
    this.arVlogUnreadCount = arVlogUnreadCount;
    this.countVideoLayout = countVideoLayout;
    this.llVlog = llVlog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArTourGuideViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArTourGuideViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root only, and attaching waits for addView, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.ar_tour_guide_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArTourGuideViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported below.
    int id;
    // Each step stores its ID in id before the lookup, so at a break id names the failing view.
    // For example, if ar_scan_tip_text is missing, the six earlier lookups have passed and the
    // message names that ID.
    missingId: {
      id = R.id.ar_choose_photo;
      TextView arChoosePhoto = rootView.findViewById(id);
      if (arChoosePhoto == null) {
        break missingId;
      }

      id = R.id.ar_choose_video;
      TextView arChooseVideo = rootView.findViewById(id);
      if (arChooseVideo == null) {
        break missingId;
      }

      id = R.id.ar_guide_record;
      ImageView arGuideRecord = rootView.findViewById(id);
      if (arGuideRecord == null) {
        break missingId;
      }

      id = R.id.ar_guide_scan_layout;
      LinearLayout arGuideScanLayout = rootView.findViewById(id);
      if (arGuideScanLayout == null) {
        break missingId;
      }

      id = R.id.ar_guide_scan_view;
      // The cast to ArGuideScanView happens through findViewById's generic return, so a view of
      // another class with this ID throws ClassCastException instead of the missing-view error.
      ArGuideScanView arGuideScanView = rootView.findViewById(id);
      if (arGuideScanView == null) {
        break missingId;
      }

      id = R.id.ar_record_type_layout;
      LinearLayout arRecordTypeLayout = rootView.findViewById(id);
      if (arRecordTypeLayout == null) {
        break missingId;
      }

      id = R.id.ar_scan_tip_text;
      TextView arScanTipText = rootView.findViewById(id);
      if (arScanTipText == null) {
        break missingId;
      }

      id = R.id.ar_tour_guide_finger_tip_stub;
      ViewStub arTourGuideFingerTipStub = rootView.findViewById(id);
      if (arTourGuideFingerTipStub == null) {
        break missingId;
      }

      id = R.id.ar_tour_guide_record_layout;
      LinearLayout arTourGuideRecordLayout = rootView.findViewById(id);
      if (arTourGuideRecordLayout == null) {
        break missingId;
      }

      id = R.id.ar_vlog_unread_count;
      TextView arVlogUnreadCount = rootView.findViewById(id);
      if (arVlogUnreadCount == null) {
        break missingId;
      }

      id = R.id.count_video_layout;
      CountDownLayout countVideoLayout = rootView.findViewById(id);
      if (countVideoLayout == null) {
        break missingId;
      }

      id = R.id.ll_vlog;
      LinearLayout llVlog = rootView.findViewById(id);
      if (llVlog == null) {
        break missingId;
      }

      // The root cast to RelativeLayout comes last, after all twelve children are found, and a
      // root of another type throws ClassCastException here.
      return new ArTourGuideViewLayoutBinding((RelativeLayout) rootView, arChoosePhoto,
          arChooseVideo, arGuideRecord, arGuideScanLayout, arGuideScanView, arRecordTypeLayout,
          arScanTipText, arTourGuideFingerTipStub, arTourGuideRecordLayout, arVlogUnreadCount,
          countVideoLayout, llVlog);
    }
    // getResourceName gives the full package:type/entry name, and concat appends it to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
