/*
 * Binds the info_section layout, whose only view is its root text view, so root and textView are
 * the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import resources.R;

/**
 * View binding of layout info_section (its root is the text view).
 */
public final class InfoSectionBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private InfoSectionBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params for the root; attaching
    // is done by hand just below, and only when a parent exists.
    View root = inflater.inflate(R.layout.info_section, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoSectionBinding bind(@NonNull View rootView) {
    // Any other root type means the layout does not match, and it is reported as the missing
    // textView.
    if (!(rootView instanceof TextView)) {
      throw new NullPointerException("Missing required view with ID: textView");
    }
    TextView textView = (TextView) rootView;
    return new InfoSectionBinding(textView, textView);
  }
}
