/*
 * Maps a reply of Integer "success" and a "result" array of Festival_StatusAll records, each with
 * the string fields "main_status_id", "user_id", "user_name", "add_status" and "status_date".
 * LoginPreference.Festival_Status keeps a static list typed to these records, so any record placed
 * there stays reachable for the life of the process.
 */
package com.calveto.hp.gjstatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class model_festival_selectedall_status {
    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("result")
    @Expose
    private ArrayList<Festival_StatusAll> result = new ArrayList<>();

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
    public ArrayList<Festival_StatusAll> getResult() {
        return result;
    }

    /**
     * @param result The result
     */
    public void setResult(ArrayList<Festival_StatusAll> result) {
        this.result = result;
    }

    public static class Festival_StatusAll {

        @SerializedName("main_status_id")
        @Expose
        private String main_status_id;
        @SerializedName("user_id")
        @Expose
        private String user_id;
        @SerializedName("user_name")
        @Expose
        private String user_name;
        @SerializedName("add_status")
        @Expose
        private String add_status;
        /**
         * All five record fields are strings, "status_date" included, so Gson does no date parsing
         * and stores whatever text the reply holds; ids such as "07" and "7" compare as different.
         */
        @SerializedName("status_date")
        @Expose
        private String status_date;

        /**
         * @return The main_status_id
         */
        public String getMain_status_id() {
            return main_status_id;
        }

        /**
         * @param main_status_id The main_status_id
         */
        public void setMain_status_id(String main_status_id) {
            this.main_status_id = main_status_id;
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
         * @return The add_status
         */
        public String getAdd_status() {
            return add_status;
        }

        /**
         * @param add_status The add_status
         */
        public void setAdd_status(String add_status) {
            this.add_status = add_status;
        }

        /**
         * @return The status_date
         */
        public String getStatus_date() {
            return status_date;
        }

        /**
         * @param status_date The status_date
         */
        public void setStatus_date(String status_date) {
            this.status_date = status_date;
        }

    }
}
