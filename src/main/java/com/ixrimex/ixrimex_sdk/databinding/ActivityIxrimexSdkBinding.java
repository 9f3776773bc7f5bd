/*
 * Binds the SDK activity layout to typed fields. inflate inflates the layout and hands its root to
 * bind. bind looks up each required child by id and throws, naming the missing id, when one is
 * absent. The private constructor only stores what bind found.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.IxrimexToolbar;

/**
 * Typed access to the SDK activity layout: its toolbar and the loading overlay.
 */
public final class ActivityIxrimexSdkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final IxrimexToolbar toolbar;

  private ActivityIxrimexSdkBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingContainer,
      @NonNull IxrimexToolbar toolbar) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIxrimexSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIxrimexSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params for that parent without attaching it.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ixrimex_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIxrimexSdkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the failed view.
    // loading_container is checked before toolbar, so only the first missing view is reported.
    missingId: {
      id = R.id.loading_container;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IxrimexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout.
      return new ActivityIxrimexSdkBinding((FrameLayout) rootView, loadingContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
