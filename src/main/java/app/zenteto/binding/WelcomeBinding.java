/*
 * Declares the views of a welcome screen: a title and subtitle, four sections that each have a
 * header, an image and a description, a company logo, a next button and the enclosing linear
 * layout. A concrete binding takes them from its binding array and passes them in, and the
 * constructor only stores them in final fields. setViewModel is abstract, and the protected
 * view-model field is written by the subclass.
 */
package app.zenteto.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.stepstone.feature.salaryplanner.presentation.welcome.viewmodel.SCZenteToWelcomeViewModel;

public abstract class WelcomeBinding extends ViewDataBinding {
    public final AppCompatImageView companyLogo;
    public final TextView dataProtectionDescription;
    public final TextView dataProtectionHeader;
    public final AppCompatImageView dataProtectionImage;
    public final TextView discoverMarketValueDescription;
    public final TextView discoverMarketValueHeader;
    public final AppCompatImageView discoverMarketValueImage;
    public final TextView howWeDoItDescription;
    public final TextView howWeDoItHeader;
    public final AppCompatImageView howWeDoItImage;
    public final TextView zenteToSubTitle;
    public final TextView zenteToTitle;
    public final TextView simulateSalaryDescription;
    public final TextView simulateSalaryHeader;
    public final AppCompatImageView simulateSalaryImage;
    public final MaterialButton nextButton;
    public final LinearLayout layout;
    protected SCZenteToWelcomeViewModel viewModel;

    /**
     * The seventeen view parameters come in a fixed order that does not follow the section
     * grouping; WelcomeBindingImpl passes binding-array slots in exactly this order, so reordering
     * either side silently swaps views of the same type.
     */
    protected WelcomeBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, AppCompatImageView appCompatImageView2, TextView textView3, TextView textView4, AppCompatImageView appCompatImageView3, TextView textView5, TextView textView6, AppCompatImageView appCompatImageView4, TextView textView7, TextView textView8, TextView textView9, TextView textView10, AppCompatImageView appCompatImageView5, MaterialButton materialButton, LinearLayout linearLayout) {
        super(obj, view, i);
        this.companyLogo = appCompatImageView;
        this.dataProtectionDescription = textView;
        this.dataProtectionHeader = textView2;
        this.dataProtectionImage = appCompatImageView2;
        this.discoverMarketValueDescription = textView3;
        this.discoverMarketValueHeader = textView4;
        this.discoverMarketValueImage = appCompatImageView3;
        this.howWeDoItDescription = textView5;
        this.howWeDoItHeader = textView6;
        this.howWeDoItImage = appCompatImageView4;
        this.zenteToSubTitle = textView7;
        this.zenteToTitle = textView8;
        this.simulateSalaryDescription = textView9;
        this.simulateSalaryHeader = textView10;
        this.simulateSalaryImage = appCompatImageView5;
        this.nextButton = materialButton;
        this.layout = linearLayout;
    }

    /**
     * Implemented by WelcomeBindingImpl, which stores the model, sets its dirty bit and requests a
     * rebind.
     */
    public abstract void setViewModel(SCZenteToWelcomeViewModel sCZenteToWelcomeViewModel);
}
