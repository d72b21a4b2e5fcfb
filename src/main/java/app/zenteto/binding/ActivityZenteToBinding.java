/*
 * Wraps the inflated activity layout, whose root is a LinearLayout, and exposes its toolbar as a
 * nested ToolbarProgressBinding. Both inflate overloads end in bind, which can also take an
 * already inflated root; bind looks up the toolbar container and fails fast with the missing id's
 * name if it is absent.
 */
package app.zenteto.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.drawable2.LayoutIds;
import app.drawable2.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ActivityZenteToBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarProgressBinding toolbar;

  private ActivityZenteToBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarProgressBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZenteToBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.toolbar_container;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarProgressBinding binding_toolbar = ToolbarProgressBinding.bind(toolbar);

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new ActivityZenteToBinding((LinearLayout) rootView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityZenteToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZenteToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so parent only supplies layout params unless
    // attachToParent is true; in that case parent must not be null.
    View root = inflater.inflate(LayoutIds.activity_salary_planner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
