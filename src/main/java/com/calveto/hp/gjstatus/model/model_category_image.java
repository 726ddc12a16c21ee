/*
 * Holds a Gson-mapped server reply: an integer "success" plus a "result" array whose elements
 * become CategoryImage objects with the string fields "category_idd", "category_name" and "image".
 * Every field carries @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation still
 * maps all of them.
 */
package com.calveto.hp.gjstatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class model_category_image {

    /**
     * Stored as a primitive int, so a reply without "success" leaves 0 here, unlike the other
     * models whose Integer field stays null.
     */
    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("result")
    @Expose
    private ArrayList<CategoryImage> result = new ArrayList<>();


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
        // The Integer argument is unboxed into the int field, so passing null throws
        // NullPointerException.
        this.success = success;
    }

    /**
     * @return The result
     */
    public ArrayList<CategoryImage> getResult() {
        return result;
    }

    /**
     * @param result The result
     */
    public void setResult(ArrayList<CategoryImage> result) {
        this.result = result;
    }

    public static class CategoryImage {

        @SerializedName("category_idd")
        @Expose
        private String category_idd;

        @SerializedName("category_name")
        @Expose
        private String category_name;

        @SerializedName("image")
        @Expose
        private String image;

        /**
         * @return The category_idd
         */
        public String getCategory_idd() {
            return category_idd;
        }

        /**
         * @param category_idd The category_idd
         */
        public void setCategory_idd(String category_idd) {
            this.category_idd = category_idd;
        }

        /**
         * @return The category_name
         */
        public String getCategory_name() {
            return category_name;
        }

        /**
         * @param category_name The category_name
         */
        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        /**
         * @return The image
         */
        public String getImage() {
            return image;
        }

        /**
         * @param image The image
         */
        public void setImage(String image) {
            this.image = image;
        }

    }
}
