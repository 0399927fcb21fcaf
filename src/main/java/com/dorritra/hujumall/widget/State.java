/*
 * Three states: open to the left, open to the right, or closed.
 */
package com.dorritra.hujumall.widget;

public enum State {
    LEFTOPEN, RIGHTOPEN, CLOSE;
}
