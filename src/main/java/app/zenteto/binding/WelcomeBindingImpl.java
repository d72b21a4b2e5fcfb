/*
 * Binds the welcome screen's next button to the view model's button state and forwards clicks to
 * onContinueClicked. Three dirty bits drive it: 1 for a change in the observed button-state
 * LiveData (slot 0), 2 for a new view model and 4 for a full refresh. Any set bit makes the next
 * pass re-read the button state, re-register its LiveData and reset the click listener and
 * clickable flag. The remaining views are only located and handed to the base class.
 */
package app.zenteto.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.stepstone.feature.salaryplanner.presentation.welcome.viewmodel.SCZenteToWelcomeViewModel;

import app.resources8.Indices;
import app.resources8.ResourceIds;
import callback.ClickHandler;
import androidx.databinding.adapters.ViewBindingAdapter;

public class WelcomeBindingImpl extends WelcomeBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 4 to 18; slots 0 to 3 (layout, root constraint layout, next
     * button, included footer) are read without an entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Bound from slot 3 only when that view exists; otherwise null.
     */
    private final IncludedFooterBinding includedLayout;
    private final View.OnClickListener mCallback;
    /**
     * Overwritten with 4 by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ResourceIds.companyLogo, 4);
        sViewsWithIds.put(ResourceIds.zenteToTitle, 5);
        sViewsWithIds.put(ResourceIds.zenteToSubTitle, 6);
        sViewsWithIds.put(ResourceIds.discoverMarketValueHeader, 7);
        sViewsWithIds.put(ResourceIds.discoverMarketValueImage, 8);
        sViewsWithIds.put(ResourceIds.discoverMarketValueDescription, 9);
        sViewsWithIds.put(ResourceIds.simulateSalaryHeader, 10);
        sViewsWithIds.put(ResourceIds.simulateSalaryImage, 11);
        sViewsWithIds.put(ResourceIds.simulateSalaryDescription, 12);
        sViewsWithIds.put(ResourceIds.howWeDoItHeader, 13);
        sViewsWithIds.put(ResourceIds.howWeDoItImage, 14);
        sViewsWithIds.put(ResourceIds.howWeDoItDescription, 15);
        sViewsWithIds.put(ResourceIds.dataProtectionHeader, 16);
        sViewsWithIds.put(ResourceIds.dataProtectionImage, 17);
        sViewsWithIds.put(ResourceIds.dataProtectionDescription, 18);
    }

    public WelcomeBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 19 slots in total, indices 0 to 18.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, sIncludes, sViewsWithIds));
    }
    private WelcomeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Only one LiveData slot (0) is observed, hence the count of 1.
        super(dataBindingComponent, view, 1
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[18]
                , (TextView) bindings[16]
                , (AppCompatImageView) bindings[17]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (AppCompatImageView) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (AppCompatImageView) bindings[11]
                , (MaterialButton) bindings[2]
                , (LinearLayout) bindings[0]
        );
        // The constraint layout in slot 1 has no field in the base class, so it is held here and
        // its tag cleared like the other bound views.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        Object includedLayoutBindings = bindings[3];
        this.includedLayout = includedLayoutBindings != null ? IncludedFooterBinding.bind((View) includedLayoutBindings) : null;
        this.nextButton.setTag(null);
        this.layout.setTag(null);
        setRootTag(view);
        // listeners
        this.mCallback = new ClickHandler(this, 1);
        // Starts with bit 4 so the first pass installs the click listener even before a view model
        // is set; with no state available, the button is left unclickable.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any other pending bits, which is harmless because mask 0x7 treats
            // every bit alike.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only Indices.THIRD is accepted, and its value must be an SCZenteToWelcomeViewModel or
        // the cast throws.
        if (Indices.THIRD == variableId) {
            setViewModel((SCZenteToWelcomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(SCZenteToWelcomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 makes the next pass fetch the new model's button-state LiveData and move the
            // slot-0 observation to it; a null model clears that registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(Indices.THIRD);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered LiveData; any other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeWelcomeStateLiveData((MutableLiveData<SCZenteToWelcomeViewModel.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWelcomeStateLiveData(MutableLiveData<SCZenteToWelcomeViewModel.ButtonState> welcomeStateLiveData, int fieldId) {
        // Only field id Indices.FIRST marks the state dirty; other ids are ignored.
        if (fieldId == Indices.FIRST) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The source id is ignored; clicks before a view model is set do nothing.
        SCZenteToWelcomeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onContinueClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
            // triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SCZenteToWelcomeViewModel viewModel = this.viewModel;
        // 0x7 covers all three bits, so any change (for example 0x1 from the LiveData alone)
        // redoes the whole button binding.
        long changedFlags = dirtyFlags & 0x7L;
        boolean buttonEnabled = false;
        if (changedFlags != 0) {
            SCZenteToWelcomeViewModel.ButtonState viewModelButtonState = null;
            LiveData<SCZenteToWelcomeViewModel.ButtonState> viewModelButtonStateLiveData;
            if (viewModel != null) {
                viewModelButtonStateLiveData = viewModel.getButtonState();
            } else {
                viewModelButtonStateLiveData = null;
            }
            updateLiveDataRegistration(0, viewModelButtonStateLiveData);
            if (viewModelButtonStateLiveData != null) {
                viewModelButtonState = viewModelButtonStateLiveData.getValue();
            }
            if (viewModelButtonState != null) {
                // The button is enabled only when the model, its LiveData and the current value
                // all exist and isEnabled returns true; otherwise it stays false.
                buttonEnabled = viewModelButtonState.isEnabled();
            }
        }
        if (changedFlags != 0) {
            // Sets mCallback on the button and its clickable flag from buttonEnabled.
            ViewBindingAdapter.setOnClick(this.nextButton, mCallback, buttonEnabled);
        }
    }
}
