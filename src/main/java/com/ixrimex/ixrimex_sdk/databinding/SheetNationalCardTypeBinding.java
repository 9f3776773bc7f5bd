/*
 * Binds the sheet_national_card_type layout: a LinearLayout root, a ProgressButton with id button
 * and two plain Views with ids new_national_id and old_national_id. Both inflate overloads end in
 * bind, which looks up the three ids in that order and builds the binding only when all are
 * present.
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
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.ProgressButton;

/**
 * Typed access to the national card type sheet: the new and old card choices and the submit button.
 */
public final class SheetNationalCardTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton button;

  /**
   * Typed only as View, so the binding exposes nothing beyond View methods for it; the same holds
   * for oldNationalId.
   */
  @NonNull
  public final View newNationalId;

  @NonNull
  public final View oldNationalId;

  private SheetNationalCardTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton button,
      @NonNull View newNationalId,
      @NonNull View oldNationalId) {
    this.rootView = rootView;
    this.button = button;
    this.newNationalId = newNationalId;
    this.oldNationalId = oldNationalId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetNationalCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetNationalCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the parent's layout params without attaching
    // twice; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_national_card_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetNationalCardTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first null lookup with id naming that view; for example, if
    // button is found but new_national_id is not, the exception names new_national_id and
    // old_national_id is never looked up.
    missingId: {
      id = R.id.button;
      ProgressButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.new_national_id;
      View newNationalId = ViewBindings.findChildViewById(rootView, id);
      if (newNationalId == null) {
        break missingId;
      }

      id = R.id.old_national_id;
      View oldNationalId = ViewBindings.findChildViewById(rootView, id);
      if (oldNationalId == null) {
        break missingId;
      }

      return new SheetNationalCardTypeBinding((LinearLayout) rootView, button, newNationalId, oldNationalId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
