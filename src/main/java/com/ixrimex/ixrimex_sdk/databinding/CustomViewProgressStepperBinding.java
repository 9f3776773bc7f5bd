/*
 * Binds the custom_view_progress_stepper layout into one object holding typed references to 27
 * views under a LinearLayout root. Either inflate overload loads the layout and hands its root to
 * bind, or a caller runs bind directly on a view that already holds that layout. bind looks up
 * each id in a fixed order and casts each result to its field's type. It throws a
 * NullPointerException naming the first id it cannot find. Once built, every field is final and
 * keeps pointing at the same views.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;

public final class CustomViewProgressStepperBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * There are four active-tab fields, numbered 1 to 4, while the inactive-tab fields run 2 to 5,
   * so neither group has an entry for every one of the five numbered tabs.
   */
  @NonNull
  public final View activeTab1;

  @NonNull
  public final View activeTab2;

  @NonNull
  public final View activeTab3;

  @NonNull
  public final View activeTab4;

  /**
   * Only the five container fields (FrameLayout) and the five step fields (TextView) are typed
   * more narrowly than View. Every other child is held as a plain View, so callers can change only
   * View-level properties such as visibility or background without a cast.
   */
  @NonNull
  public final FrameLayout containerTab1;

  @NonNull
  public final FrameLayout containerTab2;

  @NonNull
  public final FrameLayout containerTab3;

  @NonNull
  public final FrameLayout containerTab4;

  @NonNull
  public final FrameLayout containerTab5;

  @NonNull
  public final View inactiveTab2;

  @NonNull
  public final View inactiveTab3;

  @NonNull
  public final View inactiveTab4;

  @NonNull
  public final View inactiveTab5;

  @NonNull
  public final View line12;

  @NonNull
  public final View line23;

  @NonNull
  public final View line34;

  @NonNull
  public final View line45;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView step4;

  @NonNull
  public final TextView step5;

  @NonNull
  public final View viewTab1;

  @NonNull
  public final View viewTab2;

  @NonNull
  public final View viewTab3;

  @NonNull
  public final View viewTab4;

  @NonNull
  public final View viewTab5;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores the references without checking them again.
   */
  private CustomViewProgressStepperBinding(@NonNull LinearLayout rootView,
      @NonNull View activeTab1, @NonNull View activeTab2, @NonNull View activeTab3,
      @NonNull View activeTab4, @NonNull FrameLayout containerTab1,
      @NonNull FrameLayout containerTab2, @NonNull FrameLayout containerTab3,
      @NonNull FrameLayout containerTab4, @NonNull FrameLayout containerTab5,
      @NonNull View inactiveTab2, @NonNull View inactiveTab3, @NonNull View inactiveTab4,
      @NonNull View inactiveTab5, @NonNull View line12, @NonNull View line23, @NonNull View line34,
      @NonNull View line45, @NonNull TextView step1, @NonNull TextView step2, @NonNull TextView step3,
      @NonNull TextView step4, @NonNull TextView step5, @NonNull View viewTab1,
      @NonNull View viewTab2, @NonNull View viewTab3, @NonNull View viewTab4,
      @NonNull View viewTab5) {
    this.rootView = rootView;
    this.activeTab1 = activeTab1;
    this.activeTab2 = activeTab2;
    this.activeTab3 = activeTab3;
    this.activeTab4 = activeTab4;
    this.containerTab1 = containerTab1;
    this.containerTab2 = containerTab2;
    this.containerTab3 = containerTab3;
    this.containerTab4 = containerTab4;
    this.containerTab5 = containerTab5;
    this.inactiveTab2 = inactiveTab2;
    this.inactiveTab3 = inactiveTab3;
    this.inactiveTab4 = inactiveTab4;
    this.inactiveTab5 = inactiveTab5;
    this.line12 = line12;
    this.line23 = line23;
    this.line34 = line34;
    this.line45 = line45;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
    this.viewTab1 = viewTab1;
    this.viewTab2 = viewTab2;
    this.viewTab3 = viewTab3;
    this.viewTab4 = viewTab4;
    this.viewTab5 = viewTab5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes from XML are not
   * turned into LayoutParams, and the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static CustomViewProgressStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so it can build LayoutParams for the root. Attachment is
   * always false there and is done afterwards with addView when attachToParent is true. Passing
   * true with a null parent reaches addView on null and throws NullPointerException.
   */
  @NonNull
  public static CustomViewProgressStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_progress_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all 27 ids. A missing id ends in the
   * NullPointerException below, while a view of the wrong class fails with ClassCastException at
   * its assignment or at the final root cast.
   */
  @NonNull
  public static CustomViewProgressStepperBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in field-declaration order, so when several ids are missing only the earliest is
    // reported; for example, with both inactive_tab3 and step_2 absent, the message names
    // inactive_tab3.
    missingId: {
      id = R.id.active_tab1;
      View activeTab1 = ViewBindings.findChildViewById(rootView, id);
      if (activeTab1 == null) {
        break missingId;
      }

      id = R.id.active_tab2;
      View activeTab2 = ViewBindings.findChildViewById(rootView, id);
      if (activeTab2 == null) {
        break missingId;
      }

      id = R.id.active_tab3;
      View activeTab3 = ViewBindings.findChildViewById(rootView, id);
      if (activeTab3 == null) {
        break missingId;
      }

      id = R.id.active_tab4;
      View activeTab4 = ViewBindings.findChildViewById(rootView, id);
      if (activeTab4 == null) {
        break missingId;
      }

      id = R.id.container_tab1;
      // The FrameLayout type is inferred from the variable, so a view with id container_tab1 of
      // another class throws ClassCastException on this line instead of reaching the null check.
      FrameLayout containerTab1 = ViewBindings.findChildViewById(rootView, id);
      if (containerTab1 == null) {
        break missingId;
      }

      id = R.id.container_tab2;
      FrameLayout containerTab2 = ViewBindings.findChildViewById(rootView, id);
      if (containerTab2 == null) {
        break missingId;
      }

      id = R.id.container_tab3;
      FrameLayout containerTab3 = ViewBindings.findChildViewById(rootView, id);
      if (containerTab3 == null) {
        break missingId;
      }

      id = R.id.container_tab4;
      FrameLayout containerTab4 = ViewBindings.findChildViewById(rootView, id);
      if (containerTab4 == null) {
        break missingId;
      }

      id = R.id.container_tab5;
      FrameLayout containerTab5 = ViewBindings.findChildViewById(rootView, id);
      if (containerTab5 == null) {
        break missingId;
      }

      id = R.id.inactive_tab2;
      View inactiveTab2 = ViewBindings.findChildViewById(rootView, id);
      if (inactiveTab2 == null) {
        break missingId;
      }

      id = R.id.inactive_tab3;
      View inactiveTab3 = ViewBindings.findChildViewById(rootView, id);
      if (inactiveTab3 == null) {
        break missingId;
      }

      id = R.id.inactive_tab4;
      View inactiveTab4 = ViewBindings.findChildViewById(rootView, id);
      if (inactiveTab4 == null) {
        break missingId;
      }

      id = R.id.inactive_tab5;
      View inactiveTab5 = ViewBindings.findChildViewById(rootView, id);
      if (inactiveTab5 == null) {
        break missingId;
      }

      id = R.id.line1_2;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line2_3;
      View line23 = ViewBindings.findChildViewById(rootView, id);
      if (line23 == null) {
        break missingId;
      }

      id = R.id.line3_4;
      View line34 = ViewBindings.findChildViewById(rootView, id);
      if (line34 == null) {
        break missingId;
      }

      id = R.id.line4_5;
      View line45 = ViewBindings.findChildViewById(rootView, id);
      if (line45 == null) {
        break missingId;
      }

      id = R.id.step_1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step_2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step_4;
      TextView step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.step_5;
      TextView step5 = ViewBindings.findChildViewById(rootView, id);
      if (step5 == null) {
        break missingId;
      }

      id = R.id.view_tab1;
      View viewTab1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab1 == null) {
        break missingId;
      }

      id = R.id.view_tab2;
      View viewTab2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab2 == null) {
        break missingId;
      }

      id = R.id.view_tab3;
      View viewTab3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab3 == null) {
        break missingId;
      }

      id = R.id.view_tab4;
      View viewTab4 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab4 == null) {
        break missingId;
      }

      id = R.id.view_tab5;
      View viewTab5 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab5 == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. The root is cast to LinearLayout here, after
      // the child checks, so a root of another type with every child present fails with
      // ClassCastException.
      return new CustomViewProgressStepperBinding((LinearLayout) rootView, activeTab1, activeTab2,
          activeTab3, activeTab4, containerTab1, containerTab2, containerTab3, containerTab4,
          containerTab5, inactiveTab2, inactiveTab3, inactiveTab4, inactiveTab5, line12, line23,
          line34, line45, step1, step2, step3, step4, step5, viewTab1, viewTab2, viewTab3, viewTab4,
          viewTab5);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message identifies
    // the exact layout child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
