/*
 * Groups login flow entry points under three sealed branches. LoginWithEmail and
 * LoginWithSocialButtons hold mostly singleton objects parcelled through ObjectCreator. The
 * LoginWithUserModel subclasses and the two ShowSalary data classes carry state, so they override
 * writeToParcel and supply their own CREATOR, which must read fields in the order writeToParcel
 * wrote them. Tracking names come from the simple class name, so same-named variants in different
 * branches report the same name: SavedJobs (three branches), ProfileNotAuthorized and SuggestedTab
 * (two each).
 */
package com.stepstone.base.common.entrypoint

import android.os.Parcel
import android.os.Parcelable
import com.stepstone.base.domain.model.SCSocialLoginUserModel

/**
 * Where the login flow was started from, and so which login screen it opens: the e-mail form, the
 * social buttons, or a form filled from a user model.
 */
sealed class SCLoginFlowEntryPoint : SCScreenEntryPoint() {

    /**
     * These objects keep the base class-name parcelling and simple-name tracking; only their type
     * differs.
     */
    sealed class LoginWithEmail : SCLoginFlowEntryPoint() {
        object OnBoardingWelcome : LoginWithEmail() {
            @JvmField val CREATOR: Parcelable.Creator<OnBoardingWelcome> = ObjectCreator()
        }

        object ProfileNotAuthorized : LoginWithEmail() {
            @JvmField val CREATOR: Parcelable.Creator<ProfileNotAuthorized> = ObjectCreator()
        }

        object SavedJobs : LoginWithEmail() {
            @JvmField val CREATOR: Parcelable.Creator<SavedJobs> = ObjectCreator()
        }

        object SuggestedTab : LoginWithEmail() {
            @JvmField val CREATOR: Parcelable.Creator<SuggestedTab> = ObjectCreator()
        }
    }

    /** The login screen starts from this user model (e.g. an e-mail already typed in). */
    sealed class LoginWithUserModel(val userModel: SCSocialLoginUserModel) : SCLoginFlowEntryPoint() {

        /**
         * This override replaces the class-name string the base class writes, so these variants
         * cannot be read with ObjectCreator. When they are parcelled through
         * Parcel.writeParcelable, the concrete class is recorded before this runs, and that
         * class's UserModelCreator reads the model back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(userModel, flags)
        }

        /**
         * Each subclass hands its constructor reference to UserModelCreator, which reads the model
         * and builds that same subclass. A new subclass needs its own CREATOR written the same
         * way.
         */
        class OnBoardingSocialLogin(userModel: SCSocialLoginUserModel) : LoginWithUserModel(userModel) {
            companion object {
                @JvmField val CREATOR: Parcelable.Creator<OnBoardingSocialLogin> = UserModelCreator(::OnBoardingSocialLogin)
            }
        }

        class OnBoardingStepsRegistration(userModel: SCSocialLoginUserModel) : LoginWithUserModel(userModel) {
            companion object {
                @JvmField val CREATOR: Parcelable.Creator<OnBoardingStepsRegistration> = UserModelCreator(::OnBoardingStepsRegistration)
            }
        }

        class ProfileNotAuthorized(userModel: SCSocialLoginUserModel) : LoginWithUserModel(userModel) {
            companion object {
                @JvmField val CREATOR: Parcelable.Creator<ProfileNotAuthorized> = UserModelCreator(::ProfileNotAuthorized)
            }
        }

        class SavedJobs(userModel: SCSocialLoginUserModel) : LoginWithUserModel(userModel) {
            companion object {
                @JvmField val CREATOR: Parcelable.Creator<SavedJobs> = UserModelCreator(::SavedJobs)
            }
        }

        class SuggestedTab(userModel: SCSocialLoginUserModel) : LoginWithUserModel(userModel) {
            companion object {
                @JvmField val CREATOR: Parcelable.Creator<SuggestedTab> = UserModelCreator(::SuggestedTab)
            }
        }

        /**
         * Reads the single model that writeToParcel wrote, using the model class's loader to
         * resolve it. The !! throws if the parcel held null, but userModel is a non-null type, so
         * a value written by writeToParcel is always present.
         */
        private class UserModelCreator<T : LoginWithUserModel>(private val create: (SCSocialLoginUserModel) -> T) : Parcelable.Creator<T> {
            override fun createFromParcel(source: Parcel): T =
                create(source.readParcelable(SCSocialLoginUserModel::class.java.classLoader)!!)

