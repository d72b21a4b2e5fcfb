/*
 * Inflates component_login_value_proposition straight into a parent and binds its container, so
 * the binding's root is that parent rather than a view of the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import resources.R;

/**
 * View binding of layout component_login_value_proposition (a merge layout: its views are added to
 * the parent, which is the binding's root).
 */
public final class LoginValuePropositionBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  private LoginValuePropositionBinding(@NonNull View rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginValuePropositionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach true adds the layout's views to parent; bind then searches parent for
    // the container.
    inflater.inflate(R.layout.component_login_value_proposition, parent, true);
    return bind(parent);
  }

  @NonNull
  public static LoginValuePropositionBinding bind(@NonNull View rootView) {
    LinearLayout container = rootView.findViewById(R.id.container);
    // Without a container view below the given root, bind throws instead of returning a binding.
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: container");
    }
    return new LoginValuePropositionBinding(rootView, container);
  }
}
