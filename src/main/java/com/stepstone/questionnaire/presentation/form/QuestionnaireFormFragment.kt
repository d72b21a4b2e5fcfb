package com.stepstone.questionnaire.presentation.form

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.text.HtmlCompat
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.Fragment
import app.questionnaire.binding.getAnswer
import app.questionnaire.binding.setOnAnswerChangedListener
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.questionnaire.domain.model.form.QuestionModel
import com.stepstone.questionnaire.presentation.views.RadioButtonFieldView
import com.stepstone.questionnaire.presentation.views.TextFieldView
import injection.ScopedInjector
import questionnaire.R
import toothpick.ktp.delegate.inject

/**
 * A form of questions (the arguments' "questions", an array of [QuestionModel]): each question
 * gets a field in [formContainer] of the subclass's layout ([layoutResId]) — an input for a text
 * question, yes / no options for a yes / no one. [questionnaire] gives the answers as they stand.
 * Injected from its activity's scope when attached.
 */
abstract class QuestionnaireFormFragment : Fragment() {

    protected val trackerManager: SCTrackerManager by inject()

    private val notificationUtil: SCNotificationUtil by inject()

    /** The hosting activity; null while the fragment is not attached. */
    val scActivity: SCActivity?
        get() = activity as? SCActivity

    @get:LayoutRes
    abstract val layoutResId: Int

    private val fields = mutableListOf<View>()

    private val questions: List<QuestionModel> by lazy {
        (arguments?.getSerializable(QUESTIONS) as? Array<*>)?.filterIsInstance<QuestionModel>().orEmpty()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ScopedInjector.inject(this, requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutResId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fields.clear()
        questions.forEach { question -> addField(question) }
    }

    /** The view group that holds the form's fields (the layout's formContainer). */
    protected fun formContainer(): ViewGroup = requireView().findViewById(R.id.formContainer)

    /** Lets the privacy policy text (privacyPolicyText, already in the layout) open its links. */
    protected fun initPrivacyPolicy() {
        requireView().findViewById<TextView>(R.id.privacyPolicyText)?.apply {
            text = HtmlCompat.fromHtml(getString(R.string.questionnaire_privacy_policy), HtmlCompat.FROM_HTML_MODE_LEGACY)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The questions and the answers given. A field left without an answer shows that it needs
     * one (until it gets it).
     */
    fun questionnaire(): Questionnaire {
        val answers = fields.mapNotNull { field ->
            when (field) {
                is TextFieldView -> field.answer.also { if (it == null) field.showError(getString(R.string.questionnaire_answer_required)) }
                is RadioButtonFieldView -> field.getAnswer().also { if (it == null) field.showError(getString(R.string.questionnaire_answer_required)) }
                else -> null
            }
        }
        return Questionnaire(questions, answers)
    }

    protected fun showMessage(message: NotificationMessage) {
        notificationUtil.showNotification(message)
    }

    private fun addField(question: QuestionModel) {
        val field = when (question.type) {
            QuestionModel.TYPE_YES_NO -> RadioButtonFieldView(requireContext()).apply {
                bind(question.id, question.text, listOf(getString(R.string.questionnaire_answer_yes), getString(R.string.questionnaire_answer_no)))
                setOnAnswerChangedListener(InverseBindingListener { showError(null) })
            }
            else -> TextFieldView(requireContext()).apply { bind(question.id, question.text) }
        }
        fields.add(field)
        formContainer().addView(field)
    }

    companion object {
        /** The argument that holds the questions: an array of [QuestionModel]. */
        const val QUESTIONS = "questions"
    }
}
