/*
 * Collects the event names, parameter keys and fixed values that the analytics code works with, as
 * compile-time string constants in nested singleton objects grouped per event, so a caller writes
 * a qualified path such as Events.Search.Params.SEARCH_QUERY instead of a literal. No object holds
 * mutable state or methods; the one member that is not a const is a lambda that formats a
 * watched-percentage label. Each const val is inlined into the code that reads it, so editing a
 * value changes what every caller uses once they are rebuilt. Several groups repeat the same text
 * as separate literals, so changing one copy leaves the look-alikes unchanged. Values built from
 * parts join them with the ' | ' separator held in PIPE.
 */
package com.zalnono.f1.analytics

/**
 * Central definitions and constants for analytics, including event names, parameters, attributes,
 * action types, and value constants used across the analytics subsystem.
 */
object AnalyticsConstants {
    // Category Delimiter
    const val PIPE = " | "

    // Outcome Constants
    const val OK = "OK"
    /**
     * OK and KO sit directly in AnalyticsConstants, so callers reach them without an Events
     * prefix; both are two-letter upper-case strings, and String equality in Kotlin is
     * case-sensitive.
     */
    const val KO = "KO"

    // API Name Constants
    object ApiName {
        /**
         * ApiName stands apart from the event groups, and its PLAY holds 'Play', the same text as
         * PropositionVideoInteraction.ActionType.PLAY, so an equality check on the value cannot
         * tell the two apart.
         */
        const val PLAY = "Play"
    }

    // Event Constants
    object Events {
        // common strings
        private const val PROPS_PAGE_NAME = "Props Page"
        /**
         * The three private names here are visible only inside Events and its nested objects. Page
         * and location constants further down alias them, so changing one changes every alias at
         * the next build; PROPS_PAGE_NAME feeds PageView.PageNames.PROPS_PAGE and
         * PropositionEnhancedCommon.PAGE_NAME.
         */
        private const val PROPS_MINI_NAME = "Props Mini"
        /**
         * PROPS_FULL_NAME is aliased by four locations (PropsPageCta, PropsPageDropDown,
         * GetF1TvSubscription, PlanDurationSwitch), and PROPS_MINI_NAME by three of them, all but
         * PropsPageDropDown.
         */
        private const val PROPS_FULL_NAME = "Props Full"

        // API Loaded Event Constants
        object ApiLoaded {
            /**
             * ApiLoaded keeps its event name, values, keys and URL fragments in separate nested
             * objects. Its keys mix upper case (ACTION_NAME, SOURCE, URL) with lower case
             * (referrer), and string keys are case-sensitive, so the exact spelling matters.
             */
            const val NAME = "androidAPILoaded"

            // Value Constants
            object Constants {
                const val ACTION_NAME_VALUE = "API_LOADED"
                /**
                 * Constants holds values, not keys: SOURCE_UNAVAILABLE is the lower-case word
                 * 'unavailable', distinct in text and case from the key SOURCE in Params.
                 */
                const val SOURCE_UNAVAILABLE = "unavailable"
            }

            // Parameter Keys
            object Params {
                const val ACTION_NAME = "ACTION_NAME"
                /**
                 * REFERRER is the only lower-case key in this Params object;
                 * PlayApiLoaded.Params.REFERRER holds the same text as a separate literal.
                 */
                const val REFERRER = "referrer"
                const val SOURCE = "SOURCE"
                const val URL = "URL"
            }

            // Url Type Constants
            object UrlTypes {
                /**
                 * Each URL type is wrapped in slashes, so a substring test against these values
                 * matches only a whole segment: '/PAGE/2' contains PAGE, but '/PAGES/' and
                 * '/page/' do not.
                 */
                const val MENU = "/MENU/"
                const val PAGE = "/PAGE/"
                const val VIDEO = "/VIDEO/"
            }
        }

        // Page View Event Constants
        object PageView {
            /**
             * Page types are mostly lower snake case, but a few carry capitals ('Settings',
             * 'Onboarding'), so they have to be compared as written.
             */
            const val EVENT = "page_view"

            // Page Name Constants
            object PageNames {
                /**
                 * PROPS_PAGE aliases the private PROPS_PAGE_NAME, so it always equals
                 * PropositionEnhancedCommon.PAGE_NAME.
                 */
                const val PROPS_PAGE = PROPS_PAGE_NAME
            }

            // Page Type Constants
            object PageTypes {
                const val CATALOGUE = "catalogue"
                const val HOME = "home"
                const val MY_LIST = "my_list"
                const val SIGN_IN = "sign_in"
                const val RESET_PASSWORD = "reset_password"
                const val REGISTRATION = "registration"
                const val PURCHASE_SUMMARY = "purchase_summary"
                const val PURCHASE_SUCCESS = "purchase_success"
                const val SUBSCRIPTION = "subscription"
                /**
                 * PROPOSITION_PAGE_ENHANCED holds the same 'subscription' text as SUBSCRIPTION
                 * above, so the emitted page type alone does not show which of the two constants a
                 * caller used.
                 */
                const val PROPOSITION_PAGE_ENHANCED = "subscription"
                /**
                 * SETTINGS_ENHANCED and PUSH_NOTIFICATION_SETTINGS share the capitalised
                 * 'Settings', which also equals PushNotificationPreferences.PageType.SETTINGS and
                 * Settings.PageID.SETTINGS, unlike the lower-case types around them.
                 */
                const val SETTINGS_ENHANCED = "Settings"
                const val PUSH_NOTIFICATION_SETTINGS = "Settings"
                const val ACCOUNT = "account"
                const val SUBSCRIPTION_WIDGET = "subscription_widget"
                const val PIN_PAIRING = "pin_pairing"
                const val PROPOSITION_SCREEN = "proposition_screen"
                const val VIDEO = "video"
                /**
                 * 'Onboarding' matches PushNotificationPreferences.PageType.ON_BOARDING as text,
                 * but the two are separate literals, so editing one leaves the other unchanged.
                 */
                const val PUSH_NOTIFICATION_ON_BOARDING = "Onboarding"
            }

            // Parameter Keys
            object Params {
                /**
                 * These page keys recur as separate literals in NavigationClick,
                 * InteractiveSchedule, Search and PushNotificationPreferences, so renaming a key
                 * here does not rename the others.
                 */
                const val NAME = "pageName"
                const val TITLE = "pageTitle"
                const val TYPE = "pageType"
                const val ID = "pageID"
            }
        }

        // Reset/Forgot Password Constants
        object ResetPassword {
            /**
             * The event name 'reset_password' is the same text as
             * PageView.PageTypes.RESET_PASSWORD; one is an event name and the other a page-type
             * value.
             */
            const val EVENT = "reset_password"

            // Parameter Keys
            object Params {
                const val USER_ACTION = "userAction"
            }

            // User Action Value
            object UserActionDefinition {
                /**
                 * USER_ACTION_DEFINITION is a phrase with spaces and capitals rather than an
                 * identifier, so it must be matched letter for letter.
                 */
                const val USER_ACTION_DEFINITION = "Password Reset Start"
            }
        }

        // Subscription Page Constants
        object PropositionEnhancedCommon {
            // Page Name
            const val PAGE_NAME = PROPS_PAGE_NAME

            // Parameter Keys
            object Params {
                /**
                 * Params.PAGE_NAME is the key 'pageName', while the outer PAGE_NAME is the value
                 * 'Props Page'. The same member name exists at two nesting levels, so the
                 * qualified path decides which one a caller gets.
                 */
                const val PAGE_NAME = "pageName"
                const val ACTION_TYPE = "actionType"
                const val CLICK_TEXT = "clickText"
                const val LOCATION_IN_PAGE = "locationInPage"
                const val CONTENT_SEQUENCE = "contentSequence"
                /**
                 * SELECTED_LANGUAGE has the same text as Settings.Param.SELECTED_LANGUAGE, kept as
                 * a separate literal.
                 */
                const val SELECTED_LANGUAGE = "selectedLanguage"
            }
        }

