package com.calveto.hp.gjstatus.helper;

import com.google.gson.JsonElement;
import com.calveto.hp.gjstatus.model.model_category;
import com.calveto.hp.gjstatus.model.model_category_image;
import com.calveto.hp.gjstatus.model.model_festival_main_status;
import com.calveto.hp.gjstatus.model.model_festival_selectedall_status;
import com.calveto.hp.gjstatus.model.model_language;
import com.calveto.hp.gjstatus.model.model_selected_category_image;
import com.calveto.hp.gjstatus.model.model_single_category_status;

import okhttp3.Response;

import retrofit2.Callback;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class AppConfig {
    public interface  read {
        @GET("/android_liveapp/status/status_main_item_category.php")
        void readData(Callback<model_language> cb);
    }
    public  interface read_all_image
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/display_select_status_image.php")
        void readall(@Field("category_idd") String category_idd,Callback<model_selected_category_image> cb);
    }
    public interface spin_language
    {
        @POST("/android_liveapp/status/insert_status_laguage_select.php")
        void spin_language_readal(Callback<JsonElement> cb);
    }
    public interface status_sub
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/status_main_item_sub_category.php")
        void status_sub_readal(@Field("category_id") String category_id,Callback<model_category> cb);
    }
    public  interface status_sub_all
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/status_all_sub_category.php")
        void status_sub_all_readal(@Field("sub_category_id") String sub_category_id,Callback<model_festival_main_status> cb);
    }

    public interface festival_all
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/Status_main.php")
        void festival_all_readal(@Field("all_sub_category_id") String all_sub_category_id,Callback<model_festival_selectedall_status> cb);
    }
    public  interface single_category_status
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/status_single_category_add.php")
        void single_category_status_readall(@Field("sub_category_id") String sub_category_id,Callback<model_single_category_status> cb);
    }

    public interface spin_get_fest
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/insert_spin_subcategory_idget.php")
        void spin_get_festival_ids(
                @Field("category_id") String category_name,
                @Field("sub_category_name") String category,
                Callback<JsonElement> cb
        );
    }
    public interface spin_get_fest_sub
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/insert_spin_festival_idget.php")
        void spin_get_festival_sub_ids(
                @Field("category_id") String category_name,
                @Field("sub_category_id") String category,
                @Field("all_sub_item") String all_sub_item,
                Callback<JsonElement> cb
        );

    }

    public interface spin_get_id_language
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/insert_spin_lanuage_idget.php")
        void spin_subcategory_language_readal2(@Field("category_name") String category_name,Callback<JsonElement> cb);
    }

    public  interface spin_subcategory_language
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/insert_spin_subcategory_selected_item.php")
        void spin_subcategory_language_readal(@Field("category_name") String category_name,Callback<JsonElement> cb);
    }
    public interface spin_subcategory_festival
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/insert_spin_subcategory_festival.php")
        void spin_subcategory_festival_readal(@Field("category_name1") String category_name1,Callback<JsonElement> cb);
    }
    public interface status_single_add {
        @FormUrlEncoded
        @POST("/android_liveapp/status/status_single_category_add.php")
        void status_single_readal(@Field("sub_category_id") String sub_category_id, Callback<JsonElement> cb);
    }
    public interface status_add_festival
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/insert_status_festiva_androidside.php")
        void status_add_festival_insert(
                @Field("user_id") String user_id,
                @Field("user_name") String user_name,
                @Field("category_name") String category_name,
                @Field("sub_category_name") String sub_category_name,
                @Field("all_sub_item") String all_sub_item,
                @Field("add_status") String add_status,
                @Field("approve")String approve_layout,
                Callback<Response> cb
                );

    }
    public interface status_add_joke
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/insert_status_joke_androidside.php")
        void status_add_joke_insert(
                @Field("user_id") String user_id,
                @Field("user_name") String user_name,
                @Field("category_name") String category_name,
                @Field("sub_category_name") String sub_category_name,
                @Field("single_status") String single_status,
                @Field("approve")String approve_layout_joke,
                Callback<Response> cb
        );

    }

    public interface status_user_detail
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/User_profile_display.php")
        void  status_user_detailread(@Field("user_id") String user_id,
                                     Callback<JsonElement> cb
        );
    }
    public  interface update_user
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/User_Update_profile.php")
        void  update_user_Data(
                @Field("user_id") String user_id,
                @Field("user_name") String user_name,
                @Field("user_mobile_no") String user_mobile_no,
                @Field("user_email") String user_email,
                @Field("user_image") String user_image,
                Callback<Response> cb);


    }
    public  interface update_user_without_imageselect
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/User_Update_profile_without_select_image.php")
        void  update_user_without_imageselect_Data(
                @Field("user_id") String user_id,
                @Field("user_name") String user_name,
                @Field("user_mobile_no") String user_mobile_no,
                @Field("user_email") String user_email,
                @Field("user_image") String user_image,
                Callback<Response> cb);


    }
    public interface status_insert_image
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/image_upload_user_android_side.php")
        void status_insert_image_submit(
                @Field("user_id") String user_id,
                @Field("user_name") String user_name,
                @Field("category_name") String category_name,
                @Field("category_images") String category_images,
                @Field("approve") String approve,
                Callback<Response> cb
                );
    }

    public  interface insert_record
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/user_registration.php")
        void insertData(
                @Field("user_name") String nm,
                @Field("user_mobile_no") String number,
                @Field("user_password") String pwd,
                @Field("user_confirm_password") String conf_password,
                @Field("user_email") String email,
                @Field("user_image") String img,

                Callback<Response> cb
        );
    }
    public interface  spin_image_category
    {
    @POST("/android_liveapp/status/image_spinner_upload_fetch_android_side.php")
    void spin_spin_image_category_readal(Callback<JsonElement> cb);}

    public interface  read_image
    {
        @GET("/android_liveapp/status/displayAllretrofit_image_all.php")
        void readData_image(Callback<model_category_image> cb);
    }
    public interface insert_record_forget_password
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/check_mobile_forgot.php")
        void  forget_password_insertData(
                @Field("user_mobile_no") String user_mobile_no,
                @Field("user_email") String user_email,

                Callback<Response> cb
        );
    }
    public  interface update_record_forget_new_password
    {
        @FormUrlEncoded
        @POST("/android_liveapp/status/forgot_password.php")
        void update_password_new_insertData(
                @Field("user_mobile_no") String user_mobile_no,
                @Field("user_email") String user_email,
                @Field("user_password") String user_password,
                @Field("user_confirm_password") String user_confirm_password,

                Callback<Response> cb
        );
    }

    public interface  display_versionupdate
    {



        @GET("/android_liveapp/status/app_version_check.php")
        void  read_versionupdate(Callback<JsonElement> cb);

    }





}
