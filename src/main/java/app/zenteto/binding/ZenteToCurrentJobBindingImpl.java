/*
 * Connects the current-job form to its view model: the employment type radio group with its
 * options, selection and view state, the weekly-hours input with its text and view state, and the
 * next button. Each setter or LiveData change ORs a bit into mDirtyFlags and requests a rebind;
 * executeBindings then snapshots and clears the flags, re-reads and re-registers only the LiveData
 * whose bits are set, and pushes values to the views through binding adapters. Input flows back
 * through dirtyListener for the radio selection and through onClick for the next button.
 */
package app.zenteto.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.stepstone.feature.salaryplanner.common.view.radio.SCSalaryPlannerRadioGroup;
import com.stepstone.feature.salaryplanner.presentation.currentJob.viewmodel.SCSalaryPlannerCurrentJobViewModel;

import java.util.List;

import app.resources.BR;
import app.resources8.ResourceIds;
import app.resources.StringIds;
import bindingadapters.TextViewBindingAdapter;
import clicks.ClickHandler;
import radio.RadioOption;
import radio.RadioSelection;
import radioadapters.RadioGroupBindingAdapter;
import surveystate.EmploymentTypeState;
import surveystate.HoursPerWeekState;
import textadapters.TextInputBindingAdapter;
import app.state.ViewState;

