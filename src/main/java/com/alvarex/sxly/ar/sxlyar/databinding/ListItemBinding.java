/*
 * Holds direct references to the fourteen child views of the list_item layout plus its root, so
 * callers reach them without repeated lookups. Both inflate overloads inflate R.layout.list_item
 * and pass the result to bind. bind looks up each required id in a fixed order and builds the
 * instance only if every lookup succeeds; otherwise it throws, naming the first missing id. Fields
 * are final and set once in the private constructor, and the root ConstraintLayout is stored
 * twice, as rootView and listRoot.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.alvarex.sxly.ar.sxlyar.R;

public final class ListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very same object as listRoot, since bind passes one reference
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arDeleteVlog;

  @NonNull
  public final ProgressBar listItemBar;

  @NonNull
  public final TextView listItemCombine;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references all at once; it
   * is not their parent.
   */
  @NonNull
  public final Group listItemCombineGroup;

  @NonNull
  public final TextView listItemCombineTip;

  @NonNull
  public final TextView listItemDuration;

  @NonNull
  public final ImageView listItemEmpty;

  @NonNull
  public final ImageView listItemFail;

  @NonNull
  public final Group listItemFailGroup;

  @NonNull
  public final TextView listItemFailTv;

  @NonNull
  public final ImageView listItemFrame;

  @NonNull
  public final TextView listItemNew;

  @NonNull
  public final ImageView listItemPlay;

  @NonNull
  public final ImageView listItemThumb;

  /**
   * Public alias of the private rootView, holding the same reference.
   */
  @NonNull
  public final ConstraintLayout listRoot;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arDeleteVlog,
      @NonNull ProgressBar listItemBar, @NonNull TextView listItemCombine,
      @NonNull Group listItemCombineGroup, @NonNull TextView listItemCombineTip,
      @NonNull TextView listItemDuration, @NonNull ImageView listItemEmpty,
      @NonNull ImageView listItemFail, @NonNull Group listItemFailGroup,
      @NonNull TextView listItemFailTv, @NonNull ImageView listItemFrame,
      @NonNull TextView listItemNew, @NonNull ImageView listItemPlay,
      @NonNull ImageView listItemThumb, @NonNull ConstraintLayout listRoot) {
    this.rootView = rootView;
    this.arDeleteVlog = arDeleteVlog;
    this.listItemBar = listItemBar;
    this.listItemCombine = listItemCombine;
    this.listItemCombineGroup = listItemCombineGroup;
    this.listItemCombineTip = listItemCombineTip;
    this.listItemDuration = listItemDuration;
    this.listItemEmpty = listItemEmpty;
    this.listItemFail = listItemFail;
    this.listItemFailGroup = listItemFailGroup;
    this.listItemFailTv = listItemFailTv;
    this.listItemFrame = listItemFrame;
    this.listItemNew = listItemNew;
    this.listItemPlay = listItemPlay;
    this.listItemThumb = listItemThumb;
    this.listRoot = listRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent-specific LayoutParams
   * and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies LayoutParams for the root,
    // and attaching is done separately below, so the returned view is the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    // A true attachToParent requires a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed lookup throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the ids below, such as a root inflated elsewhere; it does
   * no inflating itself.
   */
  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step records its id before the lookup, so a break leaves id naming exactly the missing
    // view. Lookups stop at the first failure: if list_item_combine is absent, id is
    // R.id.list_item_combine and the later ids are never checked.
    missingId: {
      id = R.id.ar_delete_vlog;
      ImageView arDeleteVlog = rootView.findViewById(id);
      if (arDeleteVlog == null) {
        break missingId;
      }

      id = R.id.list_item_bar;
      ProgressBar listItemBar = rootView.findViewById(id);
      if (listItemBar == null) {
        break missingId;
      }

      id = R.id.list_item_combine;
      TextView listItemCombine = rootView.findViewById(id);
      if (listItemCombine == null) {
        break missingId;
      }

      id = R.id.list_item_combine_group;
      Group listItemCombineGroup = rootView.findViewById(id);
      if (listItemCombineGroup == null) {
        break missingId;
      }

      id = R.id.list_item_combine_tip;
      TextView listItemCombineTip = rootView.findViewById(id);
      if (listItemCombineTip == null) {
        break missingId;
      }

      id = R.id.list_item_duration;
      TextView listItemDuration = rootView.findViewById(id);
      if (listItemDuration == null) {
        break missingId;
      }

      id = R.id.list_item_empty;
      ImageView listItemEmpty = rootView.findViewById(id);
      if (listItemEmpty == null) {
        break missingId;
      }

      id = R.id.list_item_fail;
      ImageView listItemFail = rootView.findViewById(id);
      if (listItemFail == null) {
        break missingId;
      }

      id = R.id.list_item_fail_group;
      Group listItemFailGroup = rootView.findViewById(id);
      if (listItemFailGroup == null) {
        break missingId;
      }

      id = R.id.list_item_fail_tv;
      TextView listItemFailTv = rootView.findViewById(id);
      if (listItemFailTv == null) {
        break missingId;
      }

      id = R.id.list_item_frame;
      ImageView listItemFrame = rootView.findViewById(id);
      if (listItemFrame == null) {
        break missingId;
      }

      id = R.id.list_item_new;
      TextView listItemNew = rootView.findViewById(id);
      if (listItemNew == null) {
        break missingId;
      }

      id = R.id.list_item_play;
      ImageView listItemPlay = rootView.findViewById(id);
      if (listItemPlay == null) {
        break missingId;
      }

      id = R.id.list_item_thumb;
      ImageView listItemThumb = rootView.findViewById(id);
      if (listItemThumb == null) {
        break missingId;
      }

      // No lookup is needed because the root fills listRoot itself. This cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout listRoot = (ConstraintLayout) rootView;

      // rootView and listRoot receive the same cast reference.
      return new ListItemBinding(listRoot, arDeleteVlog, listItemBar,
          listItemCombine, listItemCombineGroup, listItemCombineTip, listItemDuration,
          listItemEmpty, listItemFail, listItemFailGroup, listItemFailTv, listItemFrame,
          listItemNew, listItemPlay, listItemThumb, listRoot);
    }
    // Reached only through a break; turns the numeric id into its resource name, in the
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