        // Subscription CTAs Constants
        object PropsPageCta {
            /**
             * Action types mix upper snake with a 'CTAClick' or '_LinkClick' suffix and plain
             * camel case, so each must be kept exactly as written for string equality.
             */
            const val EVENT = "propsPageCTA"

            // Action Type Constants
            object ActionType {
                const val CHOOSE_YOUR_PLAN_CTA_CLICK = "CHOOSE_YOUR_PLAN_CTAClick"
                const val WATCH_TODAY_CTA_CLICK = "WATCH_TODAY_CTAClick"
                const val GET_F1_TV_CTA_CLICK = "GETF1TV_CTAClick"
                const val DETAILS_EXPANDS_LINK_CLICK = "DetailExpands_LinkClick"
                const val LIVE_TIMING_CAROUSAL_CLICKED = "liveTimingCarousalClicked"
                const val FOOTER_NAVIGATION = "footerNavigation"
            }

            // Location Constants
            object LocationInPage {
                /**
                 * LocationInPage mixes literal places with the two private props aliases;
                 * PROPS_FULL and PROPS_MINI follow any change to PROPS_FULL_NAME or
                 * PROPS_MINI_NAME.
                 */
                const val FOOTER = "Footer"
                const val PROMO_GRID = "Promo Grid"
                const val LIVE_TIMING_PROM0 = "Live Timing Promo"
                const val PROPS_FULL = PROPS_FULL_NAME
                const val PROPS_MINI = PROPS_MINI_NAME
                const val GALLERY = "Gallery"
            }
        }

        // Subscription Page Live Timing Drop Down Constants
        object PropsPageDropDown {
            /**
             * Both action types embed the separator held in PIPE: 'LIVE TIMING' + PIPE + 'Expand'
             * gives exactly EXPAND.
             */
            const val EVENT = "propsPageDropDown"

            // Action Type Constants
            object ActionType {
                const val EXPAND = "LIVE TIMING | Expand"
                const val COLLAPSE = "LIVE TIMING | Collapse"
            }

            // Location Constant
            object LocationInPage {
                /**
                 * FULL is the only location in this group and aliases PROPS_FULL_NAME, so it
                 * always equals PropsPageCta.LocationInPage.PROPS_FULL.
                 */
                const val FULL = PROPS_FULL_NAME
            }
        }

        // Proposition Screen constants
        object PropositionVideoInteraction {
            /**
             * This event shares the name 'video_interaction' with VideoInteraction.EVENT. Its
             * action types are capitalised ('Play') while VideoInteraction's are lower case
             * ('play'), so the two value sets stay distinct under case-sensitive comparison.
             * LOCATION_IN_PAGE is a fixed value.
             */
            const val EVENT = "video_interaction"
            const val LOCATION_IN_PAGE = "Hero"

            // Action Type Constants
            object ActionType {
                const val PLAY = "Play"
                const val PAUSE = "Pause"
                const val RESTART = "Restart"
                const val VOLUME = "Volume"
                const val ERROR = "Error"
                const val SCRUB = "Scrub"
                /**
                 * WATCHED is a val holding a lambda, because a const val can hold only a primitive
                 * or a String; it is created once, when ActionType is first accessed. It formats
                 * any integer without a range check: WATCHED(25) gives '25 Watched', and
                 * WATCHED(150) and WATCHED(-5) give '150 Watched' and '-5 Watched'.
                 */
                val WATCHED: (percentage: Int) -> String = { "$it Watched" }
            }

            // Parameter Keys
            object Params {
                /**
                 * TILE holds the key 'title', the same text as VideoInteraction.Params.TITLE and
                 * MyList.Params.TITLE.
                 */
                const val TILE = "title"
                const val CONTENT_ID = "contentID"
                const val ERROR_CODE = "errorCode"
                const val ERROR_TYPE = "errorType"
                /**
                 * streamResolution and contentID also appear in VideoInteraction.Params, and
                 * errorCode and errorType also appear in Error.Params, each as a separate literal.
                 */
                const val STREAM_RESOLUTION = "streamResolution"
            }
        }

        // Video Interaction Event Constants
        object VideoInteraction {
            /**
             * VideoInteraction splits action values, other values, keys and custom keys into four
             * objects, so Constants.LIVE_NOW is a value while Params.CAME_FROM is a key, even
             * though both are plain strings.
             */
            const val EVENT = "video_interaction"
            
            // Action Types
            object ActionTypes {
                const val START = "start"
                const val PLAY = "play"
                const val PAUSE = "pause"
                const val RESUME = "resume"
                const val REPLAY = "replay"
                const val PLAY_LIVE = "playLive"
                const val SEEK = "seek"
                const val FULLSCREEN_ENTER = "fullscreenEnter"
                const val FULLSCREEN_EXIT = "fullscreenExit"
                const val MUTE = "mute"
                const val UNMUTE = "unmute"
                const val CHANNEL_SWITCH = "channelSwitch"
                const val VIDEO_QUALITY_SELECT = "videoQualitySelect"
                const val AUDIO_STREAM_SELECT = "audioStreamSelect"
                const val SUBTITLE_SELECT = "subtitleSelect"
                const val CAST = "cast"
                const val VIDEO_EXIT = "videoExit"
                /**
                 * The three liveNow* actions start with 'liveNow', the text that
                 * Constants.LIVE_NOW holds on its own.
                 */
                const val LIVE_NOW_SELECT = "liveNowSelect"
                const val LIVE_NOW_DISMISS = "liveNowDismiss"
                const val LIVE_NOW_TIMEOUT = "liveNowTimeout"
                
                // Watched percentage actions
                const val VIDEO_1ST_FRAME_VIEWED = "video1stFrameViewed"
                /**
                 * Viewed-percentage actions exist only for the first frame and for 25, 50, 75, 90
                 * and 100 percent. Unlike PropositionVideoInteraction.ActionType.WATCHED, no other
                 * percentage can be expressed here without adding a constant.
                 */
                const val VIDEO_25PC_VIEWED = "video25pcViewed"
                const val VIDEO_50PC_VIEWED = "video50pcViewed"
                const val VIDEO_75PC_VIEWED = "video75pcViewed"
                const val VIDEO_90PC_VIEWED = "video90pcViewed"
                const val VIDEO_100PC_VIEWED = "video100pcViewed"
                
                // Up Next actions
                const val UP_NEXT_END_OVERLAY_WATCH_NOW = "upNextEndOverlay|watchNow"
                /**
                 * The up-next actions join a surface and an action with a bare '|' and no spaces,
                 * so they differ from a join with PIPE: 'upNextEndOverlay' + PIPE + 'overlayClose'
                 * gives 'upNextEndOverlay | overlayClose'. Their prefixes are the same text as
                 * FeatureImpression.ImpressionType values.
                 */
                const val UP_NEXT_END_OVERLAY_CLOSE = "upNextEndOverlay|overlayClose"
                const val UP_NEXT_END_OVERLAY_AUTOPLAY_DISMISS = "upNextEndOverlay|autoplayDismiss"
                const val UP_NEXT_MID_OVERLAY_CLOSE = "upNextMidOverlay|overlayClose"
            }
            
            // Value Constants
            object Constants {
                /**
                 * Constants holds values rather than keys, and their casing varies ('liveNow',
                 * 'VOD-SingleStream', 'Direct'), so each is matched as written.
                 */
                const val LIVE_NOW = "liveNow"
                const val MY_LIST = "myList"
                const val SEARCH = "search"
                const val UP_NEXT_WATCH_NOW = "upNextWatchNow"
                const val UP_NEXT_AUTO_PLAY = "upNextAutoPlay"
                const val UP_NEXT_MID_RAIL_PLAY = "upNextMidOverlayRail"
                const val UP_NEXT_END_RAIL_PLAY = "upNextEndOverlayRail"
                const val VOD_SINGLE_STREAM = "VOD-SingleStream"
                const val AUTO = "auto"
                const val DIRECT_STREAM_MODE = "Direct"
                const val CAST_STREAM_MODE = "Cast"
            }
            
