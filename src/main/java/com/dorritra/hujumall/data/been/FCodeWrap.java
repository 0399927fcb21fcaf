/*
 * Pairs a NewsBean with an FCodeSet so both travel as one Serializable object; either may be null.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class FCodeWrap implements Serializable {
	
	private NewsBean content;
	
	private FCodeSet			fCodeSet;
	
	public NewsBean getContent() {
		return content;
	}
	
	public void setContent(NewsBean content) {
		this.content = content;
	}
	
	public FCodeSet getfCodeSet() {
		return fCodeSet;
	}
	
	public void setfCodeSet(FCodeSet fCodeSet) {
		this.fCodeSet = fCodeSet;
	}
}
