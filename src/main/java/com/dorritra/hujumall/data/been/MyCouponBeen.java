/*
 * Groups two coupon lists with two separate counters in a serializable bean. The counters are
 * plain ints set on their own, so nothing keeps receive_count equal to receiveList.size() or
 * use_count equal to useList.size().
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class MyCouponBeen implements Serializable {

        private int receive_count;
        private int use_count;
        private List<CouponBeen> receiveList;
        private List<CouponBeen> useList;

        public int getReceive_count() {
            return receive_count;
        }

        public void setReceive_count(int receive_count) {
            this.receive_count = receive_count;
        }

        public List<CouponBeen> getReceiveList() {
            return receiveList;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to that list show
         * through getReceiveList; setUseList behaves the same way.
         */
        public void setReceiveList(List<CouponBeen> receiveList) {
            this.receiveList = receiveList;
        }

        public int getUse_count() {
            return use_count;
        }

        public void setUse_count(int use_count) {
            this.use_count = use_count;
        }

        public List<CouponBeen> getUseList() {
            return useList;
        }

        public void setUseList(List<CouponBeen> useList) {
            this.useList = useList;
        }


}