            // Parameter Keys
            object Params {
                /**
                 * Most keys are lower camel case, but GENRE is 'Genre' with a capital and
                 * CONTENT_SUBTYPE is snake case 'content_subtype', the same text as
                 * MyList.Params.CONTENT_SUB_TYPE.
                 */
                const val ACTION_TYPE = "actionType"
                const val CAME_FROM = "cameFrom"
                const val CAME_FROM_VIDEO_TITLE = "cameFromVideoTitle"
                const val CONNECTION_MODE = "connectionMode"
                const val RACE_NAME = "raceName"
                const val RACE_SERIES = "raceSeries"
                const val DRIVER_TEAM = "driverTeam"
                const val RACE_SESSION = "raceSession"
                const val TRACK_NAME = "trackName"
                const val TRACK_COUNTRY = "trackCountry"
                const val BITRATE = "bitrate"
                const val STREAM_RESOLUTION = "streamResolution"
                const val VIDEO_STREAM = "videoStream"
                const val AUDIO_STREAM = "audioStream"
                const val SUBTITLES = "subtitles"
                const val STREAM_MODE = "streamMode"
                const val VIDEO_STATE = "videoState"
                const val CONTENT_ID = "contentID"
                const val TITLE = "title"
                const val GENRE = "Genre"
                const val TIMESTAMP = "timestamp"
                const val VIEW_MODE = "viewMode"
                const val CONTENT_SUBTYPE = "content_subtype"
                const val ON_DEMAND_VIDEO_DURATION = "onDemandVideoDuration"
            }
            
            // Custom Parameter Keys
            object CustomParams {
                /**
                 * CustomParams keys are split from Params only by object; nothing in their text
                 * marks them as custom.
                 */
                const val VIDEO_QUALITY_SETTING = "videoQualitySetting"
                const val AUDIO_STREAM_SETTING = "audioStreamSetting"
                const val SUBTITLE_SETTING = "subtitleSetting"
                const val SEEK_TIME = "seekTime"
                const val UP_NEXT_OVERLAY_CONFIG = "upNextOverlayConfig"
                const val PREVIOUS_CHANNEL = "previousChannel"
            }
        }

        // Search Analytics Constants
        object Search {
            /**
             * Search.Result uses lower-case 'success' and 'failure', while SignIn.AttemptResults
             * uses 'Success' and 'Failure', so the two sets never compare equal.
             */
            const val EVENT = "search"

            // Action Type Constants
            object ActionType {
                const val SEARCH_OPEN = "searchOpen"
                const val SEARCH_ATTEMPT = "searchAttempt"
                const val SEARCH_CLOSE = "searchClose"
            }

            // Result Constants
            object Result {
                const val SUCCESS = "success"
                const val FAILURE = "failure"
            }

            // Parameter Keys
            object Params {
                const val ACTION_TYPE = "actionType"
                const val SEARCH_MADE = "searchMade"
                /**
                 * SEARCH_RESULTS_PREFIX and SEARCH_RESULTS hold the same 'searchResults' text, so
                 * writing both into one map leaves a single entry, the later write. Appending
                 * 'Total' to the prefix gives 'searchResultsTotal', the value of
                 * SEARCH_RESULTS_TOTAL.
                 */
                const val SEARCH_RESULTS_PREFIX = "searchResults"
                const val SEARCH_QUERY = "searchQuery"
                const val SEARCH_RESULTS = "searchResults"
                const val SEARCH_RESULTS_TOTAL = "searchResultsTotal"
                const val SEARCH_NUMBER_RAILS = "searchNumberRails"
                const val PAGE_ID = "pageID"
                const val PAGE_TITLE = "pageTitle"
            }
        }

        // Sign In Analytics Constants
        object SignIn {
            /**
             * 'sign_in' also appears as PageView.PageTypes.SIGN_IN,
             * NavigationClick.NavigationElementTypes.SIGN_IN and Settings.PageID.SIGN_IN, each a
             * separate literal.
             */
            const val EVENT = "sign_in"

            // Source Contexts
            object CameFromSources {
                const val MENU = "menu"
                const val EXPIRED = "expired"
                const val SETTINGS = "settings"
                const val UNDEFINED = "undefined"
                const val CONTENT = "content"
                const val ONBOARDING = "onboarding"
                /**
                 * SIGNATURE_VALIDATION_FAILED is the one camel-case source; every other source
                 * here is a single lower-case word.
                 */
                const val SIGNATURE_VALIDATION_FAILED = "signatureValidationFailed"
            }

            // Parameter Keys
            object Params {
                const val ACTION_TYPE = "actionType"
                const val CAME_FROM = "cameFrom"
                const val SIGN_IN_ATTEMPT = "signInAttempt"
                /**
                 * FAILED_REASON is 'signInFailedReason', not the shorter 'failedReason' held by
                 * Purchase.Params.FAILED_REASON.
                 */
                const val FAILED_REASON = "signInFailedReason"
            }

            // Result Constants
            object AttemptResults {
                const val SUCCESS = "Success"
                const val FAILURE = "Failure"
            }

            // Failure Reason Constants
            object FailureReasons {
                /**
                 * Failure reasons are full sentences and error texts rather than codes, so any
                 * equality test needs the identical wording. AUTHENTICATE_ERROR is
                 * PinAndPair.NewRelic.API_END_POINT_AUTHENTICATE_BY_DEVICE followed by ' error'.
                 */
                const val INCORRECT_CREDENTIALS = "Login or Password is not valid"
                const val AUTHENTICATE_ERROR = "authenticate/by-device error"
                const val DEVICE_LIMIT = "The subscriber already has the limited number of active associated devices."
            }
        }

        // Sign Out Analytics Constants
        object SignOut {
            /**
             * Sign-out defines only its event name; no keys or values are grouped with it.
             */
            const val EVENT = "sign_out"
        }

        // Facebook Analytics Constants
        object SubscribeFB {
            /**
             * Every key here carries the fb_ prefix, and the event name 'Subscribe' is the same
             * text as NavigationClick.ElementTitles.SUBSCRIBE.
             */
            const val NAME = "Subscribe"

            // Parameter Keys
            object Params {
                const val CONTENT_ID = "fb_content_id"
                const val IAP_IS_START_TRIAL = "fb_iap_is_start_trial"
                const val IAP_PRODUCT_TYPE = "fb_iap_product_type"
                const val IAP_SUBS_PERIOD = "fb_iap_subs_period"
                const val CURRENCY = "fb_currency"
                const val NUM_ITEMS = "fb_num_items"
                const val TRANSACTION_DATE = "fb_transaction_date"
                const val TRANSACTION_ID = "fb_transaction_id"
                const val DESCRIPTION = "fb_description"
                const val CONTENT_TITLE = "fb_content_title"
            }
        }

        // Purchase Events
        object Purchase {
            /**
             * FlowActionTypes lists six steps, from subscribeStart to purchaseComplete or
             * purchaseFail. They are plain strings, so nothing here enforces an order between
             * steps.
             */
            const val NAME = "purchase"

            // Flow Action Types
            object FlowActionTypes {
                const val SUBSCRIBE_START = "subscribeStart"
                const val PRODUCT_SELECT = "productSelect"
                const val REGISTER = "register"
                const val PURCHASE_START = "purchaseStart"
                const val PURCHASE_COMPLETE = "purchaseComplete"
                const val PURCHASE_FAIL = "purchaseFail"
            }

            // Came From Sources
            object CameFromSources {
                const val MENU_BAR = "menuBar"
                /**
                 * SUBSCRIPTION_WIDGET here is camel case 'subscriptionWidget', while
                 * PageView.PageTypes.SUBSCRIPTION_WIDGET is snake case 'subscription_widget'; the
                 * same member name gives different text in each group.
                 */
                const val SUBSCRIPTION_WIDGET = "subscriptionWidget"
                const val LOGIN_SCREEN = "loginScreen"
            }

            // Purchase Failure Reasons
            object PurchaseFailure {
                const val CANCELED_BY_USER = "canceledByUser"
            }

            // Promo Tick Box States
            object PromoTickBoxStates {
                const val ACCEPT = "Accept"
                const val DECLINE = "Decline"
            }

