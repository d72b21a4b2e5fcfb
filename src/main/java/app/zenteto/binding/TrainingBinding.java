/*
 * Declares the views of a training form (four spinners, a radio group, six labels, a next button
 * and a form card inside a linear layout) plus a protected view-model slot. A concrete binding
 * locates the views and passes them to the constructor, which only stores them in final fields;
 * setViewModel is left abstract for that subclass.
 */
package app.zenteto.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.stepstone.feature.salaryplanner.common.view.radio.SCSalaryPlannerRadioGroup;
import com.stepstone.feature.salaryplanner.common.view.spinner.SCSalaryPlannerSpinner;
import com.stepstone.feature.salaryplanner.presentation.training.viewmodel.SCZenteToTrainingViewModel;

public abstract class TrainingBinding extends ViewDataBinding {
    public final MaterialButton nextButton;
    public final CardView formCard;
    public final SCSalaryPlannerSpinner firstSpinner;
    public final TextView firstLabel;
    public final LinearLayout layout;
    public final SCSalaryPlannerSpinner secondSpinner;
    public final TextView secondLabel;
    public final SCSalaryPlannerSpinner thirdSpinner;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final SCSalaryPlannerSpinner fourthSpinner;
    public final TextView fifthLabel;
    public final SCSalaryPlannerRadioGroup radioGroup;
    public final TextView sixthLabel;
    /**
     * Written by the subclass; stays null until a view model is set.
     */
    protected SCZenteToTrainingViewModel viewModel;

    /**
     * Parameters are positional and interleave spinners and labels unevenly (the fourth label
     * precedes the fourth spinner), so callers must pass views in exactly this order; swapping two
     * views of the same type still compiles and binds them to the wrong fields.
     */
    protected TrainingBinding(Object obj, View view, int i, MaterialButton materialButton, CardView cardView, SCSalaryPlannerSpinner sCZenteToSpinner, TextView textView, LinearLayout linearLayout, SCSalaryPlannerSpinner sCZenteToSpinner2, TextView textView2, SCSalaryPlannerSpinner sCZenteToSpinner3, TextView textView3, TextView textView4, SCSalaryPlannerSpinner sCZenteToSpinner4, TextView textView5, SCSalaryPlannerRadioGroup sCZenteToRadioGroup, TextView textView6) {
        super(obj, view, i);
        this.nextButton = materialButton;
        this.formCard = cardView;
        this.firstSpinner = sCZenteToSpinner;
        this.firstLabel = textView;
        this.layout = linearLayout;
        this.secondSpinner = sCZenteToSpinner2;
        this.secondLabel = textView2;
        this.thirdSpinner = sCZenteToSpinner3;
        this.thirdLabel = textView3;
        this.fourthLabel = textView4;
        this.fourthSpinner = sCZenteToSpinner4;
        this.fifthLabel = textView5;
        this.radioGroup = sCZenteToRadioGroup;
        this.sixthLabel = textView6;
    }

    public abstract void setViewModel(SCZenteToTrainingViewModel sCZenteToTrainingViewModel);
}
