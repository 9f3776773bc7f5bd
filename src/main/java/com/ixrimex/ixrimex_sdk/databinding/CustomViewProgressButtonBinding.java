/*
 * Binds the inflated custom_view_progress_button layout to a FrameLayout root and three children
 * found by id: a plain View, a TextView and a ProgressBar. Both inflate overloads end in bind,
 * which builds the binding only after all three lookups succeed.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;

/**
 * Typed access to the progress button layout: the button, its text and its spinner.
 */
public final class CustomViewProgressButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View button;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ProgressBar loading;

  private CustomViewProgressButtonBinding(@NonNull FrameLayout rootView,
      @NonNull View button,
      @NonNull TextView buttonText,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.button = button;
    this.buttonText = buttonText;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets a given parent supply layout params
    // while attachToParent alone decides attachment; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewProgressButtonBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break exits with id still holding that view's id, which becomes
    // its resource name in the NullPointerException message; the FrameLayout cast only runs once
    // all views are found.
    missingId: {
      id = R.id.button;
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new CustomViewProgressButtonBinding((FrameLayout) rootView, button, buttonText, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