            // Parameter Keys
            object Params {
                const val FLOW_ACTION = "flowAction"
                const val PRICE = "price"
                const val FREE_TRIAL = "freeTrial"
                const val SELECTION = "selection"
                const val REGISTER_ATTEMPT = "registerAttempt"
                const val PRODUCT_ID = "productId"
                const val CAME_FROM = "cameFrom"
                /**
                 * FAILED_REASON ('failedReason') and PURCHASE_FAILED_REASON
                 * ('purchaseFailedReason') are distinct keys, and CANCELED_BY_USER above is a
                 * value, not a key.
                 */
                const val FAILED_REASON = "failedReason"
                const val PROMO_TICK_BOX = "promoTickBox"
                const val PURCHASE_FAILED_REASON = "purchaseFailedReason"
            }
        }

        // Navigation Click Constants
        object NavigationClick {
            /**
             * Element titles are PascalCase ('SignIn'), while element types use mixed styles
             * ('sign_in', 'weekendSchedule'), so the same element has different text in each
             * object.
             */
            const val EVENT = "navigation_click"

            // Label Constants
            object ElementTitles {
                const val FORGOT_PASSWORD = "ForgotPassword"
                const val SIGN_IN = "SignIn"
                const val SUBSCRIBE = "Subscribe"
                const val SIGN_OUT = "SignOut"
            }

            // Navigation Element Type Constants
            object NavigationElementTypes {
                const val SIGN_IN = "sign_in"
                const val FORGOT_PASSWORD = "forgotPassword"
                const val WEEKEND_SCHEDULE = "weekendSchedule"
                const val PROPOSITION_SCREEN = "propositionScreen"
                const val SIDE_MENU = "sideMenu"
                const val SEARCH = "search"
                const val MENU = "menu"
                /**
                 * PIN_PAIR equals 'SignInOrSubscribeCTA' + PIPE + 'menu' and has the same text as
                 * PinAndPair.NavigationElement.SIGN_IN_MENU; the two are separate literals.
                 */
                const val PIN_PAIR = "SignInOrSubscribeCTA | menu"
                const val RAIL = "rail"
            }

            // Path Type Constants
            object PathTypes {
                const val EXTERNAL = "External"
                const val INTERNAL = "Internal"
            }

            // Parameter Keys
            object Params {
                /**
                 * TYPE, TITLE and ID hold 'pageType', 'pageTitle' and 'pageID', the same text as
                 * PageView.Params, even though the member names here drop the PAGE prefix.
                 */
                const val TYPE = "pageType"
                const val TITLE = "pageTitle"
                const val ID = "pageID"
                const val NAVIGATION_ELEMENT = "navigationElement"
                const val CAME_FROM = "cameFrom"
                const val CONTENT_SEQUENCE = "contentSequence"
                const val PATH = "path"
                const val PATH_TYPE = "pathType"
            }

            /**
             * RailParams keeps four more keys apart from Params. RAIL_LAYOUT is the bare key
             * 'layout', the same text as InteractiveSchedule.Attributes.LAYOUT.
             */
            object RailParams {
                const val RAIL_LAYOUT = "layout"
                const val RAIL_SEQUENCE = "railSequence"
                const val RAIL_TITLE = "railTitle"
                const val RAIL_TOTAL = "railTotal"
            }
        }

        // Subscribe Button Click Constants
        object GetF1TvSubscription {
            /**
             * The event name is PascalCase, unlike the lower snake case of page_view or sign_in.
             * MINI and FULL alias the private props names, so they always equal
             * PlanDurationSwitch.LocationInPage.MINI and FULL.
             */
            const val EVENT = "GetF1TVSubscription"

            // Parameter Keys
            object Params {
                const val PRICING_PLAN = "pricingPlan"
            }

            // Location Constants
            object LocationInPage {
                const val MINI = PROPS_MINI_NAME
                const val FULL = PROPS_FULL_NAME
            }

        }

        // Plan Duration Switch Constants
        object PlanDurationSwitch {
            /**
             * PlanDurationSwitch has no keys of its own, only its event name and the two location
             * aliases.
             */
            const val EVENT = "planDurationSwitch"

            // Location Constants
            object LocationInPage {
                const val MINI = PROPS_MINI_NAME
                const val FULL = PROPS_FULL_NAME
            }
        }

        // Error Analytics Constants
        object Error {
            /**
             * The keys errorCode and errorType are the same text as
             * PropositionVideoInteraction.Params.ERROR_CODE and ERROR_TYPE, kept as separate
             * literals.
             */
            const val EVENT = "app_error"

            // Parameter Keys
            object Params {
                const val ERROR_CODE = "errorCode"
                const val ERROR_SOURCE = "errorSource"
                const val ERROR_TYPE = "errorType"
            }

            // Error Source Type Contexts
            object ErrorSources {
                const val PLAYER = "player"
                const val APPLICATION = "application"
            }

            // Error Display Types
            object ErrorTypes {
                const val POP_UP = "popUp"
                const val SILENT = "silent"
                const val FULL_PAGE = "fullPage"
            }
        }

        // Settings Analytics Constants
        object Settings {
            /**
             * Settings names its event EVENT_NAME and its keys Param (singular), unlike the EVENT
             * and Params members in many other groups, so callers must use these exact member
             * names.
             */
            const val EVENT_NAME = "change_language"

            // Parameter Keys
            object Param {
                const val SELECTED_LANGUAGE = "selectedLanguage"
            }

            // Page ID
            object PageID {
                const val SIGN_IN = "sign_in"
                /**
                 * PageID.SETTINGS and PageTitle.SETTINGS both hold 'Settings', but PageID.SIGN_IN
                 * ('sign_in') and PageTitle.SIGN_IN ('Sign in') differ in case and separator.
                 */
                const val SETTINGS = "Settings"
            }

            // Page Title
            object PageTitle {
                const val SETTINGS = "Settings"
                const val LANGUAGE_SETTINGS = "Language Settings"
                const val SIGN_IN = "Sign in"
            }
        }

        // My List Constants
        object MyList {
            // Action Type Constants
            object ActionType {
                /**
                 * Each action joins 'myList', PIPE and a verb: 'myList' + ' | ' + 'add' gives
                 * MY_LIST_ADD. MY_LIST_DELETE holds the verb 'remove', not 'delete'.
                 */
                const val MY_LIST_ADD = "myList | add"
                const val MY_LIST_DELETE = "myList | remove"
            }

            // Parameter Keys
            object Params {
                const val TITLE = "title"
                const val ACTION_TYPE = "actionType"
                /**
                 * CONTENT_SUB_TYPE is snake case 'content_subtype', the same text as
                 * VideoInteraction.Params.CONTENT_SUBTYPE.
                 */
                const val CONTENT_SUB_TYPE = "content_subtype"
            }

            // Event Name
            object EventName {
                const val MY_LIST_INTERACTION = "myList_interaction"

            }
        }

        /**
         * InteractiveSchedule keeps its event name in an Event object and calls its keys
         * Attributes. The expand and collapse actions and the three layouts use the separator from
         * PIPE: 'interactive_schedule' + PIPE + 'fixed' gives FIXED.
         */
        object InteractiveSchedule {
            // Event Name
            object Event {
                const val SCHEDULE_INTERACTION = "scheduleInteraction"
            }

            // Action Type Constants
            object ActionType {
                const val EXPAND = "schedule CTA | expand"
                const val COLLAPSE = "schedule CTA | collapse"
                /**
                 * SERIES_FILTER_CTA has no separator, unlike the two actions above it.
                 */
                const val SERIES_FILTER_CTA = "series filter CTA"
            }

            // Layout Type Constants
            object Layout {
                const val EXPANDED = "interactive_schedule | expanded"
                const val COLLAPSED = "interactive_schedule | collapsed"
                const val FIXED = "interactive_schedule | fixed"
            }

