/*
 * Maps a reply with an Integer "success" and a "result" array of Festival_Main_Status entries,
 * each carrying the strings "all_sub_category_id" and "all_sub_item". The getters and setters only
 * read and replace fields, so any meaning given to these values comes from callers.
 */
package com.calveto.hp.gjstatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class model_festival_main_status {

    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("result")
    @Expose
    private ArrayList<Festival_Main_Status> result = new ArrayList<>();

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
    public ArrayList<Festival_Main_Status> getResult() {
        return result;
    }

    /**
     * @param result The result
     */
    public void setResult(ArrayList<Festival_Main_Status> result) {
        this.result = result;
    }

    public static class Festival_Main_Status {

        @SerializedName("all_sub_category_id")
        @Expose
        private String all_sub_category_id;
        @SerializedName("all_sub_item")
        @Expose
        private String all_sub_item;

        /**
         * @return The all_sub_category_id
         */
        public String getAll_sub_category_id() {
            return all_sub_category_id;
        }

        /**
         * @param all_sub_category_id The all_sub_category_id
         */
        public void setAll_sub_category_id(String all_sub_category_id) {
            this.all_sub_category_id = all_sub_category_id;
        }

        /**
         * @return The all_sub_item
         */
        public String getAll_sub_item() {
            return all_sub_item;
        }

        /**
         * @param all_sub_item The all_sub_item
         */
        public void setAll_sub_item(String all_sub_item) {
            this.all_sub_item = all_sub_item;
        }
    }
}
