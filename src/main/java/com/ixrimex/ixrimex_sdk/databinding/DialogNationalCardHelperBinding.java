/*
 * Connects the dialog_national_card_helper layout to typed fields. inflate builds the views and
 * hands the root to bind, which looks up the button and the close icon by id and stores them with
 * the root in one holder whose fields are final. The root is also used as the nestedScrollView
 * field, so that field needs no separate lookup. A missing required view makes bind throw, so no
 * holder is ever built with some of its fields absent.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.ProgressButton;

public final class DialogNationalCardHelperBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressButton button;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private DialogNationalCardHelperBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressButton button, @NonNull AppCompatImageView closeIcon,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.button = button;
    this.closeIcon = closeIcon;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNationalCardHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with no parent and no attachment, so the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNationalCardHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root and not the
    // parent, and bind needs that root. Attaching is then done by hand below, and attachToParent
    // true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_national_card_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNationalCardHelperBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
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

      // This is the same object as the root, so getRoot() and nestedScrollView return one view.
      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      return new DialogNationalCardHelperBinding((NestedScrollView) rootView, button, closeIcon,
          nestedScrollView);
    }
    // This is reached only through a break, and id then holds the first id in lookup order that
    // was not found. For example, if both views are absent, the message names button and not
    // close_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