            // Attributes
            object Attributes {
                const val ACTION_TYPE = "actionType"
                const val LAYOUT = "layout"
                const val RACE_NAME = "raceName"
                const val RACE_SERIES = "raceSeries"
                const val PAGE_ID = "pageID"
                const val PAGE_TITLE = "pageTitle"
                const val PAGE_TYPE = "pageType"
            }
        }

        // Syndication Constants
        object Syndication {
            /**
             * The event name is capitalised, and the three action values share one prefix followed
             * by Initiated, Failure or Success.
             */
            const val EVENT = "Syndication"

            // Params
            object Params {
                /**
                 * USER_LOCATION and USER_ENTITLEMENT are PascalCase keys, while the other three
                 * are camel case.
                 */
                const val USER_LOCATION = "UserLocation"
                const val USER_ENTITLEMENT = "UserEntitlement"
                const val ACTION_NAME = "actionName"
                const val ERROR_DESCRIPTION = "errorDescription"
                const val PARTNER_ID = "partnerId"
            }

            // Action
            object Action {
                const val DAVINCHI_INITIATED = "DavinciInitiated"
                const val DAVINCHI_FAILURE = "DavinciFailure"
                const val DAVINCHI_SUCCESS = "DavinciSuccess"
            }
        }

        //Notifications Constants
        object Notifications {
            // Event Names
            object EventName {
                /**
                 * All three event names are PascalCase and begin with the same 'PushNotifications'
                 * prefix.
                 */
                const val DEBUG_LOG = "PushNotificationsDebugLogMessage"
                const val NOTIFICATION_RECEIVED = "PushNotificationsNotificationReceived"
                const val SFMC_SDK_STATE = "PushNotificationsSDKState"
            }

            // Param Names
            object Param {
                /**
                 * MESSAGE is lower case 'message', while DETAILS and DEVICE_ID start with
                 * capitals, so each key is matched exactly as written.
                 */
                const val MESSAGE = "message"
                const val DETAILS = "Details"
                const val DEVICE_ID = "DeviceId"
            }
        }

        // Push Notification Preferences Constants
        object PushNotificationPreferences {
            // Action Type Constants
            object ActionType {
                /**
                 * The three notification actions are camel case, while TURN_ON_NOW_CTA uses the
                 * PIPE separator: 'CTA Click' + PIPE + 'Turn on Now'.
                 */
                const val NOTIFICATION_CONFIGURED = "notificationsConfigured"
                const val NOTIFICATION_DENIED = "notificationsDenied"
                const val NOTIFICATION_REQUESTED = "notificationsRequested"
                const val TURN_ON_NOW_CTA = "CTA Click | Turn on Now"
            }

            // Event Names
            object EventName {
                /**
                 * Two event names are kept here; PUSH_PREFERENCES is the bare word 'preferences'.
                 */
                const val PREFERENCES_NOTIFICATION = "preferencesNotification"
                const val PUSH_PREFERENCES = "preferences"
            }

            // Location Constants
            object LocationInPage {
                /**
                 * Locations use a bare '|' with no spaces, unlike PIPE: 'Settings' + PIPE + 'Push
                 * notification' gives 'Settings | Push notification', which does not equal
                 * SETTINGS_PUSH_NOTIFICATION.
                 */
                const val ON_BOARDING_PUSH_NOTIFICATION = "OnBoarding|Push notification"
                const val SETTINGS_PUSH_NOTIFICATION = "Settings|Push notification"
            }

            // Navigation Element Constants
            object NavigationElement {
                const val PUSH_NOTIFICATION_SCREEN = "Push notification screen"
                const val PUSH_NOTIFICATION_TOGGLE = "Push notification toggle"
            }

            // Page Name Constants
            object PageName {
                /**
                 * PageName.NOTIFICATION_SETTINGS and PageTitle.NOTIFICATIONS_SETTINGS hold the
                 * same text as separate literals.
                 */
                const val NOTIFICATION_SETTINGS = "Notifications Settings"
            }

            // Page Title Constants
            object PageTitle {
                const val NOTIFICATIONS_ON_BOARDING = "Notifications Onboarding"
                const val NOTIFICATIONS_SETTINGS = "Notifications Settings"
            }

            // Page Type Constants
            object PageType {
                /**
                 * These values equal PageView.PageTypes.PUSH_NOTIFICATION_ON_BOARDING and
                 * PUSH_NOTIFICATION_SETTINGS as text.
                 */
                const val ON_BOARDING = "Onboarding"
                const val SETTINGS = "Settings"
            }

            // Parameter Keys
            object Params {
                const val ACTION_TYPE = "actionType"
                const val LOCATION_IN_PAGE = "locationInPage"
                const val NAVIGATION_ELEMENT = "navigationElement"
                const val PAGE_NAME = "pageName"
                const val PAGE_TITLE = "pageTitle"
                const val PAGE_TYPE = "pageType"
            }
        }

        // New Relic Up Next Group Constants
        object UpNext {
            /**
             * The event is named through EVENT_TYPE, with EventName holding the value UP_NEXT and
             * Param holding an eventName key alongside it.
             */
            const val EVENT_TYPE = "androidUpNext"

            // Event Name
            object EventName {
                const val UP_NEXT = "UpNext"
            }

            // Params
            object Param {
                const val EVENT_NAME = "eventName"
                /**
                 * resultCode, liveAssets, httpCode and message have the same text as
                 * NewRelicLiveNow.Params, and eventName also appears in
                 * EmailVerification.NewRelic.Param.
                 */
                const val TOTAL_RESULTS = "totalResults"
                const val HTTP_CODE = "httpCode"
                const val RESULT_CODE = "resultCode"
                const val LIVE_ASSETS = "liveAssets"
                const val MESSAGE = "message"
            }
        }

        // New Relic Live Now Constants
        object NewRelicLiveNow {
            /**
             * TYPE holds 'liveNow', the same text as VideoInteraction.Constants.LIVE_NOW.
             */
            const val EVENT = "androidLiveNow"
            const val TYPE = "liveNow"

            // Params
            object Params {
                const val ACTION_TYPE = "actionType"
                const val RESULT_CODE = "resultCode"
                const val LIVE_ASSETS = "liveAssets"
                const val HTTP_CODE = "httpCode"
                const val MESSAGE = "message"
            }
        }

        // New Relic Upgrade Group Constants
        object NewRelicUpgradeJourney {
            /**
             * The upgrade-journey event name is upper snake case. Its keys are spread over several
             * purpose-named objects, and Action holds the four step values, with
             * Attribute.ACTION_TYPE as the key.
             */
            const val EVENT_NAME = "Android_IAP_UPGRADE_JOURNEY"

            object UpgradeJourneyParam {
                const val NUMBER_OF_ACTIVE_SUBSCRIPTIONS = "numberOfActiveSubscriptions"
                const val IS_SYNDICATED = "isSyndicated"
                const val CAN_UPGRADE = "canUpgrade"
            }

            /**
             * STATUS_CODE and HTTP_STATUS_CODE are two different keys, so a status and an HTTP
             * status can both be recorded.
             */
            object CommonParam {
                const val STATUS_CODE = "statusCode"
                const val HTTP_STATUS_CODE = "httpStatusCode"
                const val ERROR_TYPE = "errorType"
                const val ERROR_CODE = "errorCode"
                const val ERROR_MESSAGE = "errorMessage"
            }

            object TransactionParams {
                const val SELECT_PRODUCT_ID = "selectProductId"
                const val CURRENT_PLAN = "currentPlan"
                const val CURRENT_ENTITLEMENT = "currentEntitlement"
            }

            /**
             * ErrorsParams is nested one level deeper, inside PlayStore, so its keys are reached
             * as NewRelicUpgradeJourney.PlayStore.ErrorsParams.MISSING_PRODUCT_ID.
             */
            object PlayStore {
                object ErrorsParams {
                    const val MISSING_PRODUCT_ID = "missingProductId"
                    const val ERROR_SUB_TYPE = "errorSubType"
                }
            }

            object NbaParam {
                const val ACTION = "action"
                const val REQUEST_URL = "requestUrl"
            }

            object SubmitOrder {
                const val TRANSACTION_TYPE = "transactionType"
            }

