/*
 * Wraps the item_province layout, exposing its divider, selection icon and province name text as
 * typed fields. inflate builds the view tree and hands its root to bind, which looks up each child
 * by id once and throws on the first one it cannot find. A returned instance therefore always
 * holds non-null references to all three children and to the ConstraintLayout root.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;

public final class ItemProvinceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconSelect;

  @NonNull
  public final TextView provinceName;

  private ItemProvinceBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView iconSelect, @NonNull TextView provinceName) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconSelect = iconSelect;
    this.provinceName = provinceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is only sized for parent; the manual addView below
    // attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProvinceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider, icon_select, province_name; if several are missing, only the first in
    // that order appears in the exception, because id is overwritten just before each search and
    // left unchanged on break.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_select;
      AppCompatImageView iconSelect = ViewBindings.findChildViewById(rootView, id);
      if (iconSelect == null) {
        break missingId;
      }

      id = R.id.province_name;
      TextView provinceName = ViewBindings.findChildViewById(rootView, id);
      if (provinceName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view message.
      return new ItemProvinceBinding((ConstraintLayout) rootView, divider, iconSelect,
          provinceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
