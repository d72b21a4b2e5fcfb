/*
 * The activity is a passive view for BasicProfileInfoPresenter. onCreate wires the views, attaches
 * itself, then either replays saved user info or asks the presenter to load it. The presenter
 * calls back the view methods to fill the fields, switch progress and input, and hand over the
 * UserInfo to keep. Save passes both field texts to the presenter.
 */
package com.stepstone.base.presentation.applynow.profile.update.basic.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.models.UserInfo
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.core.common.os.SCSoftKeyboardUtil
import javax.inject.Inject
import profile.BasicProfileInfoPresenter
import profile.BasicProfileInfoView
import resources.R

/**
 * Edits the first and last name of the user's profile; saving closes the screen. The loaded user
 * info is kept across recreation so it is not fetched again.
 */
open class SCBaseUpdateBasicProfileInfoActivity : SCActivity(), BasicProfileInfoView {

    /**
     * onCreate calls this directly, so it must be injected before onCreate runs.
     */
    @Inject
    lateinit var presenter: BasicProfileInfoPresenter

    @Inject
    lateinit var softKeyboardUtil: SCSoftKeyboardUtil

    private lateinit var firstNameInput: EditText
    private lateinit var lastNameInput: EditText
    private lateinit var emailText: TextView
    private lateinit var saveButton: Button
    /**
     * Set only through setUserInfo by the presenter; while null, onSaveInstanceState stores
     * nothing and a recreated screen loads the info again.
     */
    private var userInfo: UserInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_update_basic_profile_info)
        findViewById<Toolbar>(R.id.sc_update_basic_profile_toolbar).setNavigationOnClickListener { finish() }
        firstNameInput = findViewById(R.id.sc_update_basic_profile_first_name)
        lastNameInput = findViewById(R.id.sc_update_basic_profile_last_name)
        emailText = findViewById(R.id.sc_update_basic_profile_email)
        saveButton = findViewById(R.id.sc_update_basic_profile_save)
        // The keyboard is hidden first, then the raw field texts are passed on, untrimmed and
        // possibly empty; any check on them is left to the presenter.
        saveButton.setOnClickListener {
            softKeyboardUtil.hideKeyboard(this)
            presenter.updateName(firstNameInput.text.toString(), lastNameInput.text.toString())
        }
        // Attached before the load call below, so that an answer delivered right away already
        // finds a view.
        presenter.attachView(this)
        // A missing key gives null and a fresh load; a saved copy goes to onUserInfoLoaded
        // instead, skipping the fetch.
        val saved = savedInstanceState?.getSerializable(KEY_USER_INFO) as UserInfo?
        if (saved != null) presenter.onUserInfoLoaded(saved) else presenter.loadUserInfo(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is stored until the presenter has called setUserInfo.
        userInfo?.let { outState.putSerializable(KEY_USER_INFO, it) }
    }

    override fun onStop() {
        // The presenter is told before the activity stops.
        presenter.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        // Detached before the activity is torn down, so later presenter calls don't reach a dead
        // view.
        presenter.detachView()
        super.onDestroy()
    }

    override fun showContent() {
        findViewById<View>(R.id.sc_update_basic_profile_form).visibility = View.VISIBLE
    }

    override fun showLoadingError() {
        showGenericError()
    }

    /**
     * setLoading(false) and dismissProgress both end in hideMainProgressBar.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) showMainProgressBar() else hideMainProgressBar()
    }

    override fun dismissProgress() {
        hideMainProgressBar()
    }

    override fun enableInput() = setInputEnabled(true)

    override fun disableInput() = setInputEnabled(false)

    /**
     * One switch for both fields and the save button, so while input is disabled the form can't be
     * sent again.
     */
    private fun setInputEnabled(enabled: Boolean) {
        firstNameInput.isEnabled = enabled
        lastNameInput.isEnabled = enabled
        saveButton.isEnabled = enabled
    }

    override fun setFirstName(firstName: String?) {
        firstNameInput.setText(firstName)
    }

    override fun setLastName(lastName: String?) {
        lastNameInput.setText(lastName)
    }

    override fun setEmail(email: String?) {
        emailText.text = email
    }

    override fun setUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
    }

    private companion object {
        const val KEY_USER_INFO = "user_info"
    }
}
