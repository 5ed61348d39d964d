/*
 * Binds eight text views, textHolder1 through textSecond2, whose layout is inflated straight into
 * a caller-supplied parent. The parent itself becomes the binding's root, so getRoot returns that
 * parent and the root is typed as a plain View rather than a layout class. The single inflate
 * overload requires a parent, and bind can also be called directly on a view that already contains
 * these children.
 */
package com.alvarex.sxly.ar.sxlyar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvarex.sxly.ar.sxlyar.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class ItemVideoCountBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; no cast is applied, so
   * any View type is accepted as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textHolder1;

  @NonNull
  public final TextView textHolder2;

  @NonNull
  public final TextView textHour1;

  @NonNull
  public final TextView textHour2;

  @NonNull
  public final TextView textMinute1;

  @NonNull
  public final TextView textMinute2;

  @NonNull
  public final TextView textSecond1;

  @NonNull
  public final TextView textSecond2;

  private ItemVideoCountBinding(@NonNull View rootView, @NonNull TextView textHolder1,
      @NonNull TextView textHolder2, @NonNull TextView textHour1, @NonNull TextView textHour2,
      @NonNull TextView textMinute1, @NonNull TextView textMinute2, @NonNull TextView textSecond1,
      @NonNull TextView textSecond2) {
    this.rootView = rootView;
    this.textHolder1 = textHolder1;
    this.textHolder2 = textHolder2;
    this.textHour1 = textHour1;
    this.textHour2 = textHour2;
    this.textMinute1 = textMinute1;
    this.textMinute2 = textMinute2;
    this.textSecond1 = textSecond1;
    this.textSecond2 = textSecond2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message parent before inflating, since this overload
    // always attaches into parent and then binds it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent because it is non-null, so the layout's views
    // join parent's existing children; the returned view is not needed because parent is bound
    // next.
    inflater.inflate(R.layout.item_video_count, parent);
    // Binding the parent means the lookups cover everything under it, not only the views just
    // inflated.
    return bind(parent);
  }

  @NonNull
  public static ItemVideoCountBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.text_holder_1;
      TextView textHolder1 = rootView.findViewById(id);
      if (textHolder1 == null) {
        break missingId;
      }

      id = R.id.text_holder_2;
      TextView textHolder2 = rootView.findViewById(id);
      if (textHolder2 == null) {
        break missingId;
      }

      id = R.id.text_hour_1;
      TextView textHour1 = rootView.findViewById(id);
      if (textHour1 == null) {
        break missingId;
      }

      id = R.id.text_hour_2;
      TextView textHour2 = rootView.findViewById(id);
      if (textHour2 == null) {
        break missingId;
      }

      id = R.id.text_minute_1;
      TextView textMinute1 = rootView.findViewById(id);
      if (textMinute1 == null) {
        break missingId;
      }

      id = R.id.text_minute_2;
      TextView textMinute2 = rootView.findViewById(id);
      if (textMinute2 == null) {
        break missingId;
      }

      id = R.id.text_second_1;
      TextView textSecond1 = rootView.findViewById(id);
      if (textSecond1 == null) {
        break missingId;
      }

      id = R.id.text_second_2;
      TextView textSecond2 = rootView.findViewById(id);
      if (textSecond2 == null) {
        break missingId;
      }

      return new ItemVideoCountBinding(rootView, textHolder1, textHolder2, textHour1, textHour2,
          textMinute1, textMinute2, textSecond1, textSecond2);
    }
    // id holds the first absent view's id; e.g. if text_minute_1 is missing, the four lookups
    // before it succeeded and the message names text_minute_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
