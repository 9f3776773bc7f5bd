/*
 * Wraps the sheet_date_picker layout, a LinearLayout holding a PersianDatePicker, a date text, an
 * error text and a TwinButton. inflate builds the tree and calls bind, which takes the container
 * from the root and then finds the four children by id, throwing with the first missing one.
 * container and getRoot return the same LinearLayout instance.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.TwinButton;
import com.ixrimex.ixrimex_sdk.core.common.library.persiandatepicker.PersianDatePicker;

public final class SheetDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of searching by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PersianDatePicker datePicker;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView error;

  @NonNull
  public final TwinButton twinButton;

  private SheetDatePickerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull PersianDatePicker datePicker, @NonNull TextView dateText, @NonNull TextView error,
      @NonNull TwinButton twinButton) {
    this.rootView = rootView;
    this.container = container;
    this.datePicker = datePicker;
    this.dateText = dateText;
    this.error = error;
    this.twinButton = twinButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; attachToParent true relies on the explicit addView, which
    // throws when parent is null.
    View root = inflater.inflate(R.layout.sheet_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run datePicker, dateText, error, twin_button, and a break leaves id naming the
      // first one not found.
      id = R.id.datePicker;
      PersianDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.twin_button;
      TwinButton twinButton = ViewBindings.findChildViewById(rootView, id);
      if (twinButton == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container.
      return new SheetDatePickerBinding((LinearLayout) rootView, container, datePicker, dateText,
          error, twinButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
