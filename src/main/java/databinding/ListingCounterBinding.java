/*
 * Binds the listing_counter layout: a LinearLayout root holding a title and a subtitle text view,
 * found by id when bind runs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import resources.R;

/**
 * View binding of layout listing_counter.
 */
public final class ListingCounterBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ListingCounterBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; the view is added to parent
    // afterwards when asked and parent is not null, and bind then looks the views up.
    View root = inflater.inflate(R.layout.listing_counter, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingCounterBinding bind(@NonNull View rootView) {
    TextView title = rootView.findViewById(R.id.title);
    TextView subtitle = rootView.findViewById(R.id.subtitle);
    // Both views are required; either one missing fails the whole bind.
    if (title == null || subtitle == null) {
      throw new NullPointerException("Missing required view in listing_counter");
    }
    // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
    return new ListingCounterBinding((LinearLayout) rootView, title, subtitle);
  }
}
