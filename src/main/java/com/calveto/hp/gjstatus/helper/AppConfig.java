/*
 * Groups single-endpoint Retrofit service interfaces as nested members of a class that has no
 * fields or methods of its own, so each interface is implicitly static and is created separately
 * with Retrofit.create. They target the same paths and form keys as ApiInterface, but their return
 * types differ: lookups return JsonElement, writes return ResponseBody, and list requests receive
 * model classes. JsonElement accepts any JSON value, object or array, while ResponseBody skips the
 * converter and hands over the raw bytes. As in ApiInterface, null fields are omitted and
 * slash-prefixed paths replace the base URL's path.
 */
package com.calveto.hp.gjstatus.helper;

import com.google.gson.JsonElement;
import com.calveto.hp.gjstatus.model.model_category;
import com.calveto.hp.gjstatus.model.model_category_image;
import com.calveto.hp.gjstatus.model.model_festival_main_status;
import com.calveto.hp.gjstatus.model.model_festival_selectedall_status;
import com.calveto.hp.gjstatus.model.model_language;
import com.calveto.hp.gjstatus.model.model_selected_category_image;
import com.calveto.hp.gjstatus.model.model_single_category_status;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class AppConfig {
    /**
     * Uses GET for a path that ApiInterface.readData requests with POST.
     */
    public interface  read {
        @GET("/android_liveapp/status/status_main_item_category.php")
        Call<model_language> readData();
    }
    /**
     * Form key is category_idd; the reply is mapped onto model_selected_category_image.
     */
    public  interface read_all_image
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/display_select_status_image.php")
        Call<model_selected_category_image> readall(@Field("category_idd") String category_idd);
    }
    /**
     * Bodyless POST; JsonElement lets the caller handle the reply whether it arrives as an object
     * or an array.
     */
    public interface spin_language
    {
        @POST("/android_liveapp/status/insert_status_laguage_select.php")
        Call<JsonElement> spin_language_readal();
    }
    public interface status_sub
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/status_main_item_sub_category.php")
        Call<model_category> status_sub_readal(@Field("category_id") String category_id);
    }
    public  interface status_sub_all
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/status_all_sub_category.php")
        Call<model_festival_main_status> status_sub_all_readal(@Field("sub_category_id") String sub_category_id);
    }

    /**
     * Keyed by all_sub_category_id, unlike the sub_category_id key of status_sub_all.
     */
    public interface festival_all
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/Status_main.php")
        Call<model_festival_selectedall_status> festival_all_readal(@Field("all_sub_category_id") String all_sub_category_id);
    }
    /**
     * Shares its path with status_single_add, which declares it again with a JsonElement result.
     */
    public  interface single_category_status
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/status_single_category_add.php")
        Call<model_single_category_status> single_category_status_readall(@Field("sub_category_id") String sub_category_id);
    }

    /**
     * The first argument is sent as category_id and the second as sub_category_name, despite the
     * parameter names.
     */
    public interface spin_get_fest
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/insert_spin_subcategory_idget.php")
        Call<JsonElement> spin_get_festival_ids(
                @Field("category_id") String category_name,
                @Field("sub_category_name") String category
        );
    }
    /**
     * Three keys in order: category_id, sub_category_id and all_sub_item; the parameter names do
     * not match the first two.
     */
    public interface spin_get_fest_sub
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/insert_spin_festival_idget.php")
        Call<JsonElement> spin_get_festival_sub_ids(
                @Field("category_id") String category_name,
                @Field("sub_category_id") String category,
                @Field("all_sub_item") String all_sub_item
        );

    }

    /**
     * Same category_name key as spin_subcategory_language, sent to a different endpoint.
     */
    public interface spin_get_id_language
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/insert_spin_lanuage_idget.php")
        Call<JsonElement> spin_subcategory_language_readal2(@Field("category_name") String category_name);
    }

    public  interface spin_subcategory_language
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/insert_spin_subcategory_selected_item.php")
        Call<JsonElement> spin_subcategory_language_readal(@Field("category_name") String category_name);
    }
    /**
     * Uses the form key category_name1 rather than category_name.
     */
    public interface spin_subcategory_festival
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/insert_spin_subcategory_festival.php")
        Call<JsonElement> spin_subcategory_festival_readal(@Field("category_name1") String category_name1);
    }
    public interface status_single_add {
        @FormUrlEncoded
        @POST("/android_liveapp/status/status_single_category_add.php")
        Call<JsonElement> status_single_readal(@Field("sub_category_id") String sub_category_id);
    }
    /**
     * ResponseBody means no converter runs: the caller reads the raw reply and must close the
     * body, or the underlying connection is not released.
     */
    public interface status_add_festival
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/insert_status_festiva_androidside.php")
        Call<ResponseBody> status_add_festival_insert(
                @Field("user_id") String user_id,
                @Field("user_name") String user_name,
                @Field("category_name") String category_name,
                @Field("sub_category_name") String sub_category_name,
                @Field("all_sub_item") String all_sub_item,
                @Field("add_status") String add_status,
                @Field("approve")String approve_layout
                );

    }
    /**
     * Six fields; single_status takes the place of the all_sub_item and add_status fields of
     * status_add_festival.
     */
    public interface status_add_joke
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/insert_status_joke_androidside.php")
        Call<ResponseBody> status_add_joke_insert(
                @Field("user_id") String user_id,
                @Field("user_name") String user_name,
                @Field("category_name") String category_name,
                @Field("sub_category_name") String sub_category_name,
                @Field("single_status") String single_status,
                @Field("approve")String approve_layout_joke
        );

    }

    /**
     * Returns the profile as a JsonElement, so the caller must check that it is an object before
     * reading fields.
     */
    public interface status_user_detail
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/User_profile_display.php")
        Call<JsonElement>  status_user_detailread(@Field("user_id") String user_id
        );
    }
    /**
     * Same five fields and same raw ResponseBody as update_user_without_imageselect; only the
     * endpoint differs, and both send user_image.
     */
    public  interface update_user
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/User_Update_profile.php")
        Call<ResponseBody>  update_user_Data(
                @Field("user_id") String user_id,
                @Field("user_name") String user_name,
                @Field("user_mobile_no") String user_mobile_no,
                @Field("user_email") String user_email,
                @Field("user_image") String user_image);


    }
    public  interface update_user_without_imageselect
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/User_Update_profile_without_select_image.php")
        Call<ResponseBody>  update_user_without_imageselect_Data(
                @Field("user_id") String user_id,
                @Field("user_name") String user_name,
                @Field("user_mobile_no") String user_mobile_no,
                @Field("user_email") String user_email,
                @Field("user_image") String user_image);


    }
    /**
     * The image is a string form field, so any image data must already be encoded as text; the
     * reply is left unparsed.
     */
    public interface status_insert_image
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/image_upload_user_android_side.php")
        Call<ResponseBody> status_insert_image_submit(
                @Field("user_id") String user_id,
                @Field("user_name") String user_name,
                @Field("category_name") String category_name,
                @Field("category_images") String category_images,
                @Field("approve") String approve
                );
    }

    /**
     * Posts the same six registration fields as ApiInterface.Signup but returns the raw body
     * instead of a JsonObject.
     */
    public  interface insert_record
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/user_registration.php")
        Call<ResponseBody> insertData(
                @Field("user_name") String nm,
                @Field("user_mobile_no") String number,
                @Field("user_password") String pwd,
                @Field("user_confirm_password") String conf_password,
                @Field("user_email") String email,
                @Field("user_image") String img
        );
    }
    /**
     * Bodyless POST with no parameters, returning whatever JSON shape the server sends.
     */
    public interface  spin_image_category
    {
    @POST("/android_liveapp/status/image_spinner_upload_fetch_android_side.php")
    Call<JsonElement> spin_spin_image_category_readal();}

    /**
     * Parameterless GET mapped onto model_category_image.
     */
    public interface  read_image
    {
        @GET("/android_liveapp/status/displayAllretrofit_image_all.php")
        Call<model_category_image> readData_image();
    }
    /**
     * First step of the password reset; update_record_forget_new_password resends the same mobile
     * number and email with the new password pair.
     */
    public interface insert_record_forget_password
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/check_mobile_forgot.php")
        Call<ResponseBody>  forget_password_insertData(
                @Field("user_mobile_no") String user_mobile_no,
                @Field("user_email") String user_email
        );
    }
    public  interface update_record_forget_new_password
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/forgot_password.php")
        Call<ResponseBody> update_password_new_insertData(
                @Field("user_mobile_no") String user_mobile_no,
                @Field("user_email") String user_email,
                @Field("user_password") String user_password,
                @Field("user_confirm_password") String user_confirm_password
        );
    }

    /**
     * Parameterless GET whose reply is returned as an untyped JsonElement.
     */
    public interface  display_versionupdate
    {



        @GET("/android_liveapp/status/app_version_check.php")
        Call<JsonElement>  read_versionupdate();

    }





}
