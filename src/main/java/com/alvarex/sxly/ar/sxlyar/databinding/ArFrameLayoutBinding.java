/*
 * Gives typed access to the views of the ar_frame_layout resource, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands its root to
 * bind; a caller can also pass an already inflated tree straight to bind. bind looks up every
 * required id in a fixed order and only then calls the private constructor, which just stores the
 * references. The root must be a FrameLayout and every listed id must exist in the tree, or bind
 * throws instead of returning a partial binding.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alvarex.sxly.ar.sxlyar.R;
import com.alvarex.sxly.ar.sxlyar.view.CountDownLayout;

public final class ArFrameLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as arFrameRoot, because bind passes the cast root for both constructor
   * arguments, so getRoot and arFrameRoot return one view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Ar根容器
   */
  @NonNull
  public final FrameLayout arFrameRoot;

  /**
   * Ar返回
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final ConstraintLayout clHolderFrame;

  @NonNull
  public final ConstraintLayout clMainFrame;

  @NonNull
  public final ConstraintLayout clTip3;

  /**
   * Typed as the app's own CountDownLayout, so the view under count_video_layout must be that
   * class or a subclass of it for the lookup's assignment to succeed.
   */
  @NonNull
  public final CountDownLayout countVideoLayout;

  @NonNull
  public final ImageView dressUp;

  @NonNull
  public final TextView dressUpText;

  /**
   * effect vlog未读角标
   */
  @NonNull
  public final TextView effectVlogUnreadCount;

  /**
   * ar根容器内的视频根容器
   */
  @NonNull
  public final FrameLayout flVideo;

  /**
   * ar相册
   */
  @NonNull
  public final ImageView gallery;

  /**
   * ar相册-文字说明
   */
  @NonNull
  public final TextView galleryText;

  /**
   * ar指南
   */
  @NonNull
  public final ImageView guide;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final ImageView ivVideo;

  /**
   * 换装布局
   */
  @NonNull
  public final LinearLayout llDressUp;

  /**
   * 相册布局
   */
  @NonNull
  public final LinearLayout llGallery;

  /**
   * 指南布局
   */
  @NonNull
  public final LinearLayout llGuide;

  /**
   * AR放置物品布局
   */
  @NonNull
  public final LinearLayout llPlaceObject;

  /**
   *  拍摄布局
   */
  @NonNull
  public final LinearLayout llTakePhoto;

  @NonNull
  public final LinearLayout llTip1;

  /**
   * 视频录制布局
   */
  @NonNull
  public final LinearLayout llVideoRecord;

  /**
   * 特效vlog布局
   */
  @NonNull
  public final LinearLayout llVlog;

  /**
   * 主按钮
   */
  @NonNull
  public final ImageView mainBtn;

  /**
   * 拍照
   */
  @NonNull
  public final TextView photo;

  /**
   * ar拍照
   */
  @NonNull
  public final ImageView takePhoto;

  /**
   * 拍照-文字说明
   */
  @NonNull
  public final TextView takePhotoText;

  @NonNull
  public final TextView tipConfirm;

  @NonNull
  public final TextView title;

  /**
   * 垂直方向引导线
   */
  @NonNull
  public final Guideline verticalGuideLine;

  /**
   * verticalGuideLine1 and verticalGuideLine2 are checked like every other view, so removing
   * either guideline from the layout makes bind throw, even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline verticalGuideLine1;

  @NonNull
  public final Guideline verticalGuideLine2;

  /**
   * 视频
   */
  @NonNull
  public final TextView video;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor itself checks nothing and only copies the references into the final fields.
   */
  private ArFrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout arFrameRoot,
      @NonNull ImageView back, @NonNull ImageView camera, @NonNull ConstraintLayout clHolderFrame,
      @NonNull ConstraintLayout clMainFrame, @NonNull ConstraintLayout clTip3,
      @NonNull CountDownLayout countVideoLayout, @NonNull ImageView dressUp,
      @NonNull TextView dressUpText, @NonNull TextView effectVlogUnreadCount,
      @NonNull FrameLayout flVideo, @NonNull ImageView gallery, @NonNull TextView galleryText,
      @NonNull ImageView guide, @NonNull TextView guideText, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llDressUp, @NonNull LinearLayout llGallery, @NonNull LinearLayout llGuide,
      @NonNull LinearLayout llPlaceObject, @NonNull LinearLayout llTakePhoto,
      @NonNull LinearLayout llTip1, @NonNull LinearLayout llVideoRecord, @NonNull LinearLayout llVlog,
      @NonNull ImageView mainBtn, @NonNull TextView photo, @NonNull ImageView takePhoto,
      @NonNull TextView takePhotoText, @NonNull TextView tipConfirm, @NonNull TextView title,
      @NonNull Guideline verticalGuideLine, @NonNull Guideline verticalGuideLine1,
      @NonNull Guideline verticalGuideLine2, @NonNull TextView video) {
    this.rootView = rootView;
    this.arFrameRoot = arFrameRoot;
    this.back = back;
    this.camera = camera;
    this.clHolderFrame = clHolderFrame;
    this.clMainFrame = clMainFrame;
    this.clTip3 = clTip3;
    this.countVideoLayout = countVideoLayout;
    this.dressUp = dressUp;
    this.dressUpText = dressUpText;
    this.effectVlogUnreadCount = effectVlogUnreadCount;
    this.flVideo = flVideo;
    this.gallery = gallery;
    this.galleryText = galleryText;
    this.guide = guide;
    this.guideText = guideText;
    this.ivVideo = ivVideo;
    this.llDressUp = llDressUp;
    this.llGallery = llGallery;
    this.llGuide = llGuide;
    this.llPlaceObject = llPlaceObject;
    this.llTakePhoto = llTakePhoto;
    this.llTip1 = llTip1;
    this.llVideoRecord = llVideoRecord;
    this.llVlog = llVlog;
    this.mainBtn = mainBtn;
    this.photo = photo;
    this.takePhoto = takePhoto;
    this.takePhotoText = takePhotoText;
    this.tipConfirm = tipConfirm;
    this.title = title;
    this.verticalGuideLine = verticalGuideLine;
    this.verticalGuideLine1 = verticalGuideLine1;
    this.verticalGuideLine2 = verticalGuideLine2;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view that bind received; after inflate it is the freshly inflated root, attached
    // to a parent only if the caller asked for that.
    return rootView;
  }

  @NonNull
  public static ArFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: the parent is used only to build layout params for the root, and
    // inflate then returns the layout's own root rather than the parent, which is the view bind
    // expects to cast.
    View root = inflater.inflate(R.layout.ar_frame_layout, parent, false);
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree has this layout's shape, including one inflated elsewhere, and
   * performs the same checks as inflate does.
   */
  @NonNull
  public static ArFrameLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before a missing child could be reported.
    FrameLayout arFrameRoot = (FrameLayout) rootView;

    // id always holds the resource id of the lookup in progress, so after a break the error path
    // after the block knows which view was absent.
    int id;
    // Any break skips the constructor call and lands on the error path; the block can't fall
    // through to its end because it closes with a return.
    missingId: {
      id = R.id.back;
      // A view with this id that is not an ImageView fails the assignment with ClassCastException
      // rather than breaking out; only an absent id takes the missingId path. The same holds for
      // every lookup below.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = rootView.findViewById(id);
      // Example: if the layout lacks camera, id still equals R.id.camera when this check breaks,
      // so the exception names camera's entry, not back or any later view.
      if (camera == null) {
        break missingId;
      }

      id = R.id.cl_holder_frame;
      ConstraintLayout clHolderFrame = rootView.findViewById(id);
      if (clHolderFrame == null) {
        break missingId;
      }

      id = R.id.cl_main_frame;
      ConstraintLayout clMainFrame = rootView.findViewById(id);
      if (clMainFrame == null) {
        break missingId;
      }

      id = R.id.cl_tip3;
      ConstraintLayout clTip3 = rootView.findViewById(id);
      if (clTip3 == null) {
        break missingId;
      }

      id = R.id.count_video_layout;
      CountDownLayout countVideoLayout = rootView.findViewById(id);
      if (countVideoLayout == null) {
        break missingId;
      }

      id = R.id.dress_up;
      ImageView dressUp = rootView.findViewById(id);
      if (dressUp == null) {
        break missingId;
      }

      id = R.id.dress_up_text;
      TextView dressUpText = rootView.findViewById(id);
      if (dressUpText == null) {
        break missingId;
      }

      id = R.id.effect_vlog_unread_count;
      TextView effectVlogUnreadCount = rootView.findViewById(id);
      if (effectVlogUnreadCount == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView gallery = rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.gallery_text;
      TextView galleryText = rootView.findViewById(id);
      if (galleryText == null) {
        break missingId;
      }

      id = R.id.guide;
      ImageView guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guide_text;
      TextView guideText = rootView.findViewById(id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_dress_up;
      LinearLayout llDressUp = rootView.findViewById(id);
      if (llDressUp == null) {
        break missingId;
      }

      id = R.id.ll_gallery;
      LinearLayout llGallery = rootView.findViewById(id);
      if (llGallery == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = rootView.findViewById(id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.ll_place_object;
      LinearLayout llPlaceObject = rootView.findViewById(id);
      if (llPlaceObject == null) {
        break missingId;
      }

      id = R.id.ll_take_photo;
      LinearLayout llTakePhoto = rootView.findViewById(id);
      if (llTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_tip1;
      LinearLayout llTip1 = rootView.findViewById(id);
      if (llTip1 == null) {
        break missingId;
      }

      id = R.id.ll_video_record;
      LinearLayout llVideoRecord = rootView.findViewById(id);
      if (llVideoRecord == null) {
        break missingId;
      }

      id = R.id.ll_vlog;
      LinearLayout llVlog = rootView.findViewById(id);
      if (llVlog == null) {
        break missingId;
      }

      id = R.id.main_btn;
      ImageView mainBtn = rootView.findViewById(id);
      if (mainBtn == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.take_photo;
      ImageView takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.take_photo_text;
      TextView takePhotoText = rootView.findViewById(id);
      if (takePhotoText == null) {
        break missingId;
      }

      id = R.id.tip_confirm;
      TextView tipConfirm = rootView.findViewById(id);
      if (tipConfirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vertical_guide_line;
      Guideline verticalGuideLine = rootView.findViewById(id);
      if (verticalGuideLine == null) {
        break missingId;
      }

      id = R.id.vertical_guide_line1;
      Guideline verticalGuideLine1 = rootView.findViewById(id);
      if (verticalGuideLine1 == null) {
        break missingId;
      }

      id = R.id.vertical_guide_line2;
      Guideline verticalGuideLine2 = rootView.findViewById(id);
      if (verticalGuideLine2 == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // Reached only after all 33 lookups returned non-null. Arguments are positional and many
      // share a type, so their order must match the constructor's parameter list exactly: swapping
      // two TextViews would still compile but wire the wrong views to the fields.
      return new ArFrameLayoutBinding(arFrameRoot, arFrameRoot, back, camera,
          clHolderFrame, clMainFrame, clTip3, countVideoLayout, dressUp, dressUpText,
          effectVlogUnreadCount, flVideo, gallery, galleryText, guide, guideText, ivVideo,
          llDressUp, llGallery, llGuide, llPlaceObject, llTakePhoto, llTip1, llVideoRecord,
          llVlog, mainBtn, photo, takePhoto, takePhotoText, tipConfirm, title, verticalGuideLine,
          verticalGuideLine1, verticalGuideLine2, video);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout's id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the fixed prefix
    // joined with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
