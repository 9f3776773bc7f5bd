/*
 * Binds the custom_view_sheet_header_view layout, whose ConstraintLayout root contains an
 * AppCompatImageView, two TextViews and two plain Views. inflate loads the layout, optionally adds
 * it to a parent, and delegates to bind. bind resolves close_icon, indicator, subtitle, title and
 * title_indicator in that order. The first missing id stops the lookup and is reported by resource
 * name in a NullPointerException; a view of the wrong class fails with ClassCastException at its
 * lookup.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;

public final class CustomViewSheetHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * indicator and titleIndicator are held as plain View, so without a cast only View-level changes
   * such as visibility or background apply to them.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleIndicator;

  private CustomViewSheetHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull View indicator, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull View titleIndicator) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.indicator = indicator;
    this.subtitle = subtitle;
    this.title = title;
    this.titleIndicator = titleIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewSheetHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewSheetHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attachment lets the ConstraintLayout root get LayoutParams from
    // parent; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.custom_view_sheet_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewSheetHeaderViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Example: if subtitle and title_indicator are both absent, the block breaks at subtitle, so
    // only that id appears in the message.
    missingId: {
      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_indicator;
      View titleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (titleIndicator == null) {
        break missingId;
      }

      return new CustomViewSheetHeaderViewBinding((ConstraintLayout) rootView, closeIcon, indicator,
          subtitle, title, titleIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
