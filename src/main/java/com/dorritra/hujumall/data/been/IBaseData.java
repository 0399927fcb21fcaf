/*
 * A contract for items that expose an id and a display text, both as Strings.
 */
package com.dorritra.hujumall.data.been;

public interface IBaseData {
    String getItemId();
    String getItemText();
}
