/*
 * Exposes the views of the ar_object_choose_layout resource: two ImageViews and a RecyclerView
 * under a ConstraintLayout root. Either inflate overload inflates that layout and passes the root
 * to bind. bind finds the three children in a fixed order and builds the binding only if all
 * exist, so a caller gets either every field set or an exception.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvarex.sxly.ar.sxlyar.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ArObjectChooseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arObjectChooseDown;

  @NonNull
  public final ImageView arObjectChooseStartRecord;

  @NonNull
  public final RecyclerView arObjectTypeRv;

  private ArObjectChooseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arObjectChooseDown, @NonNull ImageView arObjectChooseStartRecord,
      @NonNull RecyclerView arObjectTypeRv) {
    this.rootView = rootView;
    this.arObjectChooseDown = arObjectChooseDown;
    this.arObjectChooseStartRecord = arObjectChooseStartRecord;
    this.arObjectTypeRv = arObjectTypeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArObjectChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArObjectChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps the parent's layout params
    // on the root while leaving attachment to the caller. A null parent combined with true throws
    // at addView.
    View root = inflater.inflate(R.layout.ar_object_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArObjectChooseLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.ar_object_choose_down;
      ImageView arObjectChooseDown = rootView.findViewById(id);
      if (arObjectChooseDown == null) {
        break missingId;
      }

      id = R.id.ar_object_choose_start_record;
      ImageView arObjectChooseStartRecord = rootView.findViewById(id);
      if (arObjectChooseStartRecord == null) {
        break missingId;
      }

      id = R.id.ar_object_type_rv;
      // findViewById casts to the declared type, so a view with this ID of another class throws
      // ClassCastException rather than taking the missing-view path.
      RecyclerView arObjectTypeRv = rootView.findViewById(id);
      if (arObjectTypeRv == null) {
        break missingId;
      }

      return new ArObjectChooseLayoutBinding((ConstraintLayout) rootView, arObjectChooseDown,
          arObjectChooseStartRecord, arObjectTypeRv);
    }
    // Reached only by break, so id names the first lookup that returned null, for example
    // ar_object_choose_start_record when the down image was found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
