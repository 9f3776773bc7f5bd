/*
 * Wraps the sheet_camera_permission_helper layout, a LinearLayout with a SheetHeaderView and a
 * TwinButton. inflate builds the view tree and hands its root to bind, which looks up the header
 * and then the button and throws with the resource name of the first one missing. Both exposed
 * children are non-null once an instance exists.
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
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.SheetHeaderView;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.TwinButton;

public final class SheetCameraPermissionHelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SheetHeaderView header;

  @NonNull
  public final TwinButton twinButton;

  private SheetCameraPermissionHelperBinding(@NonNull LinearLayout rootView,
      @NonNull SheetHeaderView header, @NonNull TwinButton twinButton) {
    this.rootView = rootView;
    this.header = header;
    this.twinButton = twinButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetCameraPermissionHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetCameraPermissionHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is not added during inflation; attaching, when asked, goes
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_camera_permission_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetCameraPermissionHelperBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so a break leaves it naming the view that was not found;
    // header is checked first.
    missingId: {
      id = R.id.header;
      SheetHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.twin_button;
      TwinButton twinButton = ViewBindings.findChildViewById(rootView, id);
      if (twinButton == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here after both lookups succeeded.
      return new SheetCameraPermissionHelperBinding((LinearLayout) rootView, header, twinButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