            object Attribute {
                const val ACTION_TYPE = "actionType"
            }

            object Action {
                const val UPGRADE_JOURNEY_START = "upgradeJourneyStart"
                const val NBA_LOADED = "nbaLoaded"
                const val SUBMIT_ORDER = "submitOrder"
                const val APP_STORE_TRANSACTION_COMPLETE = "appStoreTransactionComplete"
            }
        }


        // New Relic User Purchase Group Constants
        object NewRelicUserPurchase {
            /**
             * Each purchase step has its own object holding only a NAME, and the shared keys sit
             * in Params below. PaymentFailure.NAME is 'androidPayment', without the word failure.
             */
            object CreateSubscriber {
                const val NAME = "androidCreateSubscriber"
            }

            object ProductSelect {
                const val NAME = "androidProductSelect"
            }

            object SubmitOrder {
                const val NAME = "androidSubmitOrder"
            }

            object SubscriptionStart {
                const val NAME = "androidSubscriptionStart"
            }

            object PaymentFailure {
                const val NAME = "androidPayment"
            }

            // Params
            object Params {
                /**
                 * Error details come as several distinct keys (errorCode, errorDescriptionEnum,
                 * errorDescription, errorFullDescription). SUBMIT_ORDER_CAUSE holds
                 * 'submitOrderApiCallCause'.
                 */
                const val TIME_SENT = "timeSent"
                const val PRODUCT_SELECTED = "productSelected"
                const val INTRO_PRICING = "introPricing"
                const val FREE_TRIAL = "freeTrial"
                const val SUBSCRIBER_ID = "subscriberID"
                const val STATUS_CODE = "statusCode"
                const val HTTP_CODE = "httpCode"
                const val ERROR_CODE = "errorCode"
                const val ERROR_DESCRIPTION_ENUM = "errorDescriptionEnum"
                const val ERROR_DESCRIPTION = "errorDescription"
                const val ERROR_FULL_DESCRIPTION = "errorFullDescription"
                const val MESSAGE = "message"
                const val CODE = "code"
                const val ORDER = "order"
                const val SUBMIT_ORDER_CAUSE = "submitOrderApiCallCause"
            }
        }

        // LiveNow Pop Up Constants
        object LiveNowPopUp {
            /**
             * contentID and title have the same text as VideoInteraction.Params.CONTENT_ID and
             * TITLE.
             */
            const val EVENT = "liveNowPopUp"

            // Parameter Keys
            object Params {
                const val CONTENT_ID = "contentID"
                const val TITLE = "title"
            }
        }

        // Certificate Pinning Group Constants
        object CertificatePinningFailed {
            /**
             * Keys mix PascalCase (APIEndpointName, Journey) with camel case, and ERROR_MESSAGE
             * holds the key 'message'.
             */
            const val NAME = "CertificatePinningFailed"

            // Params
            object Params {
                const val API_ENDPOINT_NAME = "APIEndpointName"
                const val ERROR_DESCRIPTION = "errorDescription"
                const val ERROR_MESSAGE = "message"
                const val JOURNEY = "Journey"
            }
        }

        // Play API Loaded Group Constants
        object PlayApiLoaded {
            const val NAME = "androidPlayApiLoaded"
            const val NA_VALUE = "na"

            // Params
            object Params {
                const val API_ENDPOINT_NAME = "APIEndpointName"
                const val ENTITLEMENT = "Entitlement"
                const val PLAYER_TYPE = "PlayerType"
                const val TME = "TME"
                const val PIPELINE_VERSION = "PipelineVersion"
                const val BROWSER = "Browser"
                const val CDN_TYPE = "CdnType"
                const val VIDEO_TYPE = "VideoType"
                const val STREAM_TYPE = "StreamType"
                const val U_PARAM = "UParameter"
                const val T_PARAM = "TParameter"
                const val P_PARAM = "PParameter"
                const val PLAY_API_VERSION = "PlayApiVersion"
                const val MESSAGE = "message"
                const val RESULT_CODE = "resultCode"
                const val HTTP_CODE = "httpCode"
                const val ERROR_DESCRIPTION = "errorDescription"
                /**
                 * JOURNEY 'Journey' has the same text as the Journey keys in
                 * CertificatePinningFailed and SubscriptionQuickCancel, each a separate literal.
                 */
                const val JOURNEY = "Journey"
                const val REFERRER = "referrer"
            }
        }

        // Subscription Fault Constants
        object SubscriptionQuickCancel {
            /**
             * Endpoint names are single capitalised words, while the event names below add a
             * 'User' prefix.
             */
            object EndpointName {
                const val SUBSCRIPTIONS = "Subscriptions"
                const val PRODUCT = "Product"
            }

            object EventName {
                const val USER_SUBSCRIPTIONS = "UserSubscriptions"
                const val USER_PRODUCT = "UserProduct"
            }

            /**
             * HTTP_STATUS is 'HttpStatus', the same as AuthRequest.Param.HTTP_STATUS, while
             * several other groups use 'httpCode' for their HTTP key.
             */
            object Param {
                const val API_ENDPOINT_NAME = "APIEndpointName"
                const val JOURNEY = "Journey"
                const val ERROR_DESCRIPTION = "errorDescription"
                const val RESULT_CODE = "resultCode"
                const val HTTP_STATUS = "HttpStatus"
                const val ERROR_MESSAGE = "message"
                const val SUBSCRIPTION_ORIGIN = "SubscriptionOrigin"
            }

            object Value {
                const val CANCELLATION = "Cancellation"
            }
        }

        /**
         * AppRatings holds only an event name, nested under its own NewRelic object and reached as
         * Events.AppRatings.NewRelic.EVENT_NAME, apart from the top-level
         * AnalyticsConstants.NewRelic object.
         */
        object AppRatings {
            // Constants for New Relic Android App Ratings
            object NewRelic {
                const val EVENT_NAME = "androidAppRatings"
            }
        }

        // App Upgrade Notification Constants
        object AppUpgradeNotification {
            const val EVENT_NAME = "androidAppUpgradeNotification"

            // Action Constants
            object Action {
                const val DISMISS = "dismiss"
                const val SHOW = "show"
            }

            // Attribute Keys
            object Attribute {
                /**
                 * All attribute keys are camel case; FORCE_UPGRADE and INITIATE_UPGRADE are keys
                 * only, with no value constants for them here.
                 */
                const val ACTION_TYPE = "actionType"
                const val CURRENT_VERSION = "currentVersion"
                const val FORCE_UPGRADE = "forceUpgrade"
                const val INITIATE_UPGRADE = "initiateUpgrade"
                const val MIN_VERSION = "minVersion"
            }
        }

        // Device Support Constants
        object DeviceSupport {
            const val EVENT_NAME = "deviceSupport"

            // Action Constants
            object Action {
                const val QUERY = "query"
            }

            // Params
            object Param {
                const val ACTION_TYPE = "actionType"
                const val ANDROID_BRAND = "androidBrand"
                const val ANDROID_PRODUCT = "androidProduct"
                const val DEVICE_SUPPORT_API_RESULT = "deviceSupportAPIResult"
                const val HVEC_CHECK_KEY = "hvecCheckKey"
                const val HVEC_SUPPORTED = "hvecSupported"
                const val IS_LOW_RAM_DEVICE = "isLowRamDevice"
                const val MEDIA_PERFORMANCE_CLASS = "mediaPerformanceClass"
                const val RETRIEVED_FROM_CACHE = "retrievedFromCache"
                const val SUPPORTED = "supported"
            }
        }

        // Email Verification Group Constants
        object EmailVerification {
            /**
             * ParamKey.RESEND_EMAIL and ActionType.RESEND_EMAIL both hold 'resendEmail', so the
             * key and the action value have the same text.
             */
            const val NAME = "email_verification"

            // Param Key Constants
            object ParamKey {
                const val MODAL_TYPE = "modalType"
                const val ACTION_TYPE = "actionType"
                const val VERIFICATION_TRIGGER = "verificationTrigger"
                const val VERIFICATION_TYPE = "verificationType"
                const val VERIFY_ATTEMPT = "verifyAttempt"
                const val RESEND_EMAIL = "resendEmail"
            }

