/*
 * Gives typed access to seven children of the activity_v_log layout: two LinearLayouts, an
 * ImageView, three TextViews and a RecyclerView, under a ConstraintLayout root. Both inflate
 * overloads create the tree and pass it to bind. bind resolves each child by ID and constructs the
 * binding only when all seven are present, so its public fields are never null.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvarex.sxly.ar.sxlyar.R;

public final class ActivityVLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listEmpty;

  @NonNull
  public final ImageView listIvClose;

  @NonNull
  public final TextView listNetworkRetry;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final TextView listTvNew;

  @NonNull
  public final TextView listTvTitle;

  @NonNull
  public final LinearLayout llNetwork;

  /**
   * Parameters follow the lookup order in bind. Three of them are TextViews, so a swapped argument
   * would compile and silently mix up listNetworkRetry, listTvNew and listTvTitle.
   */
  private ActivityVLogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout listEmpty,
      @NonNull ImageView listIvClose, @NonNull TextView listNetworkRetry,
      @NonNull RecyclerView listRv, @NonNull TextView listTvNew, @NonNull TextView listTvTitle,
      @NonNull LinearLayout llNetwork) {
    this.rootView = rootView;
    this.listEmpty = listEmpty;
    this.listIvClose = listIvClose;
    this.listNetworkRetry = listNetworkRetry;
    this.listRv = listRv;
    this.listTvNew = listTvNew;
    this.listTvTitle = listTvTitle;
    this.llNetwork = llNetwork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVLogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_v_log, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVLogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // IDs are checked alphabetically, so when several views are absent the earliest is reported.
    // For example, with list_rv and ll_network both missing, the message names list_rv.
    missingId: {
      id = R.id.list_empty;
      LinearLayout listEmpty = rootView.findViewById(id);
      if (listEmpty == null) {
        break missingId;
      }

      id = R.id.list_iv_close;
      ImageView listIvClose = rootView.findViewById(id);
      if (listIvClose == null) {
        break missingId;
      }

      id = R.id.list_network_retry;
      TextView listNetworkRetry = rootView.findViewById(id);
      if (listNetworkRetry == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = rootView.findViewById(id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.list_tv_new;
      TextView listTvNew = rootView.findViewById(id);
      if (listTvNew == null) {
        break missingId;
      }

      id = R.id.list_tv_title;
      TextView listTvTitle = rootView.findViewById(id);
      if (listTvTitle == null) {
        break missingId;
      }

      id = R.id.ll_network;
      LinearLayout llNetwork = rootView.findViewById(id);
      if (llNetwork == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityVLogBinding((ConstraintLayout) rootView, listEmpty, listIvClose,
          listNetworkRetry, listRv, listTvNew, listTvTitle, llNetwork);
    }
    // The message is the fixed prefix joined to the package-qualified name, for example one ending
    // in id/ll_network when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
