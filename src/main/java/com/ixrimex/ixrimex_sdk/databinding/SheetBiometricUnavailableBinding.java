/*
 * Wraps the sheet_biometric_unavailable layout, exposing one child LinearLayout with the id
 * settings beneath a LinearLayout root. inflate builds the tree and passes it to bind, which needs
 * only that single lookup to succeed before constructing the binding.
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

public final class SheetBiometricUnavailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout settings;

  private SheetBiometricUnavailableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settings) {
    this.rootView = rootView;
    this.settings = settings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetBiometricUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetBiometricUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.sheet_biometric_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetBiometricUnavailableBinding bind(@NonNull View rootView) {
    // With a single required view, no labeled block is needed; the lookup result is checked
    // directly and the exception names settings.
    int id = R.id.settings;
    LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
    if (settings == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout, even when settings was found.
    return new SheetBiometricUnavailableBinding((LinearLayout) rootView, settings);
  }
}