            // Modal Type Constants
            object ModalType {
                const val VERIFY = "verify"
                const val VERIFY_SUCCESS = "verifySuccess"
                const val VERIFY_FAILURE = "verifyFailure"
                const val NEW_LINK_REQUEST = "newLinkRequest"
                const val NEW_LINK_REQUEST_SENT = "newLinkRequestSent"
            }

            // Action Type Constants
            object ActionType {
                const val VERIFY_EMAIL = "verifyEmail"
                const val RESEND_EMAIL = "resendEmail"
                const val DISMISS_MODAL = "dismissModal"
            }

            // Verification Trigger Constants
            object VerificationTrigger {
                /**
                 * Triggers are mostly single words or camel case, but SIDE_MENU is all lower case
                 * 'sidemenu', unlike NavigationClick.NavigationElementTypes.SIDE_MENU 'sideMenu'.
                 */
                const val LOGIN = "login"
                const val INAPP = "inApp"
                const val OPEN = "open"
                const val RESTORE = "restore"
                const val SUBSCRIPTION = "subscription"
                const val SIDE_MENU = "sidemenu"
                const val PLAYBACK = "playback"
            }

            // Verification Type Constants
            object VerificationType {
                const val SUGGEST = "suggest"
                /**
                 * FORCE holds 'forced', not the bare word of its name.
                 */
                const val FORCE = "forced"
            }

            // Verify Attempt Constants
            object VerifyAttempt {
                /**
                 * VerifyAttempt and ResendEmail use lower-case 'success' and 'failure', equal to
                 * Search.Result, and VerifyAttempt also has the third value 'account'.
                 */
                const val SUCCESS = "success"
                const val FAILURE = "failure"
                const val ACCOUNT = "account"
            }

            // Resend Email Constants
            object ResendEmail {
                const val SUCCESS = "success"
                const val FAILURE = "failure"
            }

            // New Relic Constants
            object NewRelic {
                /**
                 * The New Relic part has its own event type and event-name values;
                 * Param.EVENT_NAME is the same 'eventName' key as UpNext.Param.EVENT_NAME.
                 */
                const val EVENT_TYPE = "androidEmailVerification"

                // New Relic Event Name Constants
                object EventName {
                    const val VERIFY_ATTEMPT = "emailVerificationVerifyAttempt"
                    const val RESEND_EMAIL = "emailVerificationResendEmail"
                }

                // New Relic Event Parameter Constants
                object Param {
                    const val EVENT_NAME = "eventName"
                    const val HTTP_CODE = "httpCode"
                    const val FAULT_SUB_CODE = "faultSubcode"
                    const val FAULT_MESSAGE = "faultMessage"
                }
            }
        }

        // Feature Group Impression Constants
        object FeatureImpression {
            /**
             * Impression types have the same text as the prefixes, before the '|', of the
             * VideoInteraction up-next actions.
             */
            const val EVENT = "feature_impression"

            // Param Key Constants
            object Params {
                const val IMPRESSION_TYPE = "impressionType"
            }

            // Impression Type
            object ImpressionType {
                const val UP_NEXT_MID_OVERLAY = "upNextMidOverlay"
                const val UP_NEXT_END_OVERLAY = "upNextEndOverlay"
            }
        }

        // Feature Steering api
        object FeatureSteeringRequest {
            /**
             * ERROR_DESCRIPTION and ERROR_MESSAGE are capitalised ('ErrorDescription', 'Message'),
             * unlike the lower-case errorDescription and message used in other groups.
             */
            const val EVENT_NAME = "featureSteeringApiLoaded"

            // Params
            object Param {
                const val API_ENDPOINT_NAME = "APIEndpointName"
                const val API_VERSION = "SteeringApiVersion"
                const val ENTITLEMENT = "Entitlement"
                const val REGION = "RegionID"
                const val PLAYERS = "players"
                const val HTTP_CODE = "httpCode"
                const val QUERY = "queryStringParams"
                const val RESULT_CODE = "resultCode"
                const val ERROR_DESCRIPTION = "ErrorDescription"
                const val ERROR_MESSAGE = "Message"
            }
        }

        // Auth Request
        object AuthRequest {
            // Auth Event Names
            object EventName {
                /**
                 * Auth event names are PascalCase; USER_LOGOUT holds 'UserUnregisterDevice'.
                 */
                const val TOKEN_REFRESH = "UserTokenRefresh"
                const val USER_LOGIN = "UserManualLogin"
                const val USER_LOGOUT = "UserUnregisterDevice"
            }

            // Auth Params
            object Param {
                /**
                 * All five keys have the same text as TargetedUserConsent.Param: resultCode,
                 * CSGFaultCode, CSGFaultSubCode, HttpStatus and APIEndpointName.
                 */
                const val RESULT_CODE = "resultCode"
                const val CSG_FAULT_CODE = "CSGFaultCode"
                const val CSG_FAULT_SUB_CODE = "CSGFaultSubCode"
                const val HTTP_STATUS = "HttpStatus"
                const val API_ENDPOINT_NAME = "APIEndpointName"
            }
        }

        // Pin-Pair Analytics Constants
        object PinAndPair {
            // Error contexts
            object ErrorType {
                /**
                 * Error types join a page name and a state with PIPE: 'Pin pairing smart TV
                 * landing page' + PIPE + 'error' gives LANDING_PAGE_ERROR.
                 */
                const val LANDING_PAGE_ERROR = "Pin pairing smart TV landing page | error"
                const val LANDING_PAGE_DISABLED = "Pin pairing smart TV landing page | disabled due to error"
            }

            // Navigation element
            object NavigationElement {
                /**
                 * Navigation elements are PascalCase, and all but SIGN_IN_MENU end in 'CTA'.
                 * SIGN_IN_MENU has the same text as
                 * NavigationClick.NavigationElementTypes.PIN_PAIR.
                 */
                const val SIGN_IN_WITH_REMOTE = "SignInWithRemoteCTA"
                const val SIGN_IN_MENU = "SignInOrSubscribeCTA | menu"
                const val BACK_NAVIGATE = "BackToPinPairingCTA"
                const val SUBSCRIBE_CTA = "SubscribeCTA"
                const val CONTINUE_AFTER_SIGN_IN = "ContinueAfterSignInCTA"
                const val EXPLORE_CTA = "ExploreCTA"
            }

            // Action type constants
            object ActionType {
                const val PIN_PAIRING = "pinPairing"
            }

            // Page title constants
            object PageTitle {
                const val ERROR_SCREEN_TITLE = "Pin pairing smart TV authentication page | error"
                const val LOADING_SCREEN_TITLE = "Pin pairing smart TV authentication page | loading"
                /**
                 * SIGN_IN_WITH_TITLE equals Path.LANDING_PATH, and SIGN_IN_REMOTE_TITLE equals
                 * Path.SIGN_IN_WITH_REMOTE_PATH, as text only, so editing a title leaves the
                 * matching path unchanged.
                 */
                const val SIGN_IN_WITH_TITLE = "Pin pairing smart TV landing page"
                const val SIGN_IN_REMOTE_TITLE = "Sign in with remote smart TV page"
                const val WELCOME_SCREEN_TITLE = "Pin pairing smart TV welcome page"
            }

            // Path constants
            object Path {
                const val LANDING_PATH = "Pin pairing smart TV landing page"
                const val SIGN_IN_WITH_REMOTE_PATH = "Sign in with remote smart TV page"
                /**
                 * SUBSCRIBE_PATH is the literal 'Props Page', the same text as the private
                 * PROPS_PAGE_NAME, but it does not reference it, so changing PROPS_PAGE_NAME
                 * leaves this value as it is.
                 */
                const val SUBSCRIBE_PATH = "Props Page"
                const val HOME_PATH = "Home"
            }


