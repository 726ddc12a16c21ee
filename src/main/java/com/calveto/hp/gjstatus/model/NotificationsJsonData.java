package com.calveto.hp.gjstatus.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson bean for a data message's payload. Keys it does not know are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationsJsonData {

    private int id;
    private String text;

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
