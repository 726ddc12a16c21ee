package com.calveto.hp.gjstatus.model;

/**
 * One entry of the second background list; it holds the same values as BagroundImage.
 */
public class BagroundImage_second extends BagroundImage {

    public BagroundImage_second(String id, int img_name) {
        super(id, img_name);
    }
}