            // New Relic constants related to Pin & Pair events
            object NewRelic {
                // authenticate by device errors parameters
                const val API_ENDPOINT_NAME = "APIEndpointName"
                /**
                 * One flat object holds five parameter keys, three endpoint names
                 * (API_END_POINT_*) and three event names (PIN_AND_PAIR_*), with no nesting to
                 * separate keys from values.
                 */
                const val RESULT_CODE = "resultCode"
                const val HTTP_STATUS = "HttpStatus"
                const val CSG_RENDEZVOUS_STATUS = "CSGRendezvousStatus"
                /**
                 * ERROR_DESCRIPTION spells out its String type; a const val initialised with a
                 * string literal is a String either way.
                 */
                const val ERROR_DESCRIPTION : String = "errorDescription"


                /**
                 * The by-device endpoint name is path-like with a slash, while the other two
                 * endpoint names are PascalCase operation names.
                 */
                const val API_END_POINT_AUTHENTICATE_BY_DEVICE = "authenticate/by-device"
                const val API_END_POINT_CODE = "GenerateDeviceRendezvousCode"
                const val API_END_POINT_POLL = "RetrieveDeviceRendezvousStatus"

                const val PIN_AND_PAIR_LOGIN_EVENT = "PinAndPairBigScreenLogin"
                const val PIN_AND_PAIR_GENERATE_CODE_EVENT = "PinAndPairGenerateCode"
                const val PIN_AND_PAIR_POLL_CODE_EVENT = "PinAndPairPollCode"

            }
        }

        // Targeted User Consent Changed Constants
        object TargetedUserConsent {

            // Targeted User Consent Event Constants
            object Event {
                /**
                 * The two consent event names differ only by the 'Logging' suffix.
                 */
                const val CHANGE_TO_TERMS_AND_CONDITIONS = "ConsentForChangeToTermsAndConditions"
                const val CHANGE_TO_TERMS_AND_CONDITIONS_LOGGING = "ConsentForChangeToTermsAndConditionsLogging"
            }

            // Targeted User Consent Parameters Constants
            object Param {
                // New Relic contract parameter constants
                // API/Error parameters from New Relic
                const val API_END_POINT_NAME = "APIEndpointName"
                const val CSG_FAULT_CODE = "CSGFaultCode"
                const val CSG_FAULT_SUB_CODE = "CSGFaultSubCode"
                const val MESSAGE = "message"
                const val ERROR_DESCRIPTION = "errorDescription"
                const val HTTP_STATUS = "HttpStatus"
                const val RESULT_CODE = "resultCode"
            }
        }
    }

    // Journey Constants
    object Journey {
        /**
         * Journey sits outside Events; PLAYBACK holds the capitalised 'Playback'.
         */
        const val PLAYBACK = "Playback"
    }

    // Pin & Pair Error Code Constants
    object PinPairErrorCodes {
        /**
         * Codes share the ACN_ prefix, and no two constants share a code. The numbers do not
         * follow the order of the names, and the 400/500 pairing differs between groups:
         * AUTO_REFRESH_CODE_ERROR_500 is 5004 and ERROR_400 is 5005, while the manual pair is 5007
         * and 5006. Look a code up by name, not by arithmetic.
         */
        const val MANUAL_REFRESH_QR_CODE_FAILURE = "ACN_5019"
        const val AUTO_REFRESH_QR_CODE_FAILURE = "ACN_5018"
        const val FIRST_LOAD_QR_CODE_FAILURE = "ACN_5017"
        const val MANUAL_REFRESH_CODE_ERROR_500 = "ACN_5007"
        const val MANUAL_REFRESH_CODE_ERROR_400 = "ACN_5006"
        const val AUTO_REFRESH_CODE_ERROR_500 = "ACN_5004"
        const val AUTO_REFRESH_CODE_ERROR_400 = "ACN_5005"
        const val REFRESH_LIMIT_REACHED_CODE_MANUAL = "ACN_5001"
        const val REFRESH_LIMIT_REACHED_CODE_AUTO = "ACN_5000"
        const val FIRST_LOAD_HTTP_ERROR_500 = "ACN_5002"
        const val FIRST_LOAD_HTTP_ERROR_400 = "ACN_5003"
        const val AUTHENTICATE_BY_DEVICE_STATUS_ERROR_500 = "ACN_5011"
        const val RETRIEVE_DEVICE_RENDEZVOUS_STATUS_ERROR_500 = "ACN_5009"
        const val AUTHENTICATE_BY_DEVICE_STATUS_ERROR_400 = "ACN_5010"
        const val RETRIEVE_DEVICE_RENDEZVOUS_STATUS_ERROR_400 = "ACN_5008"
    }

    // Firebase Crashlytics Constants
    object FirebaseCrashlyticsKeys {
        // Crashlytics Key Constants
        const val VIDEO_TYPE = "videoType"
        /**
         * Crashlytics keys sit outside Events and are all camel case; Constants.CALL_SUCCESS is
         * the value 'success'.
         */
        const val STREAM_TYPE = "streamType"
        const val SUB_TYPE = "subType"
        const val MULTIVIEW = "multiview"
        const val CHANNEL_SWITCHER = "channelSwitcher"
        const val CDN = "cdn"
        const val ACTIVE_LAYOUT = "activeLayout"
        const val ACTIVE_GRID_TILES = "activeGridTiles"
        /**
         * DEVICE_PLATFORM here is 'devicePlatform', while NewRelic.Constants.DEVICE_PLATFORM is
         * 'DevicePlatform', so the same member name gives keys that differ by one capital.
         */
        const val DEVICE_PLATFORM = "devicePlatform"
        /**
         * APP_LANGUAGE 'appLanguage' equals UserProperties.LANGUAGE as text.
         */
        const val APP_LANGUAGE = "appLanguage"
        /**
         * SESSION_IDENTIFIER is 'sessionIdentifier', while NewRelic.Constants.SESSION_ID is
         * 'SessionId'.
         */
        const val SESSION_IDENTIFIER = "sessionIdentifier"

        // Crashlytics Key Value Constants
        object Constants {
            const val CALL_SUCCESS = "success"
        }
    }

    // User properties keys
    object UserProperties {
        // User property keys
        const val PLATFORM = "platform"
        /**
         * User property keys are camel case, except DEVICE_MODEL, which is all lower case
         * 'devicemodel'.
         */
        const val USER_TYPE = "userType"
        const val APP_VERSION = "appVersion"
        const val PLATFORM_VERSION = "platformVersion"
        const val CONFIG_VERSION = "configVersion"
        const val SUBSCRIBER_COUNTRY = "subscriberCountry"
        const val USER_COUNTRY = "userCountry"
        const val SUBSCRIPTION_TYPE = "subscriptionType"
        const val SUBSCRIPTION_PACKAGE = "subscriptionPackage"
        /**
         * LANGUAGE has no app prefix in its name, but its text is 'appLanguage'.
         */
        const val LANGUAGE = "appLanguage"
        const val DEVICE_LANGUAGE = "deviceLanguage"
        const val DEVICE_MODEL = "devicemodel"
        const val ADDITIONAL_SUBSCRIPTIONS = "additionalSubscriptions"

        // User property Value Constants
        object UserTypes {
            /**
             * UserTypes holds the two capitalised values 'Anonymous' and 'Registered'.
             */
            const val ANONYMOUS = "Anonymous"
            const val REGISTERED = "Registered"
        }

        object Constants {
            /**
             * PLATFORM_VERSION is both a key ('platformVersion', above) and, in Constants, the
             * value 'OTTv2', so the qualified path decides which one a caller gets.
             */
            const val PLATFORM_VERSION = "OTTv2"
        }
    }

    // New Relic Client Constants
    object NewRelic {
        // New Relic Android Config Constants
        object Constants {
            // Key constants
            const val DEVICE_PLATFORM = "DevicePlatform"
            /**
             * These keys are PascalCase, unlike the camel-case Crashlytics keys with similar
             * names, and SUBSCRIBER_ID 'SubscriberId' differs from
             * NewRelicUserPurchase.Params.SUBSCRIBER_ID 'subscriberID'.
             */
            const val SESSION_ID = "SessionId"
            const val SUBSCRIBER_ID = "SubscriberId"
        }
    }
}
