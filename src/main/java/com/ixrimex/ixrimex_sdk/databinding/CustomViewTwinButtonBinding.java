/*
 * Binds the custom_view_twin_button layout, whose ConstraintLayout root holds a Guideline, a
 * ProgressBar and two TextViews. The inflate overloads load the layout, add it to the parent only
 * when asked, and hand the root to bind. bind resolves guideline, loading, primary_button and
 * stroke_button in that order. It returns a binding only when all four exist, and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;

public final class CustomViewTwinButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Guideline, so its position can be changed with Guideline methods such as
   * setGuidelinePercent without a cast.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final TextView strokeButton;

  private CustomViewTwinButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ProgressBar loading, @NonNull TextView primaryButton,
      @NonNull TextView strokeButton) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.loading = loading;
    this.primaryButton = primaryButton;
    this.strokeButton = strokeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTwinButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTwinButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_twin_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTwinButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.guideline;
      // The Guideline type is inferred from the variable, so a view with this id of any other
      // class throws ClassCastException here instead of reaching the null check.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.primary_button;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.stroke_button;
      TextView strokeButton = ViewBindings.findChildViewById(rootView, id);
      if (strokeButton == null) {
        break missingId;
      }

      return new CustomViewTwinButtonBinding((ConstraintLayout) rootView, guideline, loading,
          primaryButton, strokeButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies which layout child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
