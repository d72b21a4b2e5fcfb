/*
 * Title, industry and location are drop-downs whose items come from data source look-ups as the
 * user types, and the picked items are kept in LiveData. Experience and salary are free-text
 * numbers. On creation the listing cache is loaded and then the stored answers are filled in. Any
 * change of an answer recomputes the toolbar's step progress. Check marks missing answers, stores
 * complete ones, fetches the salary ranges for the title and location, and writes the standing
 * into the result text.
 */
package com.stepstone.feature.salaryplanner.presentation.view

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import app.salary.data.ZenteToDataSource
import app.salary.dto.Industry
import app.salary.dto.JobTitle
import app.salary.dto.Location
import app.salary.dto.SalaryRange
import app.salary.dto.UserSalary
import app.salary.item.SpinnerItem
import app.salary.model.SCFilter
import app.salary.spinner.applyValidationState
import app.salary.spinner.bindSelectedItem
import app.salary.spinner.setItems
import app.state.ViewState
import app.zenteto.binding.ActivityZenteToBinding
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.feature.salaryplanner.common.view.input.SCSalaryPlannerInputSpinner
import injection.ScopedInjector
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import resources.R

/**
 * The salary planner: the user gives job title, industry, location, experience and current salary,
 * and sees where that salary stands among the pay of comparable jobs (same title and place, the
 * same industry where such jobs exist). The toolbar's step progress shows how much is answered.
 */
class SCZenteToActivity : SCActivity() {

    /**
     * Resolved on first use, which is in onCreate.
     */
    private val dataSource by lazy { ScopedInjector.getInstance(ZenteToDataSource::class.java) }
    /**
     * Holds the load, each check and every look-up's SerialDisposable, so clearing it stops all of
     * them.
     */
    private val disposables = CompositeDisposable()
    private lateinit var binding: ActivityZenteToBinding

    /**
     * Null until the user picks an item or a stored answer is restored; answers() reads them as
     * they are.
     */
    private val jobTitle = MutableLiveData<JobTitle>()
    private val industry = MutableLiveData<Industry>()
    private val location = MutableLiveData<Location>()

