/*
 * View binding for a drop-down field wrapped in a TextInputLayout. bind finds both views under the
 * given view and throws a NullPointerException naming the first missing id. inflate attaches the
 * spinner layout to a parent and binds the parent.
 */
package app.zenteto.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.stepstone.feature.salaryplanner.common.view.spinner.SCSalaryPlannerDropDownView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;
import app.resources8.Layouts;
import app.resources8.ResourceIds;

public final class SpinnerFieldBinding {
    private final View rootView;
    public final SCSalaryPlannerDropDownView spinnerInput;
    public final TextInputLayout spinnerLayout;

    private SpinnerFieldBinding(View view, SCSalaryPlannerDropDownView sCZenteToDropDownView, TextInputLayout textInputLayout) {
        this.rootView = view;
        this.spinnerInput = sCZenteToDropDownView;
        this.spinnerLayout = textInputLayout;
    }

    public static SpinnerFieldBinding bind(View view) {
        // spinnerInput is checked first, so when both views are missing only its name appears in
        // the exception.
        int i = ResourceIds.spinnerInput;
        SCSalaryPlannerDropDownView sCZenteToDropDownView = (SCSalaryPlannerDropDownView) ViewBindings.findChildViewById(view, i);
        if (sCZenteToDropDownView != null) {
            i = ResourceIds.spinnerLayout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
            if (textInputLayout != null) {
                return new SpinnerFieldBinding(view, sCZenteToDropDownView, textInputLayout);
            }
        }
        // The message is built from the resource name of the id stored in i, for example the
        // spinnerLayout id when only the layout is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SpinnerFieldBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        // Inflating with a non-null parent adds the views to viewGroup directly, which is why the
        // parent is required and is what gets bound.
        layoutInflater.inflate(Layouts.layout_spinner, viewGroup);
        return bind(viewGroup);
    }
}