            /**
             * The array is created as LoginWithUserModel?[] and cast to Array<T?>. At runtime its
             * element type stays LoginWithUserModel whatever T is.
             */
            @Suppress("UNCHECKED_CAST")
            override fun newArray(size: Int): Array<T?> = arrayOfNulls<LoginWithUserModel>(size) as Array<T?>
        }
    }

    /**
     * Most login entry points live here. The objects use ObjectCreator, and the two ShowSalary
     * data classes carry two string resource ids each.
     */
    sealed class LoginWithSocialButtons : SCLoginFlowEntryPoint() {
        object AppliedJobs : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<AppliedJobs> = ObjectCreator()
        }

        object ApplyBottomSheet : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<ApplyBottomSheet> = ObjectCreator()
        }

        object HardLoginWall : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<HardLoginWall> = ObjectCreator()
        }

        object LoginFromOnboardingValueProposition : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<LoginFromOnboardingValueProposition> = ObjectCreator()
        }

        object LoginFromResultList : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<LoginFromResultList> = ObjectCreator()
        }

        object LoginPromptNotification : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<LoginPromptNotification> = ObjectCreator()
        }

        object LoginWallFromHarmonisedJobAd : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<LoginWallFromHarmonisedJobAd> = ObjectCreator()
        }

        object LoginWallInsideApplyBottomSheet : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<LoginWallInsideApplyBottomSheet> = ObjectCreator()
        }

        object ResultsListAttractorBanner : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<ResultsListAttractorBanner> = ObjectCreator()
        }

        object ResultsListAttractorRecommendation : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<ResultsListAttractorRecommendation> = ObjectCreator()
        }

        object ResultsListFromAlerts : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<ResultsListFromAlerts> = ObjectCreator()
        }

        object SaveJobFromListing : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<SaveJobFromListing> = ObjectCreator()
        }

        object SaveJobFromListingRecommendation : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<SaveJobFromListingRecommendation> = ObjectCreator()
        }

        object SaveJobFromResultList : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<SaveJobFromResultList> = ObjectCreator()
        }

        object SaveJobFromResultListAlerts : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<SaveJobFromResultListAlerts> = ObjectCreator()
        }

        object SaveJobFromSuggested : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<SaveJobFromSuggested> = ObjectCreator()
        }

        object SaveJobFromViewedJobsList : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<SaveJobFromViewedJobsList> = ObjectCreator()
        }

        object SavedJobs : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<SavedJobs> = ObjectCreator()
        }

        object Settings : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<Settings> = ObjectCreator()
        }

        object TipsAndFeedbackNotification : LoginWithSocialButtons() {
            @JvmField val CREATOR: Parcelable.Creator<TipsAndFeedbackNotification> = ObjectCreator()
        }

        /** The login wall over a salary: its header and subheader are string resources. */
        data class ShowSalaryFromListing(val headerRes: Int, val subheaderRes: Int) : LoginWithSocialButtons() {
            /**
             * Writes the header first, then the subheader; CREATOR must read them in the same
             * order. As a data class, two instances with equal ids are equal, unlike the object
             * variants, which are compared by identity.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(headerRes)
                dest.writeInt(subheaderRes)
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<ShowSalaryFromListing> = object : Parcelable.Creator<ShowSalaryFromListing> {
                    // Kotlin evaluates arguments left to right, so the first readInt fills
                    // headerRes. For example, written as (10, 20), it is read back as
                    // ShowSalaryFromListing(headerRes = 10, subheaderRes = 20).
                    override fun createFromParcel(source: Parcel) = ShowSalaryFromListing(source.readInt(), source.readInt())
                    override fun newArray(size: Int): Array<ShowSalaryFromListing?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Has the same parcel layout as ShowSalaryFromListing, two ints with the header first.
         * Only the class, and so the simple tracking name, differs.
         */
        data class ShowSalaryFromResultList(val headerRes: Int, val subheaderRes: Int) : LoginWithSocialButtons() {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(headerRes)
                dest.writeInt(subheaderRes)
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<ShowSalaryFromResultList> = object : Parcelable.Creator<ShowSalaryFromResultList> {
                    override fun createFromParcel(source: Parcel) = ShowSalaryFromResultList(source.readInt(), source.readInt())
                    override fun newArray(size: Int): Array<ShowSalaryFromResultList?> = arrayOfNulls(size)
                }
            }
        }
    }
}
