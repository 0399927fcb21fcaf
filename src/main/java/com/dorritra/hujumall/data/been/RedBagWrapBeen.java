/*
 * Groups bonus records into two lists, each paired with its own int count. The counts are stored
 * separately and are never derived from the lists.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class RedBagWrapBeen implements Serializable {

    /**
     * Nothing keeps canUseCount equal to canUseList.size(). A caller may set a count of 5 with a
     * null or empty list, so choose one source and use it consistently.
     */
    private int canUseCount;
    private List<RedBagBeen> canUseList;

    public List<RedBagBeen> getNotUsrlist() {
        return notUsrlist;
    }

    public void setNotUsrlist(List<RedBagBeen> notUsrlist) {
        this.notUsrlist = notUsrlist;
    }

    public List<RedBagBeen> getCanUseList() {
        return canUseList;
    }

    public void setCanUseList(List<RedBagBeen> canUseList) {
        this.canUseList = canUseList;
    }

    /**
     * Null until set. The getter returns the stored reference, not a copy.
     */
    private List<RedBagBeen> notUsrlist;

    public int getNotUsrCount() {
        return notUsrCount;
    }

    public void setNotUsrCount(int notUsrCount) {
        this.notUsrCount = notUsrCount;
    }

    public int getCanUseCount() {
        return canUseCount;
    }

    public void setCanUseCount(int canUseCount) {
        this.canUseCount = canUseCount;
    }

    private int notUsrCount;}
