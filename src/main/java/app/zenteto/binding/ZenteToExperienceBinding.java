/*
 * Abstract data-binding base for the experience survey step, holding typed references to its form
 * views and the view model a generated subclass binds. The views include input spinners, spinners,
 * radio groups, a switch, a plain and an expandable chip group, text views and a next button
 * inside a card. No binding logic lives here: a concrete subclass resolves the views, passes them
 * to the constructor and implements setViewModel.
 */
package app.zenteto.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.stepstone.feature.salaryplanner.common.view.chip.SCExpandableChipGroup;
import com.stepstone.feature.salaryplanner.common.view.input.SCSalaryPlannerInputSpinner;
import com.stepstone.feature.salaryplanner.common.view.radio.SCSalaryPlannerRadioGroup;
import com.stepstone.feature.salaryplanner.common.view.spinner.SCSalaryPlannerSpinner;
import com.stepstone.feature.salaryplanner.presentation.experience.viewmodel.SCSalaryPlannerExperienceViewModel;

public abstract class ZenteToExperienceBinding extends ViewDataBinding {

    /**
     * Public and final, so screens can read any view directly, but each reference is fixed once
     * the binding is built.
     */
    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final SCSalaryPlannerInputSpinner firstInput;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final SCSalaryPlannerSpinner firstSpinner;

    @NonNull
    public final TextView firstHint;

    @NonNull
    public final SCSalaryPlannerInputSpinner secondInput;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final SCSalaryPlannerRadioGroup firstRadioGroup;

    @NonNull
    public final TextView firstRadioLabel;

    @NonNull
    public final TextView secondHint;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final SwitchMaterial switchToggle;

    @NonNull
    public final TextView switchLabel;

    @NonNull
    public final SCSalaryPlannerRadioGroup secondRadioGroup;

    @NonNull
    public final TextView secondRadioLabel;

    @NonNull
    public final SCSalaryPlannerSpinner thirdSpinner;

    @NonNull
    public final TextView thirdHint;

    /**
     * A Material ChipGroup, held apart from the custom expandable chip group below; the two are
     * separate views, not one wrapped in the other.
     */
    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final SCExpandableChipGroup expandableChipGroup;

    @NonNull
    public final SCSalaryPlannerInputSpinner fourthInput;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fourthHint;

    @NonNull
    public final SCSalaryPlannerSpinner fourthSpinner;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final CardView formCard;

    /**
     * Stored by the subclass's setViewModel and read during its rebinds; may be null.
     */
    protected SCSalaryPlannerExperienceViewModel viewModel;

    protected ZenteToExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton nextButton, SCSalaryPlannerInputSpinner firstInput, TextView firstLabel, LinearLayout contentLayout, SCSalaryPlannerSpinner firstSpinner, TextView firstHint, SCSalaryPlannerInputSpinner secondInput, TextView secondLabel, SCSalaryPlannerRadioGroup firstRadioGroup, TextView firstRadioLabel, TextView secondHint, TextView thirdLabel, SwitchMaterial switchToggle, TextView switchLabel, SCSalaryPlannerRadioGroup secondRadioGroup, TextView secondRadioLabel, SCSalaryPlannerSpinner thirdSpinner, TextView thirdHint, ChipGroup chipGroup, SCExpandableChipGroup expandableChipGroup, SCSalaryPlannerInputSpinner fourthInput, TextView fourthLabel, TextView fourthHint, SCSalaryPlannerSpinner fourthSpinner, TextView footerText, CardView formCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.firstInput = firstInput;
        this.firstLabel = firstLabel;
        this.contentLayout = contentLayout;
        this.firstSpinner = firstSpinner;
        this.firstHint = firstHint;
        this.secondInput = secondInput;
        this.secondLabel = secondLabel;
        this.firstRadioGroup = firstRadioGroup;
        this.firstRadioLabel = firstRadioLabel;
        this.secondHint = secondHint;
        this.thirdLabel = thirdLabel;
        this.switchToggle = switchToggle;
        this.switchLabel = switchLabel;
        this.secondRadioGroup = secondRadioGroup;
        this.secondRadioLabel = secondRadioLabel;
        this.thirdSpinner = thirdSpinner;
        this.thirdHint = thirdHint;
        this.chipGroup = chipGroup;
        this.expandableChipGroup = expandableChipGroup;
        this.fourthInput = fourthInput;
        this.fourthLabel = fourthLabel;
        this.fourthHint = fourthHint;
        this.fourthSpinner = fourthSpinner;
        this.footerText = footerText;
        this.formCard = formCard;
    }

    public abstract void setViewModel(@Nullable SCSalaryPlannerExperienceViewModel viewModel);
}
