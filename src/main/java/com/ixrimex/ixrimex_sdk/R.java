package com.ixrimex.ixrimex_sdk;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fade_in = 2130772002;

    public static int fade_in_pop = 2130772003;

    public static int fade_out = 2130772004;

    public static int fade_out_pop = 2130772005;
  }

  public static final class attr {
    private attr() {}

    public static int active_tab = 2130968615;

    public static int button_disable = 2130968736;

    public static int button_loading_visibility = 2130968737;

    public static int button_text = 2130968738;

    public static int choice_picture_icon = 2130968853;

    public static int choice_picture_label = 2130968854;

    /**
     * Integer that used as aspect ratio X to crop window.
     */
    public static int cropAspectRatioX = 2130968977;

    /**
     * Integer that used as aspect ratio Y to crop window.
     */
    public static int cropAspectRatioY = 2130968978;

    /**
     * boolean that if true will enable auto-zoom functionality during crop window change.
     */
    public static int cropAutoZoomEnabled = 2130968979;

    /**
     * The background color of image area that surrounds the cropping area.
     */
    public static int cropBackgroundColor = 2130968980;

    /**
     * The border corner color of crop window.
     */
    public static int cropBorderCornerColor = 2130968981;

    /**
     * The border corner length of crop window.
     */
    public static int cropBorderCornerLength = 2130968982;

    /**
     * The border corner offset of crop window from actual border.
     */
    public static int cropBorderCornerOffset = 2130968983;

    /**
     * The border corner stroke width of crop window.
     */
    public static int cropBorderCornerThickness = 2130968984;

    /**
     * The vertical lines color in crop window.
     */
    public static int cropBorderLineColor = 2130968985;

    /**
     * The vertical lines stroke width in crop window.
     */
    public static int cropBorderLineThickness = 2130968986;

    /**
     * boolean if to force the specific aspect ratio of crop window and not allow to change it by user.
     */
    public static int cropFixAspectRatio = 2130968987;

    /**
     * boolean to flip the image horizontally.
     */
    public static int cropFlipHorizontally = 2130968988;

    /**
     * boolean to flip the image vertically.
     */
    public static int cropFlipVertically = 2130968989;

    /**
     * Controls how the guidelines will show. One of (ON, OFF, ON_TOUCH).
     */
    public static int cropGuidelines = 2130968990;

    /**
     * The color of the guidelines lines.
     */
    public static int cropGuidelinesColor = 2130968991;

    /**
     * The stroke width of the guidelines lines in crop window.
     */
    public static int cropGuidelinesThickness = 2130968992;

    /**
     * The initial crop window padding from image borders in percentage of the cropping image dimensions.
     */
    public static int cropInitialCropWindowPaddingRatio = 2130968993;

    /**
     * the max height to resize the cropped image to.
     */
    public static int cropMaxCropResultHeightPX = 2130968994;

    /**
     * the max width to resize the cropped image to.
     */
    public static int cropMaxCropResultWidthPX = 2130968995;

    public static int cropMaxZoom = 2130968996;

    /**
     * the min height to resize the cropped image to.
     */
    public static int cropMinCropResultHeightPX = 2130968997;

    /**
     * the min width to resize the cropped image to.
     */
    public static int cropMinCropResultWidthPX = 2130968998;

    /**
     * the min height of the crop window
     */
    public static int cropMinCropWindowHeight = 2130968999;

    /**
     * the min width of the crop window
     */
    public static int cropMinCropWindowWidth = 2130969000;

    /**
     * whether the multi-touch for rotation and scaling is enabled.
     */
    public static int cropMultiTouchEnabled = 2130969001;

    /**
     * Option for image crop to set if the cropping mechanism should take care of restoring the
     * instance state of the cropping view.
     */
    public static int cropSaveBitmapToInstanceState = 2130969002;

    /**
     * how the cropped image is scaled.
     */
    public static int cropScaleType = 2130969003;

    /**
     * Define the crop shape.
     */
    public static int cropShape = 2130969004;

    /**
     * Is to initiate the crop window with the overlay view or to put the initial crop in code.
     */
    public static int cropShowCropOverlay = 2130969005;

    /**
     * Define show crop view progress bar
     */
    public static int cropShowProgressBar = 2130969006;

    /**
     * The radius for pixels that are close to the edge, in these cases the cropping is snapped to the edge.
     */
    public static int cropSnapRadius = 2130969007;

    /**
     * The radius for detection of touch on the corner/edge of the crop window in pixels.
     */
    public static int cropTouchRadius = 2130969008;

    public static int displayDescription = 2130969042;

    /**
     * is to display month names along with their respective numbers
     */
    public static int displayMonthNames = 2130969043;

    public static int e_sdk_blue_darker = 2130969074;

    public static int e_sdk_blue_disabled = 2130969075;

    public static int e_sdk_blue_lighter = 2130969076;

    public static int e_sdk_blue_main = 2130969077;

    public static int e_sdk_error_darker = 2130969078;

    public static int e_sdk_error_disabled = 2130969079;

    public static int e_sdk_error_lighter1 = 2130969080;

    public static int e_sdk_error_lighter2 = 2130969081;

    public static int e_sdk_error_lighter3 = 2130969082;

    public static int e_sdk_error_lighter4 = 2130969083;

    public static int e_sdk_error_main = 2130969084;

    public static int e_sdk_gray_50 = 2130969085;

    public static int e_sdk_neutrals_100 = 2130969086;

    public static int e_sdk_neutrals_1000 = 2130969087;

    public static int e_sdk_neutrals_200 = 2130969088;

    public static int e_sdk_neutrals_300 = 2130969089;

    public static int e_sdk_neutrals_400 = 2130969090;

    public static int e_sdk_neutrals_50 = 2130969091;

    public static int e_sdk_neutrals_500 = 2130969092;

    public static int e_sdk_neutrals_600 = 2130969093;

    public static int e_sdk_neutrals_700 = 2130969094;

    public static int e_sdk_neutrals_800 = 2130969095;

    public static int e_sdk_neutrals_900 = 2130969096;

    public static int e_sdk_neutrals_white = 2130969097;

    public static int e_sdk_orange_darker = 2130969098;

    public static int e_sdk_orange_disabled = 2130969099;

    public static int e_sdk_orange_lighter = 2130969100;

    public static int e_sdk_orange_main = 2130969101;

    public static int e_sdk_pending_darker = 2130969102;

    public static int e_sdk_pending_disabled = 2130969103;

    public static int e_sdk_pending_lighter = 2130969104;

    public static int e_sdk_pending_main = 2130969105;

    public static int e_sdk_primary_darker = 2130969106;

    public static int e_sdk_primary_disabled = 2130969107;

    public static int e_sdk_primary_lighter1 = 2130969108;

    public static int e_sdk_primary_lighter2 = 2130969109;

    public static int e_sdk_primary_lighter3 = 2130969110;

    public static int e_sdk_primary_lighter4 = 2130969111;

    public static int e_sdk_primary_main = 2130969112;

    public static int e_sdk_success_darker = 2130969113;

    public static int e_sdk_success_disabled = 2130969114;

    public static int e_sdk_success_lighter = 2130969115;

    public static int e_sdk_success_main = 2130969116;

    public static int ellipse_height = 2130969124;

    public static int ellipse_width = 2130969125;

    public static int header_indicator_visibility = 2130969243;

    public static int header_subtitle = 2130969244;

    public static int header_title = 2130969245;

    public static int left_button_text = 2130969420;

    public static int maxYear = 2130969525;

    public static int minYear = 2130969537;

    public static int numberPickerTheme = 2130969603;

    public static int primary_button_loading_visibility = 2130969671;

    public static int primary_button_text = 2130969672;

    public static int right_button_text = 2130969735;

    public static int selectedDay = 2130969779;

    public static int selectedMonth = 2130969780;

    public static int selectedYear = 2130969781;

    public static int stroke_button_text = 2130969865;

    public static int subtitle = 2130969872;

    public static int subtitle_visibility = 2130969877;

    public static int title = 2130970009;

    public static int title_visibility = 2130970024;

    public static int yearRange = 2130970114;
  }

  public static final class color {
    private color() {}

    public static int background_button_primary_text = 2131099682;

    public static int background_input_layout_selector = 2131099685;

    public static int blue_darker = 2131099694;

    public static int blue_disabled = 2131099695;

    public static int blue_lighter = 2131099696;

    public static int blue_main = 2131099697;

    public static int error_darker = 2131099800;

    public static int error_disabled = 2131099801;

    public static int error_lighter1 = 2131099802;

    public static int error_lighter2 = 2131099803;

    public static int error_lighter3 = 2131099804;

    public static int error_lighter4 = 2131099805;

    public static int error_main = 2131099806;

    public static int gray_50 = 2131099826;

    public static int ic_launcher_background = 2131099834;

    public static int neutrals_100 = 2131100362;

    public static int neutrals_1000 = 2131100363;

    public static int neutrals_200 = 2131100364;

    public static int neutrals_300 = 2131100365;

    public static int neutrals_400 = 2131100366;

    public static int neutrals_50 = 2131100367;

    public static int neutrals_500 = 2131100368;

    public static int neutrals_600 = 2131100369;

    public static int neutrals_700 = 2131100370;

    public static int neutrals_800 = 2131100371;

    public static int neutrals_900 = 2131100372;

    public static int neutrals_white = 2131100373;

    public static int orange_darker = 2131100381;

    public static int orange_disabled = 2131100382;

    public static int orange_lighter = 2131100383;

    public static int orange_main = 2131100384;

    public static int pending_darker = 2131100393;

    public static int pending_disabled = 2131100394;

    public static int pending_lighter = 2131100395;

    public static int pending_main = 2131100396;

    public static int primary_darker = 2131100404;

    public static int primary_lighter1 = 2131100405;

    public static int primary_lighter2 = 2131100406;

    public static int primary_lighter4 = 2131100407;

    public static int primary_main = 2131100408;

    public static int primary_tejarat_darker = 2131100411;

    public static int primary_tejarat_lighter1 = 2131100412;

    public static int primary_tejarat_lighter2 = 2131100413;

    public static int primary_tejarat_lighter4 = 2131100414;

    public static int primary_tejarat_main = 2131100415;

    public static int success_darker = 2131100447;

    public static int success_disabled = 2131100448;

    public static int success_lighter = 2131100449;

    public static int success_main = 2131100450;

    public static int text_color_enabled_selector = 2131100459;

    public static int text_color_selected_selector = 2131100460;
  }

  public static final class dimen {
    private dimen() {}

    public static int ixrimex_sdk_button_height_normal = 2131165329;

    public static int ixrimex_sdk_margin_bottom_buttons = 2131165330;

    public static int ixrimex_sdk_margin_horizontal_between_twin_buttons = 2131165331;

    public static int ixrimex_sdk_margin_top_title_row = 2131165332;

    public static int ixrimex_sdk_radius_button = 2131165333;

    public static int ixrimex_sdk_radius_edit_text = 2131165334;

    public static int ixrimex_sdk_radius_large = 2131165335;

    public static int ixrimex_sdk_radius_little = 2131165336;

    public static int ixrimex_sdk_radius_normal = 2131165337;

    public static int ixrimex_sdk_radius_small = 2131165338;

    public static int ixrimex_sdk_spacing_10x = 2131165339;

    public static int ixrimex_sdk_spacing_11x = 2131165340;

    public static int ixrimex_sdk_spacing_12x = 2131165341;

    public static int ixrimex_sdk_spacing_13x = 2131165342;

    public static int ixrimex_sdk_spacing_14x = 2131165343;

    public static int ixrimex_sdk_spacing_15x = 2131165344;

    public static int ixrimex_sdk_spacing_16x = 2131165345;

    public static int ixrimex_sdk_spacing_18x = 2131165346;

    public static int ixrimex_sdk_spacing_1x = 2131165347;

    public static int ixrimex_sdk_spacing_20x = 2131165348;

    public static int ixrimex_sdk_spacing_22x = 2131165349;

    public static int ixrimex_sdk_spacing_23x = 2131165350;

    public static int ixrimex_sdk_spacing_25x = 2131165351;

    public static int ixrimex_sdk_spacing_2x = 2131165352;

    public static int ixrimex_sdk_spacing_32x = 2131165353;

    public static int ixrimex_sdk_spacing_3x = 2131165354;

    public static int ixrimex_sdk_spacing_4x = 2131165355;

    public static int ixrimex_sdk_spacing_5x = 2131165356;

    public static int ixrimex_sdk_spacing_6x = 2131165357;

    public static int ixrimex_sdk_spacing_7x = 2131165358;

    public static int ixrimex_sdk_spacing_8x = 2131165359;

    public static int ixrimex_sdk_spacing_9x = 2131165360;

    public static int ixrimex_sdk_text_size_big = 2131165361;

    public static int ixrimex_sdk_text_size_huge = 2131165362;

    public static int ixrimex_sdk_text_size_large = 2131165363;

    public static int ixrimex_sdk_text_size_little = 2131165364;

    public static int ixrimex_sdk_text_size_normal = 2131165365;

    public static int ixrimex_sdk_text_size_small = 2131165366;

    public static int ixrimex_sdk_text_size_very_small = 2131165367;
  }

  public static final class drawable {
    private drawable() {}

    public static int background_button_blue = 2131230980;

    public static int background_button_green = 2131230981;

    public static int background_button_orange = 2131230982;

    public static int background_button_primary = 2131230983;

    public static int background_button_red = 2131230984;

    public static int background_button_stroke_gray_round = 2131230985;

    public static int background_button_stroke_primary = 2131230986;

    public static int background_button_stroke_round = 2131230987;

    public static int background_circle_primary = 2131230988;

    public static int background_dialog = 2131230989;

    public static int background_female = 2131230990;

    public static int background_item_selected = 2131230991;

    public static int background_male = 2131230992;

    public static int background_national_id_face = 2131230993;

    public static int background_national_id_frame = 2131230994;

    public static int background_otp = 2131230995;

    public static int background_progress_bar = 2131230996;

    public static int background_progress_stepper_inactive_item = 2131230997;

    public static int background_progress_stepper_number_item = 2131230998;

    public static int background_random_text = 2131230999;

    public static int background_sheet = 2131231000;

    public static int background_sheet_header_indicator = 2131231001;

    public static int background_sheet_header_title_indicator = 2131231002;

    public static int background_sheet_indicator = 2131231003;

    public static int background_snackbar = 2131231004;

    public static int background_stroke_dash_radius_large = 2131231005;

    public static int background_video_timer = 2131231006;

    public static int background_white_radius_little = 2131231007;

    public static int capsule = 2131231018;

    public static int close_icon = 2131231020;

    public static int e_sdk_toolbar_logo = 2131231049;

    public static int face_overlay = 2131231129;

    public static int face_record_image = 2131231130;

    public static int face_record_image_tejarat = 2131231131;

    public static int face_shape = 2131231132;

    public static int ic_calendar = 2131231138;

    public static int ic_card_user = 2131231139;

    public static int ic_check = 2131231140;

    public static int ic_close = 2131231142;

    public static int ic_credit_card = 2131231143;

    public static int ic_danger = 2131231144;

    public static int ic_date = 2131231145;

    public static int ic_edit = 2131231146;

    public static int ic_ixrimex_logo = 2131231147;

    public static int ic_gender_female = 2131231151;

    public static int ic_gender_male = 2131231152;

    public static int ic_home = 2131231153;

    public static int ic_id = 2131231154;

    public static int ic_launcher_foreground = 2131231157;

    public static int ic_mobile_number_large = 2131231161;

    public static int ic_pen = 2131231166;

    public static int ic_photo_camera = 2131231167;

    public static int ic_question = 2131231168;

    public static int ic_round_arrow_forward_24 = 2131231169;

    public static int ic_round_done_24 = 2131231170;

    public static int ic_round_pause_circle_filled_24 = 2131231171;

    public static int ic_round_play_circle_filled_24 = 2131231172;

    public static int ic_round_replay_24 = 2131231173;

    public static int ic_round_rotate_right_24 = 2131231174;

    public static int ic_security = 2131231175;

    public static int ic_settings = 2131231176;

    public static int ic_trash_red = 2131231177;

    public static int ic_uncheck = 2131231178;

    public static int ic_warning = 2131231179;

    public static int national_card_image1 = 2131231235;

    public static int national_card_image2 = 2131231236;

    public static int radio_button_selector = 2131231260;

    public static int rectangle_shape = 2131231261;

    public static int rectangular_corner = 2131231262;

    public static int rectangular_progress_bar = 2131231263;

    public static int rounded_corners = 2131231266;

    public static int touchable_background = 2131231272;
  }

  public static final class font {
    private font() {}

    public static int e_sdk_font_bold = 2131296256;

    public static int e_sdk_font_regular = 2131296257;
  }

  public static final class id {
    private id() {}

    public static int GONE = 2131361797;

    public static int VISIBLE = 2131361807;

    public static int action_biometricFragment_to_videoFragment = 2131361865;

    public static int action_birthCertificateFragment_to_birthCertificateCameraFragment = 2131361866;

    public static int action_global_questionsDialog = 2131361870;

    public static int action_nationalCardFragment_to_nationalCardCameraFragment = 2131361877;

    public static int action_nationalCardInformationFragment_to_nationalCardHelperDialog = 2131361878;

    public static int action_nationalCardInformationFragment_to_signaturePadFragment = 2131361879;

    public static int action_nationalCardInformationFragment_to_userInformationFragment = 2131361880;

    public static int action_nationalCardInformationFragment_to_userInformationSheet = 2131361881;

    public static int action_nationalCardInformationFragment_to_videoFragment = 2131361882;

    public static int action_phoneInputFragment_to_nationalCardInformationFragment = 2131361883;

    public static int action_phoneInputFragment_to_revokeCertificateFragment = 2131361884;

    public static int action_phoneInputFragment_to_verifyCodeFragment = 2131361885;

    public static int action_revokeCertificateFragment_to_phoneInputFragment = 2131361886;

    public static int action_videoFragment_to_openDastineDialog = 2131361888;

    public static int action_videoFragment_to_permissionDialog = 2131361889;

    public static int actions_container = 2131361891;

    public static int actions_container_divider = 2131361892;

    public static int active_tab1 = 2131361893;

    public static int active_tab2 = 2131361894;

    public static int active_tab3 = 2131361895;

    public static int active_tab4 = 2131361896;

    public static int appCompatImageView = 2131361911;

    public static int biometricFragment = 2131361931;

    public static int birthCertificateCameraFragment = 2131361932;

    public static int birthCertificateFragment = 2131361933;

    public static int birth_certificate = 2131361934;

    public static int birthdate_input = 2131361935;

    public static int birthdate_input_layout = 2131361936;

    public static int bottom_left_corner = 2131361939;

    public static int bottom_right_corner = 2131361940;

    public static int button = 2131361945;

    public static int button_text = 2131361947;

    public static int camera_container = 2131361952;

    public static int camera_view = 2131361953;

    public static int camera_viewport = 2131361954;

    public static int capture = 2131361957;

    public static int capture_container = 2131361958;

    public static int center = 2131361961;

    public static int centerCrop = 2131361962;

    public static int centerInside = 2131361963;

    public static int certificate_number = 2131361966;

    public static int certificate_serial = 2131361967;

    public static int choice_picture_container = 2131361973;

    public static int choice_picture_icon = 2131361974;

    public static int choice_picture_label = 2131361975;

    public static int city_input = 2131361978;

    public static int city_input_layout = 2131361979;

    public static int city_name = 2131361980;

    public static int close = 2131361987;

    public static int close_icon = 2131361988;

    public static int complete_information_hint = 2131361994;

    public static int complete_information_text = 2131361995;

    public static int container = 2131361999;

    public static int container_tab1 = 2131362000;

    public static int container_tab2 = 2131362001;

    public static int container_tab3 = 2131362002;

    public static int container_tab4 = 2131362003;

    public static int container_tab5 = 2131362004;

    public static int crop_image_view = 2131362015;

    public static int crop_overlay_view = 2131362016;

    public static int datePicker = 2131362023;

    public static int dateText = 2131362024;

    public static int dayNumberPicker = 2131362026;

    public static int descriptionTextView = 2131362034;

    public static int did_not_receive_code_label = 2131362042;

    public static int divider = 2131362051;

    public static int document_loading = 2131362053;

    public static int e_sdk_nav_graph = 2131362066;

    public static int e_sdk_nav_host_fragment = 2131362067;

    public static int edit_icon = 2131362072;

    public static int edit_phone_number = 2131362073;

    public static int error = 2131362083;

    public static int exit = 2131362084;

    public static int father = 2131362139;

    public static int first_name_en_error = 2131362155;

    public static int fitCenter = 2131362158;

    public static int footer = 2131362172;

    public static int full_name = 2131362178;

    public static int gender = 2131362180;

    public static int guideline = 2131362191;

    public static int header = 2131362196;

    public static int hint_text = 2131362199;

    public static int hint_text_container = 2131362200;

    public static int hint_text_mini = 2131362201;

    public static int icon_dismiss = 2131362207;

    public static int icon_select = 2131362210;

    public static int image = 2131362214;

    public static int inactive_tab2 = 2131362221;

    public static int inactive_tab3 = 2131362222;

    public static int inactive_tab4 = 2131362223;

    public static int inactive_tab5 = 2131362224;

    public static int independentIssueCertificate = 2131362227;

    public static int indicator = 2131362229;

    public static int input = 2131362231;

    public static int input_layout = 2131362232;

    public static int last_name_en_error = 2131362245;

    public static int latin_first_name_input = 2131362246;

    public static int latin_first_name_input_layout = 2131362247;

    public static int latin_last_name_input = 2131362248;

    public static int latin_last_name_input_layout = 2131362249;

    public static int left_button = 2131362260;

    public static int line1_2 = 2131362265;

    public static int line2_3 = 2131362266;

    public static int line3_4 = 2131362268;

    public static int line4_5 = 2131362269;

    public static int list = 2131362271;

    public static int loading = 2131362274;

    public static int loading_container = 2131362275;

    public static int mask_overlay = 2131362280;

    public static int media_player = 2131362305;

    public static int media_player_container = 2131362306;

    public static int media_player_icon = 2131362307;

    public static int media_player_stopped_overlay = 2131362308;

    public static int mobile_number_error = 2131362314;

    public static int mobile_number_icon = 2131362315;

    public static int mobile_number_input = 2131362316;

    public static int mobile_number_input_layout = 2131362317;

    public static int monthNumberPicker = 2131362319;

    public static int nationalCardCameraFragment = 2131362351;

    public static int nationalCardFragment = 2131362352;

    public static int nationalCardHelperDialog = 2131362353;

    public static int nationalCardInformationFragment = 2131362354;

    public static int national_code_error = 2131362355;

    public static int national_code_input = 2131362356;

    public static int national_code_input_layout = 2131362357;

    public static int national_id_back = 2131362358;

    public static int national_id_front = 2131362359;

    public static int nestedScrollView = 2131362369;

    public static int new_national_id = 2131362373;

    public static int off = 2131362382;

    public static int old_national_id = 2131362383;

    public static int old_overlay_barcode = 2131362384;

    public static int on = 2131362385;

    public static int onTouch = 2131362389;

    public static int openDastineDialog = 2131362391;

    public static int otp_input = 2131362392;

    public static int oval = 2131362396;

    public static int overlay_barcode = 2131362397;

    public static int overlay_face = 2131362398;

    public static int overlay_frame = 2131362399;

    public static int pager = 2131362402;

    public static int pdfViewerFragment = 2131362411;

    public static int permissionDialog = 2131362415;

    public static int phoneInputFragment = 2131362416;

    public static int picture = 2131362417;

    public static int picture_container = 2131362418;

    public static int player_view = 2131362420;

    public static int postal_code_error = 2131362424;

    public static int postal_code_input = 2131362425;

    public static int postal_code_input_layout = 2131362426;

    public static int primary_button = 2131362428;

    public static int progress_stepper = 2131362431;

    public static int progress_wizard = 2131362432;

    public static int progress_wizard_container = 2131362433;

    public static int province_input = 2131362434;

    public static int province_input_layout = 2131362435;

    public static int province_name = 2131362436;

    public static int question_icon = 2131362437;

    public static int questionsDialog = 2131362438;

    public static int random_text = 2131362440;

    public static int random_text_check_message = 2131362441;

    public static int random_text_view = 2131362442;

    public static int random_text_view_container = 2131362443;

    public static int read_text_title = 2131362446;

    public static int record_again_button = 2131362447;

    public static int record_again_button_mini = 2131362448;

    public static int rectangle = 2131362449;

    public static int resend = 2131362451;

    public static int resend_loading = 2131362452;

    public static int revokeCertificateFragment = 2131362456;

    public static int right_button = 2131362459;

    public static int rotate_icon = 2131362472;

    public static int screen_root = 2131362483;

    public static int send_button = 2131362502;

    public static int settings = 2131362503;

    public static int sheet_header = 2131362506;

    public static int sheet_header_view = 2131362507;

    public static int sign_or_approved_button = 2131362512;

    public static int signaturePadFragment = 2131362513;

    public static int signature_pad = 2131362514;

    public static int splashFragment = 2131362530;

    public static int step_1 = 2131362551;

    public static int step_2 = 2131362552;

    public static int step_3 = 2131362553;

    public static int step_4 = 2131362554;

    public static int step_5 = 2131362555;

    public static int stop_capture = 2131362558;

    public static int stroke_button = 2131362560;

    public static int submit = 2131362562;

    public static int subtitle = 2131362564;

    public static int tag_navigation_destination_id = 2131362574;

    public static int terms = 2131362586;

    public static int timer = 2131362610;

    public static int title = 2131362611;

    public static int title_indicator = 2131362613;

    public static int title_row = 2131362614;

    public static int toolbar = 2131362617;

    public static int top_left_corner = 2131362621;

    public static int top_right_corner = 2131362622;

    public static int tracking_code_error = 2131362625;

    public static int tracking_code_input = 2131362626;

    public static int tracking_code_input_layout = 2131362627;

    public static int tracking_code_input_layout_container = 2131362628;

    public static int twin_button = 2131362640;

    public static int twin_button_divider = 2131362641;

    public static int userInformationFragment = 2131362650;

    public static int userInformationSheet = 2131362651;

    public static int verifyCodeFragment = 2131362652;

    public static int vide_issue_warning = 2131362654;

    public static int videoFragment = 2131362656;

    public static int video_check_container = 2131362657;

    public static int video_issue_container = 2131362659;

    public static int video_issue_message = 2131362660;

    public static int video_timer = 2131362661;

    public static int view_tab1 = 2131362664;

    public static int view_tab2 = 2131362665;

    public static int view_tab3 = 2131362666;

    public static int view_tab4 = 2131362667;

    public static int view_tab5 = 2131362668;

    public static int yearNumberPicker = 2131362693;
  }

  public static final class integer {
    private integer() {}

    public static int transition_animation_duration = 2131427411;
  }

  public static final class layout {
    private layout() {}

    public static int activity_crop_image = 2131558428;

    public static int activity_ixrimex_sdk = 2131558429;

    public static int camera_viewport = 2131558431;

    public static int crop_image_view = 2131558436;

    public static int custom_view_camera_view = 2131558438;

    public static int custom_view_choice_picture_view = 2131558439;

    public static int custom_view_persian_date_picker = 2131558440;

    public static int custom_view_progress_button = 2131558441;

    public static int custom_view_progress_stepper = 2131558442;

    public static int custom_view_radio_twin_button = 2131558443;

    public static int custom_view_sheet_header_view = 2131558444;

    public static int custom_view_text_field = 2131558445;

    public static int custom_view_toolbar = 2131558446;

    public static int custom_view_twin_button = 2131558447;

    public static int dialog_install_dastine = 2131558465;

    public static int dialog_national_card_helper = 2131558466;

    public static int dialog_open_dastine = 2131558467;

    public static int dialog_permission = 2131558468;

    public static int dialog_questions = 2131558469;

    public static int fragment_biometric = 2131558485;

    public static int fragment_birth_certificate = 2131558486;

    public static int fragment_birth_certificate_camera = 2131558487;

    public static int fragment_empty = 2131558488;

    public static int fragment_independent_issue_certificate = 2131558489;

    public static int fragment_national_card = 2131558490;

    public static int fragment_national_card_camera = 2131558491;

    public static int fragment_national_card_information = 2131558492;

    public static int fragment_pdf_viewer = 2131558493;

    public static int fragment_phone_input = 2131558494;

    public static int fragment_question = 2131558495;

    public static int fragment_revoke_certificate = 2131558496;

    public static int fragment_signature_pad = 2131558497;

    public static int fragment_splash = 2131558498;

    public static int fragment_user_information = 2131558499;

    public static int fragment_verify_code = 2131558500;

    public static int fragment_video = 2131558501;

    public static int item_city = 2131558502;

    public static int item_province = 2131558503;

    public static int media_player = 2131558526;

    public static int random_text_view = 2131558572;

    public static int sheet_biometric = 2131558579;

    public static int sheet_biometric_unavailable = 2131558580;

    public static int sheet_birth_certificate_select_camera_or_gallery = 2131558581;

    public static int sheet_camera_permission_helper = 2131558582;

    public static int sheet_city = 2131558583;

    public static int sheet_date_picker = 2131558584;

    public static int sheet_exit = 2131558585;

    public static int sheet_national_card_select_camera_or_gallery = 2131558586;

    public static int sheet_national_card_type = 2131558587;

    public static int sheet_province = 2131558588;

    public static int sheet_read_external_storage_permission_helper = 2131558589;

    public static int sheet_user_information = 2131558590;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_round = 2131755009;
  }

  public static final class navigation {
    private navigation() {}

    public static int e_sdk_nav_graph = 2131820544;
  }

  public static final class raw {
    private raw() {}

    public static int loading = 2131951618;
  }

  public static final class string {
    private string() {}

    public static int ixrimex_sdk_biometric_alert_subtitle = 2132017270;

    public static int ixrimex_sdk_biometric_alert_title = 2132017271;

    public static int ixrimex_sdk_biometric_subtitle = 2132017272;

    public static int ixrimex_sdk_biometric_title = 2132017273;

    public static int ixrimex_sdk_birth_certificate_capture_description = 2132017274;

    public static int ixrimex_sdk_birth_certificate_select_chooser_subtitle = 2132017275;

    public static int ixrimex_sdk_birth_certificate_select_chooser_title = 2132017276;

    public static int ixrimex_sdk_button_back = 2132017277;

    public static int ixrimex_sdk_button_camera = 2132017278;

    public static int ixrimex_sdk_button_clear = 2132017279;

    public static int ixrimex_sdk_button_close = 2132017280;

    public static int ixrimex_sdk_button_complete_information = 2132017281;

    public static int ixrimex_sdk_button_confirm = 2132017282;

    public static int ixrimex_sdk_button_do_approved = 2132017283;

    public static int ixrimex_sdk_button_do_sign = 2132017284;

    public static int ixrimex_sdk_button_download = 2132017285;

    public static int ixrimex_sdk_button_gallery = 2132017286;

    public static int ixrimex_sdk_button_issue_new_certificate = 2132017287;

    public static int ixrimex_sdk_button_new = 2132017288;

    public static int ixrimex_sdk_button_next = 2132017289;

    public static int ixrimex_sdk_button_no = 2132017290;

    public static int ixrimex_sdk_button_old = 2132017291;

    public static int ixrimex_sdk_button_previous = 2132017292;

    public static int ixrimex_sdk_button_realized = 2132017293;

    public static int ixrimex_sdk_button_recognize_face = 2132017294;

    public static int ixrimex_sdk_button_record = 2132017295;

    public static int ixrimex_sdk_button_record_again = 2132017296;

    public static int ixrimex_sdk_button_redraw = 2132017297;

    public static int ixrimex_sdk_button_reject_document = 2132017298;

    public static int ixrimex_sdk_button_run = 2132017299;

    public static int ixrimex_sdk_button_send = 2132017300;

    public static int ixrimex_sdk_button_send_information = 2132017301;

    public static int ixrimex_sdk_button_settings = 2132017302;

    public static int ixrimex_sdk_button_stop = 2132017303;

    public static int ixrimex_sdk_button_submit = 2132017304;

    public static int ixrimex_sdk_button_submit_and_continue = 2132017305;

    public static int ixrimex_sdk_button_submit_picture = 2132017306;

    public static int ixrimex_sdk_button_yes = 2132017307;

    public static int ixrimex_sdk_camera_permission_subtitle = 2132017308;

    public static int ixrimex_sdk_camera_permission_title = 2132017309;

    public static int ixrimex_sdk_crop_hint_text = 2132017310;

    public static int ixrimex_sdk_error_city = 2132017311;

    public static int ixrimex_sdk_error_connection = 2132017312;

    public static int ixrimex_sdk_error_empty_workflow_role = 2132017313;

    public static int ixrimex_sdk_error_fill_document = 2132017314;

    public static int ixrimex_sdk_error_general = 2132017315;

    public static int ixrimex_sdk_error_get_certificate = 2132017316;

    public static int ixrimex_sdk_error_mobile_number_empty = 2132017317;

    public static int ixrimex_sdk_error_mobile_number_length_error = 2132017318;

    public static int ixrimex_sdk_error_mobile_number_start_with = 2132017319;

    public static int ixrimex_sdk_error_national_code = 2132017320;

    public static int ixrimex_sdk_error_server = 2132017321;

    public static int ixrimex_sdk_error_validation = 2132017322;

    public static int ixrimex_sdk_exit_subtitle = 2132017323;

    public static int ixrimex_sdk_exit_title = 2132017324;

    public static int ixrimex_sdk_format_birthdate = 2132017325;

    public static int ixrimex_sdk_gregorian_date_picker_title = 2132017326;

    public static int ixrimex_sdk_install_dastine_subtitle = 2132017327;

    public static int ixrimex_sdk_install_dastine_title = 2132017328;

    public static int ixrimex_sdk_national_card_back = 2132017329;

    public static int ixrimex_sdk_national_card_back_description = 2132017330;

    public static int ixrimex_sdk_national_card_front = 2132017331;

    public static int ixrimex_sdk_national_card_front_description = 2132017332;

    public static int ixrimex_sdk_national_card_helper_description1 = 2132017333;

    public static int ixrimex_sdk_national_card_helper_description2 = 2132017334;

    public static int ixrimex_sdk_national_card_helper_title = 2132017335;

    public static int ixrimex_sdk_national_card_information_birthdate = 2132017336;

    public static int ixrimex_sdk_national_card_information_birthdate_error = 2132017337;

    public static int ixrimex_sdk_national_card_information_helper = 2132017338;

    public static int ixrimex_sdk_national_card_information_national_id = 2132017339;

    public static int ixrimex_sdk_national_card_information_title = 2132017340;

    public static int ixrimex_sdk_national_card_information_tracking_code = 2132017341;

    public static int ixrimex_sdk_national_card_information_tracking_code_error = 2132017342;

    public static int ixrimex_sdk_national_card_old = 2132017343;

    public static int ixrimex_sdk_national_card_select_chooser_subtitle = 2132017344;

    public static int ixrimex_sdk_national_card_select_chooser_title = 2132017345;

    public static int ixrimex_sdk_national_card_title = 2132017346;

    public static int ixrimex_sdk_open_dastine_subtitle = 2132017347;

    public static int ixrimex_sdk_open_dastine_title = 2132017348;

    public static int ixrimex_sdk_permission_attention = 2132017349;

    public static int ixrimex_sdk_permission_description = 2132017350;

    public static int ixrimex_sdk_phone_input_hint = 2132017351;

    public static int ixrimex_sdk_phone_input_subtitle = 2132017352;

    public static int ixrimex_sdk_phone_input_terms = 2132017353;

    public static int ixrimex_sdk_phone_input_title = 2132017354;

    public static int ixrimex_sdk_questions_subtitle = 2132017355;

    public static int ixrimex_sdk_questions_title = 2132017356;

    public static int ixrimex_sdk_read_external_storage_permission_subtitle = 2132017357;

    public static int ixrimex_sdk_read_external_storage_permission_title = 2132017358;

    public static int ixrimex_sdk_revoke_certificate_description = 2132017359;

    public static int ixrimex_sdk_revoke_certificate_in_server_and_sdk_description = 2132017360;

    public static int ixrimex_sdk_server_birthdate = 2132017361;

    public static int ixrimex_sdk_signature_pad_subtitle = 2132017362;

    public static int ixrimex_sdk_signature_pad_title = 2132017363;

    public static int ixrimex_sdk_toolbar_title = 2132017364;

    public static int ixrimex_sdk_user_information_address_city = 2132017365;

    public static int ixrimex_sdk_user_information_address_hint = 2132017366;

    public static int ixrimex_sdk_user_information_address_province = 2132017367;

    public static int ixrimex_sdk_user_information_birth_certificate_id_error = 2132017368;

    public static int ixrimex_sdk_user_information_birth_certificate_id_hint = 2132017369;

    public static int ixrimex_sdk_user_information_email_hint = 2132017370;

    public static int ixrimex_sdk_user_information_firstname_error = 2132017371;

    public static int ixrimex_sdk_user_information_firstname_hint = 2132017372;

    public static int ixrimex_sdk_user_information_firstname_latin_error = 2132017373;

    public static int ixrimex_sdk_user_information_firstname_latin_hint = 2132017374;

    public static int ixrimex_sdk_user_information_gender = 2132017375;

    public static int ixrimex_sdk_user_information_gender_female = 2132017376;

    public static int ixrimex_sdk_user_information_gender_male = 2132017377;

    public static int ixrimex_sdk_user_information_lastname_error = 2132017378;

    public static int ixrimex_sdk_user_information_lastname_hint = 2132017379;

    public static int ixrimex_sdk_user_information_lastname_latin_error = 2132017380;

    public static int ixrimex_sdk_user_information_lastname_latin_hint = 2132017381;

    public static int ixrimex_sdk_user_information_loading = 2132017382;

    public static int ixrimex_sdk_user_information_postal_code_error = 2132017383;

    public static int ixrimex_sdk_user_information_postal_code_hint = 2132017384;

    public static int ixrimex_sdk_user_information_subtitle = 2132017385;

    public static int ixrimex_sdk_user_information_terms = 2132017386;

    public static int ixrimex_sdk_user_information_title = 2132017387;

    public static int ixrimex_sdk_verify_code_did_not_receive_code = 2132017388;

    public static int ixrimex_sdk_verify_code_edit_phone_number = 2132017389;

    public static int ixrimex_sdk_verify_code_resend_code = 2132017390;

    public static int ixrimex_sdk_verify_code_subtitle = 2132017391;

    public static int ixrimex_sdk_verify_code_title = 2132017392;

    public static int ixrimex_sdk_video_record_description = 2132017393;

    public static int ixrimex_sdk_video_subtitle = 2132017394;

    public static int ixrimex_sdk_video_text_helper = 2132017395;

    public static int ixrimex_sdk_video_title = 2132017396;

    public static int kyc_hint_text = 2132017480;

    public static int random_text_check_message = 2132017582;
  }

  public static final class style {
    private style() {}

    public static int BottomSheetDialog = 2132082961;

    public static int BottomSheetDialogTheme = 2132082962;

    public static int BottomSheetStyle = 2132082963;

    public static int Ixrimex_SDK_BASE_Theme = 2132082972;

    public static int Ixrimex_TextField_Error = 2132082973;

    public static int GregorianDatePicker = 2132083006;

    public static int NestedScrollView = 2132083026;

    public static int PersianDatePicker = 2132083027;

    public static int ProgressBar = 2132083044;

    public static int Switch = 2132083109;

    /**
     * <code>TextAppearance</code>: Parent type for Text Appearances for SDK
     */
    public static int TextAppearance = 2132083110;

    public static int TextAppearance_Big = 2132083159;

    public static int TextAppearance_Big_Bold = 2132083160;

    public static int TextAppearance_Huge = 2132083182;

    public static int TextAppearance_Huge_Bold = 2132083183;

    public static int TextAppearance_Large = 2132083184;

    public static int TextAppearance_Large_Bold = 2132083185;

    public static int TextAppearance_Little = 2132083186;

    public static int TextAppearance_Little_Bold = 2132083187;

    public static int TextAppearance_Normal = 2132083238;

    public static int TextAppearance_Normal_Bold = 2132083239;

    public static int TextAppearance_Small = 2132083240;

    public static int TextAppearance_Small_Bold = 2132083241;

    public static int TextAppearance_VerySmall = 2132083242;

    public static int TextAppearance_VerySmall_Bold = 2132083243;

    public static int TextInputEditText = 2132083247;

    public static int TextInputEditText_DigitStart = 2132083248;

    public static int TextInputEditText_TextStart = 2132083249;

    public static int TextInputEditText_TextStart_NoFocusable = 2132083250;

    public static int TextInputLayoutAppearance = 2132083251;

    public static int TextInputLayoutOutlined = 2132083252;

    public static int Theme_Translucent = 2132083365;

    public static int Widget_AppTheme_MaterialCalendar_HeaderToggleButton = 2132083548;

    public static int roundedCorners = 2132083844;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] BoundedView = { 16843039 };

    public static int BoundedView_android_maxWidth = 0;

    public static int[] ChoicePictureView = { 2130968853, 2130968854 };

    public static int ChoicePictureView_choice_picture_icon = 0;

    public static int ChoicePictureView_choice_picture_label = 1;

    public static int[] CropImageView = { 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982,
        2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990,
        2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998,
        2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006,
        2130969007, 2130969008 };

    /**
     * <p>This symbol is the offset where the {@link com.ixrimex.ixrimex_sdk.R.attr#cropAspectRatioX}
     * attribute's value can be found in the {@link #CropImageView} array.
     *
     * @attr name com.ixrimex.ixrimex_sdk:cropAspectRatioX
     */
    public static int CropImageView_cropAspectRatioX = 0;

    public static int CropImageView_cropAspectRatioY = 1;

    public static int CropImageView_cropAutoZoomEnabled = 2;

    public static int CropImageView_cropBackgroundColor = 3;

    public static int CropImageView_cropBorderCornerColor = 4;

    public static int CropImageView_cropBorderCornerLength = 5;

    public static int CropImageView_cropBorderCornerOffset = 6;

    public static int CropImageView_cropBorderCornerThickness = 7;

    public static int CropImageView_cropBorderLineColor = 8;

    public static int CropImageView_cropBorderLineThickness = 9;

    public static int CropImageView_cropFixAspectRatio = 10;

    public static int CropImageView_cropFlipHorizontally = 11;

    public static int CropImageView_cropFlipVertically = 12;

    public static int CropImageView_cropGuidelines = 13;

    public static int CropImageView_cropGuidelinesColor = 14;

    public static int CropImageView_cropGuidelinesThickness = 15;

    public static int CropImageView_cropInitialCropWindowPaddingRatio = 16;

    public static int CropImageView_cropMaxCropResultHeightPX = 17;

    public static int CropImageView_cropMaxCropResultWidthPX = 18;

    public static int CropImageView_cropMaxZoom = 19;

    public static int CropImageView_cropMinCropResultHeightPX = 20;

    public static int CropImageView_cropMinCropResultWidthPX = 21;

    public static int CropImageView_cropMinCropWindowHeight = 22;

    public static int CropImageView_cropMinCropWindowWidth = 23;

    public static int CropImageView_cropMultiTouchEnabled = 24;

    public static int CropImageView_cropSaveBitmapToInstanceState = 25;

    public static int CropImageView_cropScaleType = 26;

    public static int CropImageView_cropShape = 27;

    public static int CropImageView_cropShowCropOverlay = 28;

    public static int CropImageView_cropShowProgressBar = 29;

    public static int CropImageView_cropSnapRadius = 30;

    public static int CropImageView_cropTouchRadius = 31;

    public static int[] MaskOverlayView = { 2130969124, 2130969125 };

    public static int MaskOverlayView_ellipse_height = 0;

    public static int MaskOverlayView_ellipse_width = 1;

    public static int[] PersianDatePicker = { 2130969042, 2130969043, 2130969525, 2130969537, 2130969779, 2130969780, 2130969781, 2130970114 };

    public static int PersianDatePicker_displayDescription = 0;

    public static int PersianDatePicker_displayMonthNames = 1;

    public static int PersianDatePicker_maxYear = 2;

    public static int PersianDatePicker_minYear = 3;

    /**
     * Here Selected Day and Selected Year are integers
     */
    public static int PersianDatePicker_selectedDay = 4;

    public static int PersianDatePicker_selectedMonth = 5;

    public static int PersianDatePicker_selectedYear = 6;

    public static int PersianDatePicker_yearRange = 7;

    public static int[] ProgressButton = { 2130968736, 2130968737, 2130968738 };

    public static int ProgressButton_button_disable = 0;

    public static int ProgressButton_button_loading_visibility = 1;

    public static int ProgressButton_button_text = 2;

    public static int[] ProgressStepper = { 2130968615 };

    public static int ProgressStepper_active_tab = 0;

    public static int[] RadioTwinButton = { 2130969420, 2130969735 };

    public static int RadioTwinButton_left_button_text = 0;

    public static int RadioTwinButton_right_button_text = 1;

    public static int[] SheetHeaderView = { 2130969243, 2130969244, 2130969245 };

    public static int SheetHeaderView_header_indicator_visibility = 0;

    public static int SheetHeaderView_header_subtitle = 1;

    public static int SheetHeaderView_header_title = 2;

    public static int[] TitleRow = { 2130969872, 2130969877, 2130970009, 2130970024 };

    public static int TitleRow_subtitle = 0;

    public static int TitleRow_subtitle_visibility = 1;

    public static int TitleRow_title = 2;

    public static int TitleRow_title_visibility = 3;

    public static int[] TwinButton = { 2130969671, 2130969672, 2130969865 };

    public static int TwinButton_primary_button_loading_visibility = 0;

    public static int TwinButton_primary_button_text = 1;

    public static int TwinButton_stroke_button_text = 2;
  }

  public static final class xml {
    private xml() {}

    public static int file_provider_path = 2132213760;

    public static int network_security_config = 2132213764;
  }
}
