package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.text_field.IxrimexTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds custom_view_text_field. inputLayout is the SDK's own IxrimexTextInputLayout, and input is
 * the TextInputEditText inside it.
 */
public final class CustomViewTextFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final IxrimexTextInputLayout inputLayout;

  private CustomViewTextFieldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView error,
      @NonNull TextInputEditText input, @NonNull IxrimexTextInputLayout inputLayout) {
    this.rootView = rootView;
    this.error = error;
    this.input = input;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be supplied, since it receives the inflated root
   * directly.
   */
  @NonNull
  public static CustomViewTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTextFieldBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_layout;
      // The view with this id must be an IxrimexTextInputLayout. A plain TextInputLayout in the XML
      // would fail at this assignment with ClassCastException, not with the missing-view error.
      IxrimexTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      return new CustomViewTextFieldBinding((ConstraintLayout) rootView, error, input, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
