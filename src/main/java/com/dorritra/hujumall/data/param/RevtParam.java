/*
 * Holds a complaint as three strings, an id in revt_ment_id plus content and type, and is
 * Serializable so it can go through Java serialization.
 */
package com.dorritra.hujumall.data.param;

import java.io.Serializable;

/**
 * 投诉
 */

public class RevtParam implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable while the fields stay
     * compatible; changing the number makes data serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -372316126223L;
    String revt_ment_id;
    String revt_content;
    String revt_type;

    public String getRevt_ment_id() {
        return revt_ment_id;
    }

    public void setRevt_ment_id(String revt_ment_id) {
        this.revt_ment_id = revt_ment_id;
    }

    public String getRevt_content() {
        return revt_content;
    }

    public void setRevt_content(String revt_content) {
        this.revt_content = revt_content;
    }

    public String getRevt_type() {
        return revt_type;
    }

    public void setRevt_type(String revt_type) {
        this.revt_type = revt_type;
    }
}
