package com.calveto.hp.gjstatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson response wrapper for the categories of one language.
 */
public class model_category {

    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("result")
    @Expose
    private ArrayList<Category_Status> result = new ArrayList<>();

    /**
     * @return The success
     */
    public Integer getSuccess() {
        return success;
    }

    /**
     * @return The result
     */
    public ArrayList<Category_Status> getResult() {
        return result;
    }

    /**
     * One category; the id and name stay strings exactly as sent.
     */
    public static class Category_Status {

        @SerializedName("sub_category_id")
        @Expose
        private String sub_category_id;
        @SerializedName("sub_category_name")
        @Expose
        private String sub_category_name;

        /**
         * @return The sub_category_id
         */
        public String getSub_category_id() {
            return sub_category_id;
        }

        /**
         * @return The sub_category_name
         */
        public String getSub_category_name() {
            return sub_category_name;
        }
    }
}
