/*
 * Binds the dialog_questions layout: a ConstraintLayout root holding an image, hint and text
 * views, a dismiss icon, a ViewPager2 pager and a twin button. inflate creates the view tree
 * without letting the inflater attach it, then passes the root to bind. bind checks the six
 * children in a fixed order and fails on the first one that is missing. Every reference in the
 * holder is final, so re-inflating the layout means taking a new holder, not updating this one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ixrimex.ixrimex_sdk.R;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.TwinButton;

public final class DialogQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final TextView completeInformationHint;

  @NonNull
  public final TextView completeInformationText;

  @NonNull
  public final AppCompatImageView iconDismiss;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TwinButton twinButton;

  private DialogQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull TextView completeInformationHint, @NonNull TextView completeInformationText,
      @NonNull AppCompatImageView iconDismiss, @NonNull ViewPager2 pager,
      @NonNull TwinButton twinButton) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.completeInformationHint = completeInformationHint;
    this.completeInformationText = completeInformationText;
    this.iconDismiss = iconDismiss;
    this.pager = pager;
    this.twinButton = twinButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root view is returned for bind. Attaching
    // happens just below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup so that, after a break, id names exactly the view that
    // failed. For example, if pager is absent, the first four lookups pass, id is R.id.pager, and
    // twin_button is never looked up.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.complete_information_hint;
      TextView completeInformationHint = ViewBindings.findChildViewById(rootView, id);
      if (completeInformationHint == null) {
        break missingId;
      }

      id = R.id.complete_information_text;
      TextView completeInformationText = ViewBindings.findChildViewById(rootView, id);
      if (completeInformationText == null) {
        break missingId;
      }

      id = R.id.icon_dismiss;
      AppCompatImageView iconDismiss = ViewBindings.findChildViewById(rootView, id);
      if (iconDismiss == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.twin_button;
      TwinButton twinButton = ViewBindings.findChildViewById(rootView, id);
      if (twinButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. The six views found are passed in
      // the same order as the constructor parameters.
      return new DialogQuestionsBinding((ConstraintLayout) rootView, appCompatImageView,
          completeInformationHint, completeInformationText, iconDismiss, pager, twinButton);
    }
    // This is reached only through a break, and the NullPointerException carries the resource name
    // of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
