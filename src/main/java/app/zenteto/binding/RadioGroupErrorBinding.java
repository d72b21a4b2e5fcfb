/*
 * View binding for a radio group paired with an error text view. bind looks up both views under a
 * given view and throws a NullPointerException if either is missing. inflate adds the layout to a
 * parent and then binds that parent.
 */
package app.zenteto.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;
import app.resources8.Layouts;
import app.resources8.ResourceIds;

public final class RadioGroupErrorBinding {
    private final View rootView;
    public final RadioGroup radioGroup;
    public final TextView radioGroupError;

    private RadioGroupErrorBinding(View view, RadioGroup radioGroup, TextView textView) {
        this.rootView = view;
        this.radioGroup = radioGroup;
        this.radioGroupError = textView;
    }

    public static RadioGroupErrorBinding bind(View view) {
        // i always holds the id currently being looked up, so the exception names the first view
        // that was not found.
        int i = ResourceIds.radioGroup;
        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, i);
        if (radioGroup != null) {
            i = ResourceIds.radioGroupError;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new RadioGroupErrorBinding(view, radioGroup, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RadioGroupErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The layout is attached to the non-null parent, so the lookup runs on the parent and not
        // on a separately inflated root.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(Layouts.layout_radio_group, viewGroup);
        return bind(viewGroup);
    }
}
