/*
 * Binds one RadioOption's label into a text view inside a FrameLayout root. setSummary stores the
 * option and sets flag 0; invalidateAll sets flag 1; executeBindings checks both under one mask
 * and pushes the label through TextBindingAdapter. Nothing is observed, so the text changes only
 * when setSummary is called again, not when the same object's label changes.
 */
package app.zenteto.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import radio.RadioOption;
import textadapters.TextBindingAdapter;

public class ZenteToResultBinding extends ZenteToResultBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;

    public ZenteToResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the FrameLayout root, 1 the summary text view passed to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ZenteToResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no LiveData or observable is registered, which is why onFieldChange
        // returns false for every id.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) only forces the first bind; executeBindings treats it like a
                // summary change since both sit in mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.summary == variableId) {
            // A non-RadioOption value for the summary id throws ClassCastException at this cast;
            // other ids return false.
            setSummary((RadioOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSummary(@Nullable RadioOption Summary) {
        // mSummary is declared in the base class; a null summary is allowed.
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence summarySummaryLabel = null;
        RadioOption summary = mSummary;

        // Read and write use the same mask 0x3: with dirtyFlags 0x1 or 0x2 both blocks run, with 0
        // neither does.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null summary leaves the label null, and the setter still runs, so the adapter
                // receives null.
                if (summary != null) {
                    // read summary.label
                    summarySummaryLabel = summary.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapter.setText(this.summaryText, summarySummaryLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summary
        flag 1 (0x2L): null
    flag mapping end*/
}
