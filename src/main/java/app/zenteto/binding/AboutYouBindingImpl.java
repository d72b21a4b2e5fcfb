/*
 * Keeps the about-you form in step with the view model's LiveData values through a bitmask of
 * dirty flags. Each observed LiveData has a local slot (0 to 6) and a flag bit (1, 2, 4 up to 64);
 * bit 128 marks a replaced view model and bit 256 a full refresh. A change callback sets its bit
 * and a rebind follows, and executeBindings snapshots and clears the mask, re-reads and
 * re-registers only the LiveData groups whose masks overlap it, and pushes the values into the
 * views. Two inverse listeners carry user selections from the radio group and the spinner back
 * into the view model, and the next button forwards clicks to onNextClicked.
 */
package app.zenteto.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.stepstone.feature.salaryplanner.common.view.radio.SCSalaryPlannerRadioGroup;
import com.stepstone.feature.salaryplanner.common.view.spinner.SCSalaryPlannerSpinner;
import com.stepstone.feature.salaryplanner.presentation.about.viewmodel.SCSalaryPlannerAboutYouViewModel;

import java.util.List;

import answer.RadioAnswer;
import answer.SpinnerAnswer;
import app.resources8.Indices;
import app.resources8.ResourceIds;
import app.resources8.Strings;
import app.salary.spinner.ZenteToSpinnerKt;
import app.state.ViewState;
import callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import question.RadioQuestionState;
import question.SpinnerQuestionState;
import radio.SalaryPlannerRadioGroupAdapter;

public class AboutYouBindingImpl extends AboutYouBinding implements ClickHandler.ClickListener {
    /**
     * Maps the form card's resource id to slot 6 of the array that mapBindings fills; slots 0 to 5
     * are read in the private constructor without an entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * One listener for the next button, built once in the constructor with source id 1 and routed
     * to onClick.
     */
    private final View.OnClickListener mCallback;
    /**
     * Installed on the radio group only during the full-refresh pass; it copies the view's
     * selection into the view model.
     */
    private InverseBindingListener radioGroupListener;
    private InverseBindingListener spinnerListener;
    /**
     * Pending-change bitmask: 1 selected spinner, 2 radio view state, 4 radio options, 8 progress
     * state, 16 spinner options, 32 selected radio, 64 spinner view state, 128 view model
     * replaced, 256 full refresh; every read and write holds the lock on this.
     */
    private long mDirtyFlags;
    private final TextView yobText;
    private final TextView genderText;

    static {
        sViewsWithIds.put(ResourceIds.formCard, 6);
    }

