/*
 * Nested objects hold the key strings for the syndication flow, split by stage (onboarding,
 * success, error) and, where the text differs, by TV or mobile screen, so callers reach them by
 * path such as AppleSyndicationKeys.Success.Tv.TITLE.
 */
package com.zalnono.f1.dictionary

object AppleSyndicationKeys {
    object Onboarding {
        object Tv {
            /**
             * Same string as Mobile.SPLASH_SCREEN_TITLE, so both screens resolve to one entry;
             * changing either literal splits them.
             */
            const val ONBOARD_SCREEN_TITLE = "apple_syndication_splash_screen_title"
            const val ONBOARD_SCREEN_DESCRIPTION =
                "apple_syndication_sign_in_big_screen_signposting"
            const val ONBOARD_SCREEN_EXPLORE = "explore"
            const val ONBOARD_SCREEN_LOGIN_USE_REMOTE = "big_screen_login_use_remote"
            const val REGISTERED_USER_SCREEN_TITLE = "apple_syndication_registered_user_screen"
        }

        object Mobile {
            const val SPLASH_SCREEN_TITLE = "apple_syndication_splash_screen_title"
            const val BUTTON_REGISTER = "register_button_register"

            const val BUTTON_ACTIVATE = "syndication_button_activate"
            const val SPLASH_SCREEN_SIGNED_IN_MOBILE =
                "apple_syndication_splash_screen_signed_in_mobile"
            const val SIGNED_IN_ANDROID =
                "apple_syndication_sign_in_android"
        }
    }

    object Success {
        object Tv {
            const val TITLE = "apple_syndication_success_screen_title"
            const val DESCRIPTION = "apple_syndication_success_screen_description"
            const val CTA = "apple_syndication_success_screen_cta"
        }

        /**
         * Mobile reuses the Tv constants, so editing a Tv value changes the mobile screen too;
         * give a Mobile constant its own literal for it to differ.
         */
        object Mobile {
            const val TITLE = Tv.TITLE
            const val DESCRIPTION = Tv.DESCRIPTION
            const val CTA = Tv.CTA
        }
    }

    /**
     * Error keys are shared by TV and mobile, with no platform split here.
     */
    object Error {
        const val ALREADY_SYNDICATED_TITLE = "error_already_syndicated_title"
        const val ALREADY_SYNDICATED_SUBTITLE = "error_already_syndicated_subtitle"

        const val FAILED_SYNDICATION_TITLE = "error_failed_syndication_title"
        const val FAILED_SYNDICATION_SUBTITLE = "error_failed_syndication_subtitle"

        const val MODAL_TRY_AGAIN = "error_modal_try_again"
        const val MODAL_GO_BACK_HOME = "error_modal_go_back_home"

        const val ACCOUNT_NOW_LINKED = "syndication_account_now_linked"
        const val ACCOUNT_SIGN_OUT = "syndication_account_sign_out"

        const val LOG_OUT_LOWERCASE = "account_log_out_lowercase"
    }
}
