/*
 * Wraps three message groups in one serializable object. center and youhui share the NewsBean type
 * while system uses SystemMessage, and serializing the wrapper needs the type of any non-null
 * field to be serializable too.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class NewsWrapBean implements Serializable {

   private NewsBean center;
   private SystemMessage system;
   private NewsBean youhui;

   public NewsBean getCenter() {
      return center;
   }

   public void setCenter(NewsBean center) {
      this.center = center;
   }

   public SystemMessage getSystem() {
      return system;
   }

   public void setSystem(SystemMessage system) {
      this.system = system;
   }

   public NewsBean getYouhui() {
      return youhui;
   }

   public void setYouhui(NewsBean youhui) {
      this.youhui = youhui;
   }
}
