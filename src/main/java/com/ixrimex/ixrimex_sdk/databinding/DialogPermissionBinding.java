/*
 * Binds the dialog_permission layout to a holder with two progress buttons, button and settings,
 * and a close icon, all under a LinearLayout root. inflate builds the views and then calls bind,
 * which looks up the three children one after another. bind stops at the first child that is
 * absent and throws with its resource name. A successful bind therefore returns a holder whose
 * fields are all non-null.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.ProgressButton;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton button;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ProgressButton settings;

  private DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull ProgressButton button,
      @NonNull AppCompatImageView closeIcon, @NonNull ProgressButton settings) {
    this.rootView = rootView;
    this.button = button;
    this.closeIcon = closeIcon;
    this.settings = settings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that this view, not the parent, is returned.
    // attachToParent true then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The lookup order is button, close_icon, settings. A break leaves id at the step that failed,
    // so only the first missing view is reported and the later ones are never checked.
    missingId: {
      id = R.id.button;
      ProgressButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.settings;
      ProgressButton settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      return new DialogPermissionBinding((LinearLayout) rootView, button, closeIcon, settings);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // For an id these resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
