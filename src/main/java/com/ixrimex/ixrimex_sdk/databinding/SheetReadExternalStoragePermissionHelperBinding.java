/*
 * Binds the sheet_read_external_storage_permission_helper layout: a LinearLayout root holding one
 * TwinButton with id twin_button. Both inflate overloads end in bind, which returns a binding only
 * when that button is found.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.TwinButton;

/**
 * Typed access to the storage permission helper sheet and its twin button.
 */
public final class SheetReadExternalStoragePermissionHelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TwinButton twinButton;

  private SheetReadExternalStoragePermissionHelperBinding(@NonNull LinearLayout rootView,
      @NonNull TwinButton twinButton) {
    this.rootView = rootView;
    this.twinButton = twinButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetReadExternalStoragePermissionHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetReadExternalStoragePermissionHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the parent only gives layout params; addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_read_external_storage_permission_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetReadExternalStoragePermissionHelperBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only mean twin_button is missing, and its resource name goes
    // into the NullPointerException message.
    missingId: {
      id = R.id.twin_button;
      TwinButton twinButton = ViewBindings.findChildViewById(rootView, id);
      if (twinButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SheetReadExternalStoragePermissionHelperBinding((LinearLayout) rootView, twinButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
