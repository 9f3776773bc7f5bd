/*
 * Binds the dialog_install_dastine layout, a LinearLayout root with a single TwinButton child
 * found by the id twin_button. inflate loads the layout and hands the root to bind. bind either
 * returns a binding holding both views or throws a NullPointerException naming twin_button when
 * that view is absent.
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

public final class DialogInstallDastineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the SDK's TwinButton class, so the view with id twin_button must be that class or a
   * subclass; any other class throws ClassCastException in bind.
   */
  @NonNull
  public final TwinButton twinButton;

  private DialogInstallDastineBinding(@NonNull LinearLayout rootView,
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
  public static DialogInstallDastineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstallDastineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_install_dastine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstallDastineBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.twin_button;
      TwinButton twinButton = ViewBindings.findChildViewById(rootView, id);
      if (twinButton == null) {
        break missingId;
      }

      return new DialogInstallDastineBinding((LinearLayout) rootView, twinButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
