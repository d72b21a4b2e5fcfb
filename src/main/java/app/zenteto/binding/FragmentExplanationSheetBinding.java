/*
 * Holds typed references to the views of the explanation sheet layout, rooted in a
 * ConstraintLayout. inflate creates the layout and delegates to bind; bind checks each required
 * child in a fixed order and, on the first one not found, reports that view's resource name in a
 * NullPointerException. The root itself doubles as explanationLayout, so that field and rootView
 * point at the same object.
 */
package app.zenteto.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.resources.LayoutIds;
import app.resources8.ResourceIds;
import viewbinding.ViewBindings;

public final class FragmentExplanationSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Same instance as rootView; bind assigns the cast root to it rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout explanationLayout;

  @NonNull
  public final TextView explanationDescription;

  @NonNull
  public final TextView explanationHint;

  @NonNull
  public final ImageView explanationHintImage;

  @NonNull
  public final TextView explanationTitle;

  private FragmentExplanationSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull ConstraintLayout explanationLayout,
      @NonNull TextView explanationDescription, @NonNull TextView explanationHint,
      @NonNull ImageView explanationHintImage, @NonNull TextView explanationTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.explanationLayout = explanationLayout;
    this.explanationDescription = explanationDescription;
    this.explanationHint = explanationHint;
    this.explanationHintImage = explanationHintImage;
    this.explanationTitle = explanationTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExplanationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only when attachToParent is true; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_salary_planner_explanation_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplanationSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up resource, so after a break it names the view that was missing;
    // for example a layout lacking explanationHint reports that id even though continueButton and
    // explanationDescription were found.
    int id;
    missingId: {
      id = ResourceIds.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Cast instead of a lookup because the root is this view; a root of another type throws
      // ClassCastException.
      ConstraintLayout explanationLayout = (ConstraintLayout) rootView;

      id = ResourceIds.explanationDescription;
      TextView explanationDescription = ViewBindings.findChildViewById(rootView, id);
      if (explanationDescription == null) {
        break missingId;
      }

      id = ResourceIds.explanationHint;
      TextView explanationHint = ViewBindings.findChildViewById(rootView, id);
      if (explanationHint == null) {
        break missingId;
      }

      id = ResourceIds.explanationHintImage;
      ImageView explanationHintImage = ViewBindings.findChildViewById(rootView, id);
      if (explanationHintImage == null) {
        break missingId;
      }

      id = ResourceIds.explanationTitle;
      TextView explanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (explanationTitle == null) {
        break missingId;
      }

      return new FragmentExplanationSheetBinding((ConstraintLayout) rootView, continueButton,
          explanationLayout, explanationDescription, explanationHint, explanationHintImage,
          explanationTitle);
    }
    // Reached only through break missingId; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
