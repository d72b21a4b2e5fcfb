/*
 * Abstract data binding for the experience answer footer layout, exposing its image view and a
 * view-model slot, with static helpers that bind an already inflated view.
 */
package app.zenteto.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources8.Layouts;
import experience.ExperienceAnswerViewModel;

public abstract class ExperienceAnswerFooterBinding extends ViewDataBinding {
    public final ImageView imageView;
    protected ExperienceAnswerViewModel viewModel;
    protected ExperienceAnswerFooterBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.imageView = imageView;
    }
    public static ExperienceAnswerFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExperienceAnswerFooterBinding bind(View view, Object obj) {
        return (ExperienceAnswerFooterBinding) ViewDataBinding.bind(obj, view, Layouts.sc_layout_experience_answer_footer);
    }
}
