/*
 * Binds the dialog_open_dastine layout, whose only required child is the twin button. inflate
 * creates the views and passes the root to bind, which finds the button by id and returns a holder
 * with the button and the root. If the button is missing, bind throws instead of returning.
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

public final class DialogOpenDastineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TwinButton twinButton;

  private DialogOpenDastineBinding(@NonNull LinearLayout rootView,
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
  public static DialogOpenDastineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenDastineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the inflated root itself comes back for
    // bind. Attaching is done by hand below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_dastine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenDastineBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.twin_button;
      TwinButton twinButton = ViewBindings.findChildViewById(rootView, id);
      if (twinButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new DialogOpenDastineBinding((LinearLayout) rootView, twinButton);
    }
    // Only the twin button lookup can break out of the block, so this message always names
    // twin_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
