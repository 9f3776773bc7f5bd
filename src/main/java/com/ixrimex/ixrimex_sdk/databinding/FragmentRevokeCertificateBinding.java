/*
 * Binds the revoke-certificate screen: a toolbar with a close icon, a divider and a twin button
 * under a ConstraintLayout root. inflate creates the tree from the layout and calls bind. bind
 * resolves the four children and returns them with the root, or throws a NullPointerException
 * naming the first absent id.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.TwinButton;

public final class FragmentRevokeCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Held as a plain View since the binding needs nothing beyond locating it.
   */
  @NonNull
  public final View divider;

  /**
   * A FrameLayout in this layout, so code shared with the PDF viewer's LinearLayout toolbar cannot
   * assume one toolbar type.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TwinButton twinButton;

  private FragmentRevokeCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull View divider, @NonNull FrameLayout toolbar,
      @NonNull TwinButton twinButton) {
    this.rootView = rootView;
    this.close = close;
    this.divider = divider;
    this.toolbar = toolbar;
    this.twinButton = twinButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRevokeCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRevokeCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's root for bind; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_revoke_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRevokeCertificateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Order is close, divider, toolbar, twin_button, and id always holds the current lookup. With
    // close and twin_button both missing, close is reported.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twin_button;
      TwinButton twinButton = ViewBindings.findChildViewById(rootView, id);
      if (twinButton == null) {
        break missingId;
      }

      // All four views were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentRevokeCertificateBinding((ConstraintLayout) rootView, close, divider,
          toolbar, twinButton);
    }
    // Reports the missing view by resource name rather than by raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
