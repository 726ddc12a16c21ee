package com.calveto.hp.gjstatus.model;

/**
 * One entry of the first background list: an id and the drawable resource id it shows.
 */
public class BagroundImage {

    private String id;
    private int img_name;

    public BagroundImage(String id, int img_name) {
        this.id = id;
        this.img_name = img_name;
    }

    /**
     * @return The drawable resource id
     */
    public int getImg_name() {
        return img_name;
    }
}
