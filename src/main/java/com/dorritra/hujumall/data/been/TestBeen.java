/*
 * Holds a single package-private name field with no accessors or methods.
 */
package com.dorritra.hujumall.data.been;

public class TestBeen {
    String name;
}
