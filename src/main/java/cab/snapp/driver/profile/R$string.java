package cab.snapp.driver.profile;

/**
 * String resource ids. Entries run alphabetically and their values rise in the same order, but
 * with gaps, so no value can be worked out from a neighbour. Because the fields are not final,
 * they are not constant expressions and cannot serve as switch case labels or annotation values.
 */
public final class R$string {
    public static int arrow_drop_down = 2132017323;
    public static int banning_dialog_action = 2132017340;
    public static int car_info_confirmed = 2132017414;
    public static int car_info_load_image_error = 2132017415;
    public static int car_info_upload_error = 2132017416;
    public static int car_info_upload_error_file_size = 2132017417;
    public static int car_info_upload_error_mime_type = 2132017418;
    public static int car_info_upload_error_pending_request = 2132017419;
    public static int car_info_upload_success = 2132017420;
    public static int car_info_vehicle_card_back_image = 2132017421;
    public static int car_info_vehicle_card_front_image = 2132017422;
    public static int car_info_vehicle_card_image_description = 2132017423;
    public static int car_info_vehicle_color = 2132017424;
    public static int car_info_vehicle_fuel_type = 2132017425;
    public static int car_info_vehicle_model = 2132017426;
    public static int car_info_vehicle_production_year = 2132017427;
    public static int car_info_vehicle_serial_number_error = 2132017428;
    public static int car_info_vehicle_serial_number_label = 2132017429;
    public static int car_info_wait_to_confirm = 2132017430;
    public static int car_information_label = 2132017431;
    public static int car_model_and_color_label = 2132017432;
    public static int chevron_left = 2132017452;
    public static int code_expires_in_x = 2132017539;
    /**
     * The second and seconds forms are two separate ids; choosing between them is left to the
     * caller.
     */
    public static int count_down_timer_second = 2132017569;
    public static int count_down_timer_seconds = 2132017570;
    public static int document_info_confirmed = 2132017694;
    public static int document_info_driving_licence_image = 2132017695;
    public static int document_info_insurance_card_image = 2132017696;
    public static int document_info_insurance_card_image_optional = 2132017697;
    public static int document_info_load_image_error = 2132017698;
    public static int document_info_upload_error = 2132017699;
    public static int document_info_upload_error_file_size = 2132017700;
    public static int document_info_upload_error_mime_type = 2132017701;
    public static int document_info_upload_error_pending_request = 2132017702;
    public static int document_info_upload_success = 2132017703;
    public static int document_info_vehicle_card_back_image = 2132017704;
    public static int document_info_vehicle_card_front_image = 2132017705;
    public static int document_info_vehicle_card_image_description = 2132017706;
    public static int driving_issue_date_label = 2132017713;
    public static int driving_number_label = 2132017714;
    public static int driving_type_label = 2132017715;
    public static int driving_validity_label = 2132017716;
    public static int edit = 2132017724;
    public static int edit_personal_info_edit_phone_number_dialog_cancel = 2132017726;
    public static int edit_personal_info_edit_phone_number_dialog_continue = 2132017727;
    public static int edit_personal_info_edit_phone_number_dialog_message = 2132017728;
    public static int edit_personal_info_edit_phone_number_dialog_message_error = 2132017729;
    public static int edit_phone_number = 2132017730;
    public static int edit_phone_number_successful = 2132017731;
    public static int edit_phone_number_too_many_requests = 2132017732;
    public static int edit_user_information_edit_document_info = 2132017733;
    public static int edit_user_information_edit_financial_info = 2132017734;
    public static int edit_user_information_edit_personal_info = 2132017735;
    public static int edit_user_information_edit_personal_info_edit_phone_number = 2132017736;
    public static int edit_user_information_edit_phone_number_insert_new_number = 2132017737;
    public static int edit_user_information_edit_vehicle_info = 2132017738;
    public static int enter_verification_code_sent_to_x_by_sms = 2132017745;
    public static int entered_code_is_invalid = 2132017747;
    public static int entered_number_is_wrong = 2132017748;
    public static int error = 2132017749;
    public static int forward = 2132017783;
    public static int imageProfile = 2132018027;
    public static int imageProfilePlaceHolder = 2132018028;
    public static int insurance_code_label = 2132018128;
    public static int insurance_expire_date_label = 2132018129;
    public static int insurance_expire_date_label2 = 2132018130;
    public static int login = 2132018151;
    public static int mobile_number = 2132018234;
    /**
     * Names such as mobile_number_prefix and number_must_start_with_09 describe resources. The int
     * itself is only an id and holds none of that text, so input must be checked against the
     * resolved string.
     */
    public static int mobile_number_prefix = 2132018235;
    public static int multi_language_number = 2132018315;
    public static int national_code_label = 2132018317;
    public static int navigation_back = 2132018320;
    public static int new_mobile_number = 2132018328;
    public static int number_must_start_with_09 = 2132018355;
    public static int plate_label = 2132018443;
    public static int referral_code_label = 2132018490;
    public static int resend_verification_code = 2132018499;
    public static int search_menu = 2132018550;
    public static int send_otp_too_many_requests = 2132018559;
    public static int service_type_label = 2132018563;
    public static int sheba_number = 2132018580;
    public static int submit = 2132018721;
    public static int update_profile = 2132018820;
    public static int user_info_confirmed = 2132018823;
    public static int user_info_description = 2132018824;
    public static int user_info_driving_issue_date_error = 2132018825;
    public static int user_info_driving_number_error = 2132018826;
    public static int user_info_driving_type_error = 2132018827;
    public static int user_info_driving_type_one = 2132018828;
    public static int user_info_driving_type_three = 2132018829;
    public static int user_info_driving_type_two = 2132018830;
    public static int user_info_driving_validity_error = 2132018831;
    public static int user_info_driving_validity_for_01 = 2132018832;
    public static int user_info_driving_validity_for_05 = 2132018833;
    public static int user_info_driving_validity_for_10 = 2132018834;
    public static int user_info_financial_info_bank = 2132018835;
    public static int user_info_financial_info_card_number = 2132018836;
    public static int user_info_financial_info_healder = 2132018837;
    public static int user_info_financial_info_sheba_number = 2132018838;
    public static int user_info_financial_info_sheba_owner = 2132018839;
    public static int user_info_insurance_code_error = 2132018840;
    public static int user_info_insurance_expire_date_error = 2132018841;
    public static int user_info_vehicle_fuel_type = 2132018842;
    public static int user_info_vehicle_inspection_expiration_date = 2132018843;
    public static int user_info_vehicle_production_year = 2132018844;
    public static int user_info_vehicle_serial_number_error = 2132018845;
    public static int user_info_year = 2132018846;
    public static int user_information_label = 2132018847;
    public static int user_information_petrol_page_title = 2132018848;
    public static int vehicle_serial_number_help = 2132018850;
    public static int vehicle_serial_number_label = 2132018851;
    public static int verification_code_expired = 2132018852;
    /**
     * zero is an id like the rest. Its value is not 0, so it cannot stand in for a numeric zero.
     */
    public static int zero = 2132018878;

    /**
     * The private constructor allows no instances; all access goes through the static fields.
     */
    private R$string() {
    }
}
