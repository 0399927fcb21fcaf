// Stand-in for StickyDecoration's GroupListener (com.gavin.com.library, not served by any
// registry): names the group of the adapter row at a position; neighbouring rows with the same
// name form one group under one header.
package com.gavin.com.library.listener;

public interface GroupListener {

    String getGroupName(int position);
}
