/*
 * Maps a reply of Integer "success" and a "result" array of Single_Status entries with the string
 * fields "single_id", "user_id", "user_name", "single_status" and "single_status_dat". The outer
 * class and the nested record hold only plain accessors, so validation and interpretation of the
 * values are left to callers.
 */
package com.calveto.hp.gjstatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class model_single_category_status {

    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("result")
    @Expose
    private ArrayList<Single_Status> result = new ArrayList<>();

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
    public ArrayList<Single_Status> getResult() {
        return result;
    }

    /**
     * @param result The result
     */
    public void setResult(ArrayList<Single_Status> result) {
        this.result = result;
    }

    public static class Single_Status {

        /**
         * Ids are strings, so they compare as text: "07" and "7" are different.
         */
        @SerializedName("single_id")
        @Expose
        private String single_id;
        @SerializedName("user_id")
        @Expose
        private String user_id;
        @SerializedName("user_name")
        @Expose
        private String user_name;
        @SerializedName("single_status")
        @Expose
        private String single_status;
        /**
         * Filled only from the exact key "single_status_dat"; a reply using any other spelling
         * leaves this field null.
         */
        @SerializedName("single_status_dat")
        @Expose
        private String single_status_dat;

        /**
         * @return The single_id
         */
        public String getSingle_id() {
            return single_id;
        }

        /**
         * @param single_id The single_id
         */
        public void setSingle_id(String single_id) {
            this.single_id = single_id;
        }

        /**
         * @return The user_id
         */
        public String getUser_id() {
            return user_id;
        }

        /**
         * @param user_id The user_id
         */
        public void setUser_id(String user_id) {
            this.user_id = user_id;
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
         * @return The single_status
         */
        public String getSingle_status() {
            return single_status;
        }

        /**
         * @param single_status The single_status
         */
        public void setSingle_status(String single_status) {
            this.single_status = single_status;
        }

        /**
         * @return The single_status_dat
         */
        public String getSingle_status_dat() {
            return single_status_dat;
        }

        /**
         * @param single_status_dat The single_status_dat
         */
        public void setSingle_status_dat(String single_status_dat) {
            this.single_status_dat = single_status_dat;
        }

    }
}