    /**
     * Lazy lookups by id, so they may only be read after setContentView in onCreate.
     */
    private val jobTitleInput by lazy { findViewById<SCSalaryPlannerInputSpinner>(R.id.salary_planner_job_title) }
    private val industryInput by lazy { findViewById<SCSalaryPlannerInputSpinner>(R.id.salary_planner_industry) }
    private val locationInput by lazy { findViewById<SCSalaryPlannerInputSpinner>(R.id.salary_planner_location) }
    private val experienceInput by lazy { findViewById<EditText>(R.id.salary_planner_experience) }
    private val salaryInput by lazy { findViewById<EditText>(R.id.salary_planner_salary) }
    private val result by lazy { findViewById<TextView>(R.id.salary_planner_result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityZenteToBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.findViewById<Toolbar>(R.id.salary_planner_toolbar).setNavigationOnClickListener { finish() }

        jobTitleInput.bind(R.string.salary_planner_job_title, jobTitle) { dataSource.getJobTitles(it) }
        industryInput.bind(R.string.salary_planner_industry, industry) { dataSource.getIndustries(it) }
        locationInput.bind(R.string.salary_planner_location, location) { dataSource.getLocations(it) }
        // The two free-text fields count toward the step progress as well.
        experienceInput.doAfterTextChanged { updateStepProgress() }
        salaryInput.doAfterTextChanged { updateStepProgress() }
        findViewById<Button>(R.id.salary_planner_check).setOnClickListener { checkSalary() }

        // doFinally hides the bar after success, failure or disposal alike.
        binding.toolbar.progressBar.show()
        // The cache is filled before the stored answers are read, so later look-ups reuse the
        // offers already in memory. On failure the fields stay empty and the result shows the load
        // error.
        disposables.add(
            dataSource.salaryCache.andThen(dataSource.userSalary)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { binding.toolbar.progressBar.hide() }
                .subscribe(::showAnswers) { result.setText(R.string.salary_planner_load_error) }
        )
    }

    override fun onDestroy() {
        // Disposes pending loads and look-ups so that no callback touches the views after
        // destruction.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Wires one drop-down: its hint, its selected item, progress updates, and a look-up on each
     * text change.
     */
    private fun <T : SpinnerItem> SCSalaryPlannerInputSpinner.bind(hint: Int, selected: MutableLiveData<T>, lookUp: (String) -> Single<List<T>>) {
        spinnerInputLayout.hint = getString(hint)
        bindSelectedItem(selected, shouldResetInput = false)
        selected.observe(this@SCZenteToActivity) { updateStepProgress() }
        // Setting a new look-up disposes the previous one, so after typing "de" and then "dev"
        // only the "dev" results reach setItems.
        val lookUpDisposable = SerialDisposable().also { disposables.add(it) }
        spinnerInput.doAfterTextChanged { text ->
            if (text.isNullOrBlank()) return@doAfterTextChanged
            lookUpDisposable.set(
                lookUp(text.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ items -> setItems(items, null) }, { result.setText(R.string.salary_planner_load_error) })
            )
        }
    }

    /**
     * Only stored values are filled in, and a null answer leaves its field untouched. Setting the
     * text of experience or salary also fires their text listeners, which updates the progress.
     */
    private fun showAnswers(answers: UserSalary) {
        answers.jobTitle?.let { jobTitle.value = it; jobTitleInput.bindSelectedItem(jobTitle, false) }
        answers.industry?.let { industry.value = it; industryInput.bindSelectedItem(industry, false) }
        answers.location?.let { location.value = it; locationInput.bindSelectedItem(location, false) }
        answers.experienceYears?.let { experienceInput.setText(it.toString()) }
        answers.salary?.let { salaryInput.setText(it.toString()) }
    }

    /**
     * Empty or non-numeric text becomes null, so "abc" counts as unanswered, while "12" gives 12.
     */
    private fun answers() = UserSalary(
        jobTitle.value, industry.value, location.value,
        experienceInput.text.toString().toIntOrNull(), salaryInput.text.toString().toIntOrNull()
    )

    private fun updateStepProgress() {
        val answers = answers()
        val answered = listOf(answers.jobTitle, answers.industry, answers.location, answers.experienceYears, answers.salary).count { it != null }
        // Multiplying before dividing keeps the steps. With 3 answers and max 100 the result is 3
        // * 100 / 5 = 60, whereas 3 / 5 first would give 0.
        binding.toolbar.stepProgressBar.progress = answered * binding.toolbar.stepProgressBar.max / ANSWERS
    }

    private fun checkSalary() {
        val answers = answers()
        // Every field is marked before the early returns below, so all missing answers show their
        // error at once.
        listOf(jobTitleInput to answers.jobTitle, industryInput to answers.industry, locationInput to answers.location).forEach { (input, answer) ->
            input.applyValidationState(MutableLiveData(if (answer == null) ViewState.Invalid(R.string.salary_planner_answer_required) else ViewState.Idle))
        }
        experienceInput.error = if (answers.experienceYears == null) getString(R.string.salary_planner_answer_required) else null
        salaryInput.error = if (answers.salary == null) getString(R.string.salary_planner_answer_required) else null
        // Stops at the first missing answer; title and location become non-null locals for the
        // range filters.
        val jobTitle = answers.jobTitle ?: return
        val location = answers.location ?: return
        if (answers.industry == null || answers.experienceYears == null || answers.salary == null) return

        // The answers are stored before the ranges are fetched, so a failed store skips the fetch
        // and a later visit restores these answers.
        disposables.add(
            dataSource.storeUserSalary(answers)
                .andThen(dataSource.getSalaryRanges(SCFilter(jobTitle.name), SCFilter(location.name)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ranges -> showStanding(answers, ranges) }, { result.setText(R.string.salary_planner_load_error) })
        )
    }

    /** Where [answers]' salary stands among [ranges]: below, within (above which share of it) or above. */
    private fun showStanding(answers: UserSalary, ranges: List<SalaryRange>) {
        // Ranges of the user's industry are preferred. If none match, every range of the same
        // title and place is used instead.
        val comparable = ranges.filter { it.industry.equals(answers.industry?.name, true) }.ifEmpty { ranges }
        if (comparable.isEmpty()) {
            result.setText(R.string.salary_planner_no_data)
            return
        }
        // Already checked in checkSalary; these returns only give non-null locals.
        val salary = answers.salary ?: return
        val years = answers.experienceYears ?: return
        // The span runs from the lowest minimum to the highest maximum, and the currency is taken
        // from the first range alone.
        val min = comparable.minOf { it.min }
        val max = comparable.maxOf { it.max }
        val currency = comparable.first().currency
        // Pay grows through the range over the first ten years of experience.
        val expected = min + (max - min) * years.coerceAtMost(FULL_EXPERIENCE_YEARS) / FULL_EXPERIENCE_YEARS
        // Within the range the share is (salary - min) * 100 / (max - min). For 45000 in
        // 40000–60000 that is 5000 * 100 / 20000 = 25. Equal bounds give 100 and avoid dividing by
        // zero.
        val standing = when {
            salary < min -> getString(R.string.salary_planner_below, salary, currency)
            salary > max -> getString(R.string.salary_planner_above, salary, currency)
            else -> getString(R.string.salary_planner_within, salary, currency, if (max == min) 100 else (salary - min) * 100 / (max - min))
        }
        // Range, expected pay and standing are shown as three lines.
        result.text = listOf(
            getString(R.string.salary_planner_range, min, max, currency, comparable.size),
            getString(R.string.salary_planner_expected, years, expected, currency),
            standing
        ).joinToString("\n")
    }

    private companion object {
        /**
         * Number of answers counted by updateStepProgress.
         */
        const val ANSWERS = 5
        /**
         * Experience years past which the expected pay stays at the range maximum.
         */
        const val FULL_EXPERIENCE_YEARS = 10
    }
}
