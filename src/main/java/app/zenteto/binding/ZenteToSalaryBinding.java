/*
 * Abstract data-binding base for the salary survey step, keeping typed references to the form's
 * views and the view model a generated subclass binds. The subclass passes in views already
 * resolved and implements setViewModel; this class only stores them.
 */
package app.zenteto.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.stepstone.feature.salaryplanner.common.view.radio.SCSalaryPlannerRadioGroup;
import com.stepstone.feature.salaryplanner.common.view.spinner.SCSalaryPlannerSpinner;
import com.stepstone.feature.salaryplanner.presentation.salary.viewmodel.SCSalaryPlannerSalaryViewModel;

public abstract class ZenteToSalaryBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final SCSalaryPlannerSpinner periodSpinner;

    /**
     * The edit text and its enclosing TextInputLayout are separate fields; in the current-job step
     * the text goes to the edit text while the view state goes to the layout.
     */
    @NonNull
    public final TextInputEditText salaryInput;

    @NonNull
    public final TextInputLayout salaryLayout;

    @NonNull
    public final SCSalaryPlannerRadioGroup salaryTypeGroup;

    @NonNull
    public final TextView salaryTypeLabel;

    @NonNull
    public final SCSalaryPlannerRadioGroup currencyGroup;

    @NonNull
    public final TextInputEditText bonusInput;

    @NonNull
    public final TextInputLayout bonusLayout;

    /**
     * Set by the subclass's setViewModel and read during its rebinds; may be null.
     */
    protected SCSalaryPlannerSalaryViewModel viewModel;

    /**
     * Plain field assignment with no lookup or checks; _localFieldCount is forwarded to
     * ViewDataBinding to size the subclass's observed-field registrations.
     */
    protected ZenteToSalaryBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton nextButton, LinearLayout contentLayout, SCSalaryPlannerSpinner periodSpinner, TextInputEditText salaryInput, TextInputLayout salaryLayout, SCSalaryPlannerRadioGroup salaryTypeGroup, TextView salaryTypeLabel, SCSalaryPlannerRadioGroup currencyGroup, TextInputEditText bonusInput, TextInputLayout bonusLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.contentLayout = contentLayout;
        this.periodSpinner = periodSpinner;
        this.salaryInput = salaryInput;
        this.salaryLayout = salaryLayout;
        this.salaryTypeGroup = salaryTypeGroup;
        this.salaryTypeLabel = salaryTypeLabel;
        this.currencyGroup = currencyGroup;
        this.bonusInput = bonusInput;
        this.bonusLayout = bonusLayout;
    }

    public abstract void setViewModel(@Nullable SCSalaryPlannerSalaryViewModel viewModel);
}
