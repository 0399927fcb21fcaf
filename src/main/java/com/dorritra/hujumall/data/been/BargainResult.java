/*
 * Outcome of one cut: the cut amount as text plus two log ids, all Strings with plain getters and
 * setters.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class BargainResult  implements Serializable {


    /**
     * Amount as text; parse before arithmetic.
     */
    private String cutPrice;

    private String log_id;
    private String log_sha_id;

    public String getLog_sha_id() {
        return log_sha_id;
    }

    public void setLog_sha_id(String log_sha_id) {
        this.log_sha_id = log_sha_id;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }
}
