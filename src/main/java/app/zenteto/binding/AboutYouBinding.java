/*
 * Declares the views of an "about you" form (a radio group, a spinner, a next button and a form
 * card inside a linear layout) plus a protected view-model slot. A concrete binding locates the
 * views and passes them to the constructor, which stores them in final fields so the references
 * stay fixed for the binding's life.
 */
package app.zenteto.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.stepstone.feature.salaryplanner.common.view.radio.SCSalaryPlannerRadioGroup;
import com.stepstone.feature.salaryplanner.common.view.spinner.SCSalaryPlannerSpinner;
import com.stepstone.feature.salaryplanner.presentation.about.viewmodel.SCSalaryPlannerAboutYouViewModel;

public abstract class AboutYouBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel; stays null until a view model is set.
     */
    protected SCSalaryPlannerAboutYouViewModel viewModel;
    public final SCSalaryPlannerRadioGroup radioGroup;
    public final SCSalaryPlannerSpinner spinner;
    public final LinearLayout layout;
    public final MaterialButton nextButton;
    public final CardView formCard;

    protected AboutYouBinding(Object obj, View view, int i, SCSalaryPlannerRadioGroup radioGroup, SCSalaryPlannerSpinner spinner, LinearLayout linearLayout, MaterialButton materialButton, CardView cardView) {
        super(obj, view, i);
        this.radioGroup = radioGroup;
        this.spinner = spinner;
        this.layout = linearLayout;
        this.nextButton = materialButton;
        this.formCard = cardView;
    }

    /**
     * Implemented by AboutYouBindingImpl, which stores the model, marks it dirty and schedules a
     * rebind.
     */
    public abstract void setViewModel(SCSalaryPlannerAboutYouViewModel sCZenteToAboutYouViewModel);
}
