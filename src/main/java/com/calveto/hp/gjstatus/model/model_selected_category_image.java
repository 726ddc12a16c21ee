/*
 * Maps a reply of Integer "success" and a "result" array of SelectedCategoryImage entries with the
 * string fields "image_id", "category_images", "user_name" and "category_date". Gson matches
 * fields by their @SerializedName keys, so renaming a Java field is harmless while changing an
 * annotation string breaks the mapping for that field.
 */
package com.calveto.hp.gjstatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class model_selected_category_image {

    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("result")
    @Expose
    private ArrayList<SelectedCategoryImage> result = new ArrayList<>();


    /**
     * @return The success
     */
    public Integer getSuccess() {
        return success;
    }

    /**
     * @param success The success
     */
    public void setSuccess(Integer success) {
        this.success = success;
    }

    /**
     * @return The result
     */
    public ArrayList<SelectedCategoryImage> getResult() {
        return result;
    }

    /**
     * @param result The result
     */
    public void setResult(ArrayList<SelectedCategoryImage> result) {
        this.result = result;
    }

    public static class SelectedCategoryImage {

        @SerializedName("image_id")
        @Expose
        private String image_id;
        /**
         * Declared as a single String, so the reply must carry a string under "category_images"; a
         * JSON array there makes Gson throw JsonSyntaxException.
         */
        @SerializedName("category_images")
        @Expose
        private String category_images;
        @SerializedName("user_name")
        @Expose
        private String user_name;
        @SerializedName("category_date")
        @Expose
        private String category_date;

        /**
         * @return The image_id
         */
        public String getImage_id() {
            return image_id;
        }

        /**
         * @param image_id The image_id
         */
        public void setImage_id(String image_id) {
            this.image_id = image_id;
        }

        /**
         * @return The category_images
         */
        public String getCategory_images() {
            return category_images;
        }

        /**
         * @param category_images The category_images
         */
        public void setCategory_images(String category_images) {
            this.category_images = category_images;
        }

        /**
         * @return The user_name
         */
        public String getUser_name() {
            return user_name;
        }

        /**
         * @param user_name The user_name
         */
        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        /**
         * @return The category_date
         */
        public String getCategory_date() {
            return category_date;
        }

        /**
         * @param category_date The category_date
         */
        public void setCategory_date(String category_date) {
            this.category_date = category_date;
        }
    }


}
