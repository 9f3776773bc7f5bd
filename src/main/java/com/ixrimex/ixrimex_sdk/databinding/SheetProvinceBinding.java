/*
 * Binds the sheet_province layout's RecyclerView list and SheetHeaderView so callers reach them as
 * typed fields. inflate builds the view tree from R.layout.sheet_province and passes its root to
 * bind, which checks list first, then sheet_header_view, and throws naming the first id it cannot
 * find.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.SheetHeaderView;

/**
 * Typed access to sheet_province: a RecyclerView list and a SheetHeaderView under a RelativeLayout root.
 */
public final class SheetProvinceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SheetHeaderView sheetHeaderView;

  private SheetProvinceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list,
      @NonNull SheetHeaderView sheetHeaderView) {
    this.rootView = rootView;
    this.list = list;
    this.sheetHeaderView = sheetHeaderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; the addView below does the attaching and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetProvinceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sheet_header_view;
      SheetHeaderView sheetHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeaderView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the RelativeLayout cast fails with a
      // ClassCastException if bind is handed a root of another type.
      return new SheetProvinceBinding((RelativeLayout) rootView, list, sheetHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