public class ZenteToCurrentJobBindingImpl extends ZenteToCurrentJobBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.formCard, 7);
        sViewsWithIds.put(ResourceIds.currentJobTitle, 8);
        sViewsWithIds.put(ResourceIds.currentJobHoursPerWeekGroup, 9);
    }

    @NonNull
    private final View.OnClickListener clickListener;

    // Writes the radio group's selection back into the view model
    private InverseBindingListener dirtyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Each link of viewModel, employmentTypeState and selection is checked for null; if
            // any is missing the user's choice is dropped without an exception.
            RadioSelection radioSelectionDescription = RadioGroupBindingAdapter.getSelection(employmentTypeGroup);
            // viewModel
            SCSalaryPlannerCurrentJobViewModel viewModel = ZenteToCurrentJobBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.employmentTypeState
            EmploymentTypeState viewModelEmploymentTypeState = null;
            // viewModel.employmentTypeState.selection
            MutableLiveData<RadioSelection> viewModelEmploymentTypeStateSelection = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmploymentTypeState = viewModel.getEmploymentTypeState();

                if (viewModelEmploymentTypeState != null) {
                    viewModelEmploymentTypeStateSelection = viewModelEmploymentTypeState.getSelection();

                    if (viewModelEmploymentTypeStateSelection != null) {
                        viewModelEmploymentTypeStateSelection.setValue(radioSelectionDescription);
                    }
                }
            }
        }
    };

    public ZenteToCurrentJobBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 10 view slots, indexes 0 to 9, matching the array indices cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ZenteToCurrentJobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData fields registered under ids 0 to 4 in executeBindings. Slots
        // are not in field order: nextButton comes from slot 6 and contentLayout, the root, from
        // slot 0.
        super(bindingComponent, root, 5
            , (MaterialButton) bindings[6]
            , (LinearLayout) bindings[0]
            , (Group) bindings[9]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (SCSalaryPlannerRadioGroup) bindings[2]
            , (TextView) bindings[1]
            , (CardView) bindings[7]
            );
        // Clears the tags mapBindings used to find the expression views; setRootTag then attaches
        // this binding to the root so it can be looked up from that view.
        this.nextButton.setTag(null);
        this.contentLayout.setTag(null);
        this.hoursPerWeekInput.setTag(null);
        this.hoursPerWeekLayout.setTag(null);
        this.hoursPerWeekLabel.setTag(null);
        this.employmentTypeGroup.setTag(null);
        this.employmentTypeLabel.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first bind, which runs the 0x40 block, can install
        // it on nextButton.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 6 (0x40), yet every mask in executeBindings contains 0x40, so a
                // full invalidation reads all LiveData and also runs the one-time block for
                // listeners, labels and IME options. It replaces pending flags instead of ORing
                // them in.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the lone 0x40 left after construction, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id returns false and the value is ignored,
        // while a non-model object for this id throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((SCSalaryPlannerCurrentJobViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SCSalaryPlannerCurrentJobViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Flag 5 (0x20) sits in every LiveData mask (0x78, 0x68, 0x70, 0x66, 0x67, 0x61), so a
            // new model re-reads and re-registers all five LiveData but skips the 0x40 block that
            // sets listeners and labels.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 employment view state, 1
        // selection, 2 radio options, 3 hours view state, 4 hours text. Unknown ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeEmploymentViewState((MutableLiveData<ViewState>) object, fieldId);
            case 1 :
                return onChangeSelection((MutableLiveData<RadioSelection>) object, fieldId);
            case 2 :
                return onChangeRadioOptions((MutableLiveData<List<RadioOption>>) object, fieldId);
            case 3 :
                return onChangeHoursViewState((MutableLiveData<ViewState>) object, fieldId);
            case 4 :
                return onChangeHoursText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRadioOptions(MutableLiveData<List<RadioOption>> ViewModelRadioOptions, int fieldId) {
        // Returns true only for BR._all, the id a LiveData change reports; true makes
        // ViewDataBinding request a rebind, false leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Flag 2 (0x4) shares mask 0x66 with the selection, so options and selection reach
                // setOptions together.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelection(MutableLiveData<RadioSelection> ViewModelState, int fieldId) {
        // Flag 1 (0x2) falls under 0x67 and 0x66 but not 0x61, so setOptions re-runs with the new
        // selection while the view state is not touched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmploymentViewState(MutableLiveData<ViewState> ViewModelEmploymentViewState, int fieldId) {
        // Flag 0 (0x1) is in 0x67 and 0x61 only, so just the radio group's view state is
        // re-applied.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHoursText(MutableLiveData<String> ViewModelHoursText, int fieldId) {
        // Flag 4 (0x10) passes 0x78 and 0x70 but fails 0x68, so only the hours text is re-read and
        // set.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHoursViewState(MutableLiveData<ViewState> ViewModelHoursViewState, int fieldId) {
        // Flag 3 (0x8) passes 0x78 and 0x68, re-applying only the hours layout state.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SCSalaryPlannerCurrentJobViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, the click does nothing and throws nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onNextClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change arriving during binding sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SCSalaryPlannerCurrentJobViewModel viewModel = this.viewModel;
        java.lang.String viewModelCurrentJobHoursHoursTextValue = null;
        LiveData<java.lang.String> viewModelCurrentJobHoursHoursText = null;
        MutableLiveData<ViewState> viewModelCurrentJobHoursHoursViewState = null;
        java.util.List<RadioOption> viewModelRadioOptionsValue = null;
        LiveData<java.util.List<RadioOption>> viewModelRadioOptions = null;
        RadioSelection viewModelEmploymentTypeStateSelectionValue = null;
        LiveData<RadioSelection> viewModelEmploymentTypeStateSelection = null;
        HoursPerWeekState viewModelCurrentJobHours = null;
        MutableLiveData<ViewState> viewModelEmploymentTypeStateEmploymentViewState = null;
        EmploymentTypeState viewModelEmploymentTypeState = null;

        // 0x7f covers all seven flags; the inner masks then pick which LiveData to read.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x78L) != 0) {

                    // Fetched under 0x78 because both hours masks need it; for example a text-only
                    // change (0x10) reads it, then fails 0x68 and fetches only hoursText.
                    if (viewModel != null) {
                        // read viewModel.currentJobHours
                        viewModelCurrentJobHours = viewModel.getHoursPerWeekState();
                    }


                    if ((dirtyFlags & 0x68L) != 0) {

                            if (viewModelCurrentJobHours != null) {
                                // read viewModel.currentJobHours.hoursViewState
                                viewModelCurrentJobHoursHoursViewState = viewModelCurrentJobHours.getHoursViewState();
                            }
                            // Registers id 3 even when the LiveData is null, which replaces any
                            // observer left on a previous model's LiveData.
                            updateLiveDataRegistration(3, viewModelCurrentJobHoursHoursViewState);


                            if (viewModelCurrentJobHoursHoursViewState != null) {
                                // value is read but the adapter gets the LiveData itself
                                ViewState viewModelCurrentJobHoursHoursViewStateValue = viewModelCurrentJobHoursHoursViewState.getValue();
                            }
                    }


                    if ((dirtyFlags & 0x70L) != 0) {

                            if (viewModelCurrentJobHours != null) {
                                // read viewModel.currentJobHours.hoursText
                                viewModelCurrentJobHoursHoursText = viewModelCurrentJobHours.getHoursText();
                            }
                            updateLiveDataRegistration(4, viewModelCurrentJobHoursHoursText);


                            if (viewModelCurrentJobHoursHoursText != null) {
                                // A missing LiveData or unset value leaves the text null, and that
                                // null is still handed to the adapter below.
                                viewModelCurrentJobHoursHoursTextValue = viewModelCurrentJobHoursHoursText.getValue();
                            }
                    }
            }


            if ((dirtyFlags & 0x66L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.radioOptions
                        viewModelRadioOptions = viewModel.getRadioOptions();
                    }
                    updateLiveDataRegistration(2, viewModelRadioOptions);


                    if (viewModelRadioOptions != null) {
                        viewModelRadioOptionsValue = viewModelRadioOptions.getValue();
                    }
            }


            // 0x67 is the union of the two inner masks: 0x61 for the view state and 0x66 for the
            // selection.
            if ((dirtyFlags & 0x67L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.employmentTypeState
                        viewModelEmploymentTypeState = viewModel.getEmploymentTypeState();
                    }


                    if ((dirtyFlags & 0x61L) != 0) {

                            if (viewModelEmploymentTypeState != null) {
                                // read viewModel.employmentTypeState.employmentViewState
                                viewModelEmploymentTypeStateEmploymentViewState = viewModelEmploymentTypeState.getEmploymentViewState();
                            }
                            updateLiveDataRegistration(0, viewModelEmploymentTypeStateEmploymentViewState);


                            if (viewModelEmploymentTypeStateEmploymentViewState != null) {
                                // value is read but the adapter gets the LiveData itself
                                ViewState viewModelEmploymentTypeStateEmploymentViewStateValue = viewModelEmploymentTypeStateEmploymentViewState.getValue();
                            }
                    }


                    if ((dirtyFlags & 0x66L) != 0) {

                            if (viewModelEmploymentTypeState != null) {
                                // read viewModel.employmentTypeState.selection
                                viewModelEmploymentTypeStateSelection = viewModelEmploymentTypeState.getSelection();
                            }
                            // This is the same LiveData dirtyListener writes to, so a user pick
                            // returns as flag 1 and re-runs setOptions with it.
                            updateLiveDataRegistration(1, viewModelEmploymentTypeStateSelection);


                            if (viewModelEmploymentTypeStateSelection != null) {
                                viewModelEmploymentTypeStateSelectionValue = viewModelEmploymentTypeStateSelection.getValue();
                            }
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on a full invalidation: listeners and labels do not depend on the model,
            // so setViewModel alone does not re-install them.
            this.nextButton.setOnClickListener(clickListener);
            // Question labels are numbered by prefixing "2. " here and "1. " below to the string
            // resources.
            TextViewBindingAdapter.setText(this.hoursPerWeekLabel, "2. " + this.hoursPerWeekLabel.getResources().getString(StringIds.salary_planner_survey_question_weekly_hours));
            // Installing dirtyListener is what routes radio changes into the model's selection.
            RadioGroupBindingAdapter.setListener(this.employmentTypeGroup, dirtyListener);
            TextViewBindingAdapter.setText(this.employmentTypeLabel, "1. " + this.employmentTypeLabel.getResources().getString(StringIds.salary_planner_survey_question_employment_type));
            // Set once with the other static attributes, so the hours keyboard shows a Done action
            // from the first bind.
            if (getBuildSdkInt() >= 3) {
                        this.hoursPerWeekInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextInputBindingAdapter.setText(this.hoursPerWeekInput, viewModelCurrentJobHoursHoursTextValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextInputBindingAdapter.setState(this.hoursPerWeekLayout, viewModelCurrentJobHoursHoursViewState);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            RadioGroupBindingAdapter.setState(this.employmentTypeGroup, viewModelEmploymentTypeStateEmploymentViewState);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            // Runs when options, selection or the model change; either argument may be null when
            // its LiveData or value is absent.
            RadioGroupBindingAdapter.setOptions(this.employmentTypeGroup, viewModelRadioOptionsValue, viewModelEmploymentTypeStateSelectionValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.employmentTypeState.employmentViewState
        flag 1 (0x2L): viewModel.employmentTypeState.selection
        flag 2 (0x4L): viewModel.radioOptions
        flag 3 (0x8L): viewModel.currentJobHours.hoursViewState
        flag 4 (0x10L): viewModel.currentJobHours.hoursText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
