/*
 * Wraps the sheet_exit layout, a LinearLayout with a SheetHeaderView and a TwinButton. inflate
 * creates the tree and passes its root to bind, which looks up the header and then the button by
 * id and throws with the first missing id's resource name. A constructed binding therefore exposes
 * both children non-null for callers to configure.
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

public final class SheetExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SheetHeaderView header;

  @NonNull
  public final TwinButton twinButton;

  private SheetExitBinding(@NonNull LinearLayout rootView, @NonNull SheetHeaderView header,
      @NonNull TwinButton twinButton) {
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
  public static SheetExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetExitBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view just searched, so the exception
    // names it; header comes first.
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

      // A root that is not a LinearLayout throws ClassCastException here once both children were
      // found.
      return new SheetExitBinding((LinearLayout) rootView, header, twinButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
