/*
 * Binds the progress toolbar layout: its LinearLayout root plus two progress bars, a delayed one
 * and a step one, found by id. bind is the sole entry point, with no inflate, so the caller passes
 * an already inflated view, as ActivityZenteToBinding does with its toolbar container.
 */
package app.zenteto.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.stepstone.base.common.component.progressbar.SCDelayedProgressBar;

import app.drawable2.ResourceIds;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import androidx.viewbinding.ViewBindings;

public final class ToolbarProgressBinding {
  /**
   * Same object as toolbarLayout; this class has no getter for it, so callers use toolbarLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final SCDelayedProgressBar progressBar;

  @NonNull
  public final MaterialProgressBar stepProgressBar;

  private ToolbarProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toolbarLayout, @NonNull SCDelayedProgressBar progressBar,
      @NonNull MaterialProgressBar stepProgressBar) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.progressBar = progressBar;
    this.stepProgressBar = stepProgressBar;
  }

  @NonNull
  public static ToolbarProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as both rootView and toolbarLayout; a root of another type throws
      // ClassCastException before any lookup.
      LinearLayout toolbarLayout = (LinearLayout) rootView;

      id = ResourceIds.toolbarProgressBar;
      SCDelayedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.toolbarStepProgress;
      MaterialProgressBar stepProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressBar == null) {
        break missingId;
      }

      return new ToolbarProgressBinding((LinearLayout) rootView, toolbarLayout, progressBar,
          stepProgressBar);
    }
    // id names whichever progress bar lookup failed, so the message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
