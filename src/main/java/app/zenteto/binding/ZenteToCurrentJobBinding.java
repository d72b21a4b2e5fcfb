/*
 * Abstract data-binding base for the current-job survey step: it stores the form's views as public
 * final fields and declares the view model variable a generated subclass binds.
 * ZenteToCurrentJobBindingImpl supplies the views from its mapped bindings array and implements
 * setViewModel, the rebind logic and the listeners that send input back to the model.
 */
package app.zenteto.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.stepstone.feature.salaryplanner.common.view.radio.SCSalaryPlannerRadioGroup;
import com.stepstone.feature.salaryplanner.presentation.currentJob.viewmodel.SCSalaryPlannerCurrentJobViewModel;

public abstract class ZenteToCurrentJobBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Group currentJobHoursPerWeekGroup;

    @NonNull
    public final TextInputEditText hoursPerWeekInput;

    @NonNull
    public final TextInputLayout hoursPerWeekLayout;

    @NonNull
    public final TextView hoursPerWeekLabel;

    @NonNull
    public final TextView currentJobTitle;

    @NonNull
    public final SCSalaryPlannerRadioGroup employmentTypeGroup;

    @NonNull
    public final TextView employmentTypeLabel;

    @NonNull
    public final CardView formCard;

    /**
     * Written by the subclass's setViewModel and read on each rebind and click; when null, the
     * subclass makes no view model calls.
     */
    protected SCSalaryPlannerCurrentJobViewModel viewModel;

    protected ZenteToCurrentJobBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton nextButton, LinearLayout contentLayout, Group currentJobHoursPerWeekGroup, TextInputEditText hoursPerWeekInput, TextInputLayout hoursPerWeekLayout, TextView hoursPerWeekLabel, TextView currentJobTitle, SCSalaryPlannerRadioGroup employmentTypeGroup, TextView employmentTypeLabel, CardView formCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.contentLayout = contentLayout;
        this.currentJobHoursPerWeekGroup = currentJobHoursPerWeekGroup;
        this.hoursPerWeekInput = hoursPerWeekInput;
        this.hoursPerWeekLayout = hoursPerWeekLayout;
        this.hoursPerWeekLabel = hoursPerWeekLabel;
        this.currentJobTitle = currentJobTitle;
        this.employmentTypeGroup = employmentTypeGroup;
        this.employmentTypeLabel = employmentTypeLabel;
        this.formCard = formCard;
    }

    /**
     * The Impl stores the model, marks flag 0x20 dirty and requests a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable SCSalaryPlannerCurrentJobViewModel viewModel);
}
