package com.calveto.hp.gjstatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson response wrapper for the language list.
 */
public class model_language {

    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("result")
    @Expose
    private ArrayList<Result> result = new ArrayList<>();

    /**
     * @return The success
     */
    public Integer getSuccess() {
        return success;
    }

    /**
     * @return The result
     */
    public ArrayList<Result> getResult() {
        return result;
    }

    /**
     * One language; the id and name stay strings exactly as sent.
     */
    public static class Result {

        @SerializedName("category_id")
        @Expose
        private String category_id;
        @SerializedName("category_name")
        @Expose
        private String category_name;

        /**
         * @return The category_id
         */
        public String getCategoryId() {
            return category_id;
        }

        /**
         * @return The category_name
         */
        public String getCategoryName() {
            return category_name;
        }
    }
}