    public AboutYouBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: 0 layout, 1 year-of-birth label, 2 spinner, 3 gender label, 4 radio group,
        // 5 next button, 6 form card; there are no included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) sViewsWithIds));
    }

    private AboutYouBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 7 passed up is the number of LiveData slots this binding observes, the ids 0 to 6
        // used by updateLiveDataRegistration and onFieldChange.
        super(dataBindingComponent, view, 7, (SCSalaryPlannerRadioGroup) objArr[4], (SCSalaryPlannerSpinner) objArr[2], (LinearLayout) objArr[0], (MaterialButton) objArr[5], (CardView) objArr[6]);
        radioGroupListener = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                // Runs when the radio group reports a new selection and stores the answer in
                // radioState.selectedRadio; if the view model, its radio state or that LiveData is
                // null, the selection is dropped without error.
                RadioAnswer radioAnswerC = SalaryPlannerRadioGroupAdapter.getSelectedAnswer(radioGroup);
                SCSalaryPlannerAboutYouViewModel sCZenteToAboutYouViewModel = viewModel;
                if (sCZenteToAboutYouViewModel != null) {
                    RadioQuestionState radioState = sCZenteToAboutYouViewModel.getRadioState();
                    if (radioState != null) {
                        MutableLiveData<RadioAnswer> selectedRadio = radioState.getSelectedRadio();
                        if (selectedRadio != null) {
                            selectedRadio.setValue(radioAnswerC);
                        }
                    }
                }
            }
        };
        spinnerListener = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                // Same write-back for the spinner into spinnerState.selectedSpinner; any null link
                // in the chain drops the answer.
                SpinnerAnswer spinnerAnswerC = ZenteToSpinnerKt.getSelectedAnswer(spinner);
                SCSalaryPlannerAboutYouViewModel sCZenteToAboutYouViewModel = viewModel;
                if (sCZenteToAboutYouViewModel != null) {
                    SpinnerQuestionState spinnerState = sCZenteToAboutYouViewModel.getSpinnerState();
                    if (spinnerState != null) {
                        MutableLiveData<SpinnerAnswer> selectedSpinner = spinnerState.getSelectedSpinner();
                        if (selectedSpinner != null) {
                            selectedSpinner.setValue(spinnerAnswerC);
                        }
                    }
                }
            }
        };
        // Overwritten by invalidateAll at the end of the constructor, which sets the mask to 256.
        mDirtyFlags = -1L;
        // Once mapBindings has located the views their tags are reset to null; the two labels
        // below get the same treatment.
        radioGroup.setTag((Object) null);
        spinner.setTag((Object) null);
        layout.setTag((Object) null);
        nextButton.setTag((Object) null);
        // The two question labels have no field in the base class, so they are kept here as
        // private finals from slots 1 and 3.
        TextView textView = (TextView) objArr[1];
        yobText = textView;
        textView.setTag((Object) null);
        TextView textView2 = (TextView) objArr[3];
        genderText = textView2;
        textView2.setTag((Object) null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        mCallback = new ClickHandler(this, 1);
        // Forces the first pass to set everything, including the listeners and label texts that
        // only bit 256 triggers.
        invalidateAll();
    }

    /**
     * Slot 2 (radio options) maps to bit 4; only field id Indices.FIRST counts as a change, and
     * any other id returns false and leaves the mask untouched.
     */
    private boolean onChangeSurveyOptionsLiveData(MutableLiveData<List<SpinnerAnswer>> mutableLiveData, int i) {
        if (i != Indices.FIRST) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Slot 1 (radio view state) maps to bit 2.
     */
    private boolean onChangeAnswerLiveData(MutableLiveData<ViewState> mutableLiveData, int i) {
        if (i != Indices.FIRST) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Slot 5 (selected radio answer) maps to bit 32.
     */
    private boolean onChangeSelectedRadioLiveData(MutableLiveData<RadioAnswer> mutableLiveData, int i) {
        if (i != Indices.FIRST) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Slot 6 (spinner view state) maps to bit 64.
     */
    private boolean onChangeSecondaryAnswerLiveData(MutableLiveData<ViewState> mutableLiveData, int i) {
        if (i != Indices.FIRST) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Slot 0 (selected spinner answer) maps to bit 1.
     */
    private boolean onChangeSelectedSpinnerLiveData(MutableLiveData<SpinnerAnswer> mutableLiveData, int i) {
        if (i != Indices.FIRST) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Slot 3 (progress state) maps to bit 8.
     */
    private boolean onChangeSalaryLiveData(MutableLiveData<SCSalaryPlannerAboutYouViewModel.LoadingState> mutableLiveData, int i) {
        if (i != Indices.FIRST) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Slot 4 (spinner options) maps to bit 16.
     */
    private boolean onChangeSpinnerOptionsLiveData(MutableLiveData<List<SpinnerAnswer>> mutableLiveData, int i) {
        if (i != Indices.FIRST) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeSelectedSpinnerLiveData((MutableLiveData) obj, i2);
            case 1:
                return onChangeAnswerLiveData((MutableLiveData) obj, i2);
            case 2:
                return onChangeSurveyOptionsLiveData((MutableLiveData) obj, i2);
            case 3:
                return onChangeSalaryLiveData((MutableLiveData) obj, i2);
            case 4:
                return onChangeSpinnerOptionsLiveData((MutableLiveData) obj, i2);
            case 5:
                return onChangeSelectedRadioLiveData((MutableLiveData) obj, i2);
            case 6:
                return onChangeSecondaryAnswerLiveData((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id Indices.THIRD is accepted, and its value must be an
        // SCSalaryPlannerAboutYouViewModel or the cast throws; other ids return false.
        if (Indices.THIRD != i) {
            return false;
        }
        setViewModel((SCSalaryPlannerAboutYouViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(SCSalaryPlannerAboutYouViewModel sCZenteToAboutYouViewModel) {
        // Sets bit 128, which every group mask includes, so a new view model makes the next pass
        // re-read and re-register all of its LiveData; with a null model the registrations are
        // cleared and the views receive null values.
        viewModel = sCZenteToAboutYouViewModel;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(Indices.THIRD);
        super.requestRebind();
    }

    @Override // callback.ClickHandler.ClickListener
    public final void onClick(int i, View view) {
        SCSalaryPlannerAboutYouViewModel sCZenteToAboutYouViewModel = viewModel;
        if (sCZenteToAboutYouViewModel != null) {
            sCZenteToAboutYouViewModel.onNextClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        // Snapshot and clear under the lock, so a change arriving during the pass sets fresh bits
        // and schedules another rebind instead of being lost.
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SCSalaryPlannerAboutYouViewModel sCZenteToAboutYouViewModel = viewModel;
        boolean z = false;
        List<SpinnerAnswer> spinnerOptionsValue;
        RadioAnswer selectedRadioValue;
        SpinnerAnswer selectedSpinnerValue;
        MutableLiveData<ViewState> spinnerViewState;
        List<SpinnerAnswer> radioOptionsValue;
        MutableLiveData<ViewState> radioViewState;
        // 511 covers all nine bits; when none are set every value stays null and no view is
        // touched below.
        if ((511 & j) != 0) {
            // 420 = 256+128+32+4, so the radio options are re-read on a full refresh, a new model,
            // or a change to either the options or the selected radio, because setAnswers needs
            // both together.
            long j3 = j & 420;
            if (j3 != 0) {
                LiveData<List<SpinnerAnswer>> radioOptions = sCZenteToAboutYouViewModel != null ? sCZenteToAboutYouViewModel.getRadioOptions() : null;
                updateLiveDataRegistration(2, radioOptions);
                radioOptionsValue = radioOptions != null ? radioOptions.getValue() : null;
            } else {
                radioOptionsValue = null;
            }
            // 392 = 256+128+8. The button is enabled only if the progress LiveData and its value
            // exist and isButtonEnabled returns true; for example, a null LoadingState gives
            // false.
            if ((j & 392) != 0) {
                LiveData<SCSalaryPlannerAboutYouViewModel.LoadingState> progressState = sCZenteToAboutYouViewModel != null ? sCZenteToAboutYouViewModel.getProgressState() : null;
                updateLiveDataRegistration(3, progressState);
                SCSalaryPlannerAboutYouViewModel.LoadingState loadingStateValue = progressState != null ? progressState.getValue() : null;
                z = loadingStateValue != null ? loadingStateValue.isButtonEnabled() : false;
            } else {
                z = false;
            }
            // 401 = 256+128+16+1 pairs the spinner options with the selected spinner answer for
            // setAnswers.
            long j2 = j & 401;
            if (j2 != 0) {
                LiveData<List<SpinnerAnswer>> spinnerOptions = sCZenteToAboutYouViewModel != null ? sCZenteToAboutYouViewModel.getSpinnerOptions() : null;
                updateLiveDataRegistration(4, spinnerOptions);
                spinnerOptionsValue = spinnerOptions != null ? spinnerOptions.getValue() : null;
            } else {
                spinnerOptionsValue = null;
            }
            // 422 is 420 plus bit 2, so radioState is fetched once if either the radio view-state
            // group or the radio answers group needs it.
            if ((j & 422) != 0) {
                RadioQuestionState radioState = sCZenteToAboutYouViewModel != null ? sCZenteToAboutYouViewModel.getRadioState() : null;
                // 386 = 256+128+2 is the radio view-state group.
                if ((j & 386) != 0) {
                    radioViewState = radioState != null ? radioState.getViewState() : null;
                    updateLiveDataRegistration(1, radioViewState);
                    if (radioViewState != null) {
                        radioViewState.getValue();
                    }
                } else {
                    radioViewState = null;
                }
                // Reuses j3 (mask 420) so the selected radio is re-read whenever the options are.
                if (j3 != 0) {
                    MutableLiveData<RadioAnswer> selectedRadio = radioState != null ? radioState.getSelectedRadio() : null;
                    updateLiveDataRegistration(5, selectedRadio);
                    selectedRadioValue = selectedRadio != null ? selectedRadio.getValue() : null;
                } else {
                    selectedRadioValue = null;
                }
            } else {
                selectedRadioValue = null;
                radioViewState = null;
            }
            // 465 = 256+128+64+16+1 covers both spinner groups, so spinnerState is fetched once
            // for either.
            if ((j & 465) != 0) {
                SpinnerQuestionState spinnerState = sCZenteToAboutYouViewModel != null ? sCZenteToAboutYouViewModel.getSpinnerState() : null;
                // j2 (mask 401) keeps the selected spinner answer in step with the options.
                if (j2 != 0) {
                    MutableLiveData<SpinnerAnswer> selectedSpinner = spinnerState != null ? spinnerState.getSelectedSpinner() : null;
                    updateLiveDataRegistration(0, selectedSpinner);
                    selectedSpinnerValue = selectedSpinner != null ? selectedSpinner.getValue() : null;
                } else {
                    selectedSpinnerValue = null;
                }
                // 448 = 256+128+64 is the spinner view-state group.
                if ((j & 448) != 0) {
                    spinnerViewState = spinnerState != null ? spinnerState.getViewState() : null;
                    updateLiveDataRegistration(6, spinnerViewState);
                    if (spinnerViewState != null) {
                        spinnerViewState.getValue();
                    }
                } else {
                    spinnerViewState = null;
                }
            } else {
                spinnerViewState = null;
                selectedSpinnerValue = null;
            }
        } else {
            radioOptionsValue = null;
            selectedRadioValue = null;
            radioViewState = null;
            spinnerViewState = null;
            selectedSpinnerValue = null;
            spinnerOptionsValue = null;
        }
        // Each view update uses the same mask as its read above, so a view is touched only when
        // its inputs were recomputed; a flag of 8 alone, for example, updates just the button.
        if ((j & 386) != 0) {
            SalaryPlannerRadioGroupAdapter.setViewState(radioGroup, radioViewState);
        }
        if ((j & 256) != 0) {
            // Listeners and label texts are set only on a full refresh (bit 256) because none of
            // them depends on the view model.
            SalaryPlannerRadioGroupAdapter.setSelectionListener(radioGroup, radioGroupListener);
            ZenteToSpinnerKt.setSelectionListener(spinner, spinnerListener);
            // Labels are numbered by prefixing "1. " and "2. " to the resource strings.
            TextViewBindingAdapter.setText(yobText, "1. " + yobText.getResources().getString(Strings.salary_planner_survey_question_yob));
            TextViewBindingAdapter.setText(genderText, "2. " + genderText.getResources().getString(Strings.salary_planner_survey_question_gender));
        }
        if ((j & 420) != 0) {
            SalaryPlannerRadioGroupAdapter.setAnswers(radioGroup, radioOptionsValue, selectedRadioValue);
        }
        if ((j & 448) != 0) {
            ZenteToSpinnerKt.setViewState(spinner, spinnerViewState);
        }
        if ((j & 401) != 0) {
            ZenteToSpinnerKt.setAnswers(spinner, spinnerOptionsValue, selectedSpinnerValue);
        }
        if ((j & 392) != 0) {
            // Installs mCallback and sets the button's clickable flag from z, so a missing or
            // disabled loading state leaves the button unclickable.
            ViewBindingAdapter.setOnClick(nextButton, mCallback, z);
        }
    }
}
