/*
 * Holds one goods category as mutable fields: a numeric id, text fields for ids, titles, names,
 * images, keywords and descriptions, and int fields for scale, level, highlight, recommend, stick
 * and default settings. It can be built in one call through the twenty-argument constructor or
 * left empty and filled through setters. Its serialVersionUID is fixed, so the serialized form
 * stays readable across changes that Java serialization treats as compatible.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class GoodsCategory implements Serializable {
	
	/**
	 * Because the UID is set explicitly, a field added later still lets older serialized objects
	 * load, with the new field taking its default; changing this number makes those saved objects
	 * unreadable.
	 */
	private static final long serialVersionUID = 121L;
	
	/**
	 * Boxed Long, so unlike the int fields it can be null; unboxing a null id into a long throws
	 * NullPointerException.
	 */
	private Long		id;
	
	/**
	 * Each trailing comment sits before its semicolon, which is on the next line; the declaration
	 * is still a single statement, so keep that semicolon when editing.
	 */
	private String		cate_id		 // "分类编号",
			;
	
	private String		cate_link;
	
	private String		cate_updated_org_id;
	
	private String		cate_title		 // "标题",
			;
	
	private String		cate_phone_img	 // "手机图标",
			;
	
	private String		cate_img		 // "图标",
			;
	
	/**
	 * The int fields read 0 when never set, so a stored 0 cannot be told apart from a missing
	 * value.
	 */
	private int			cate_scale		 // "比例",
			;
	
	private String		cate_english	 // "英文名称",
			;
	
	private String		cate_pid		 // "父",
			;
	
	private int			cate_is_highlight // "是否高亮",
			;
	
	private String		cate_keywords	 // "关键字",
			;
	
	private String		cate_name		 // "类别",
			;
	
	private int			cate_is_recommend // "是否推荐",
			;
	
	private int			cate_leve		 // "类别层级",
			;
	
	private int			cate_stick		 // "置顶",
			;
	
	private int			cate_flag		 // "是否是默认分类",
			;
	
	private String		cate_intro		 // "介绍",
			;
	
	/**
	 * This level is a String while cate_leve is an int, so comparing the two needs a conversion
	 * first.
	 */
	private String		cate_tier_leve	 // "阶级"
			;
	
	private String		cate_description	 // "描述"
			;
	
	/**
	 * Assigns all twenty values in declaration order; six are int, one is Long and thirteen are
	 * String, so swapping two adjacent String arguments still compiles but puts data in the wrong
	 * field.
	 */
	public GoodsCategory(
			Long id, String cate_id, String cate_link, String cate_updated_org_id,
			String cate_title, String cate_phone_img, String cate_img, int cate_scale,
			String cate_english, String cate_pid, int cate_is_highlight, String cate_keywords,
			String cate_name, int cate_is_recommend, int cate_leve, int cate_stick, int cate_flag, String cate_intro,
			String cate_tier_leve, String cate_description
	) {
		this.id = id;
		this.cate_id = cate_id;
		this.cate_link = cate_link;
		this.cate_updated_org_id = cate_updated_org_id;
		this.cate_title = cate_title;
		this.cate_phone_img = cate_phone_img;
		this.cate_img = cate_img;
		this.cate_scale = cate_scale;
		this.cate_english = cate_english;
		this.cate_pid = cate_pid;
		this.cate_is_highlight = cate_is_highlight;
		this.cate_keywords = cate_keywords;
		this.cate_name = cate_name;
		this.cate_is_recommend = cate_is_recommend;
		this.cate_leve = cate_leve;
		this.cate_stick = cate_stick;
		this.cate_flag = cate_flag;
		this.cate_intro = cate_intro;
		this.cate_tier_leve = cate_tier_leve;
		this.cate_description = cate_description;
	}
	
	/**
	 * Leaves every reference field null and every int at 0, so the setters are expected to fill
	 * it.
	 */
	public GoodsCategory() {}
	
	public String getCate_link() {
		return cate_link;
	}
	
	public void setCate_link(String cate_link) {
		this.cate_link = cate_link;
	}
	
	public String getCate_updated_org_id() {
		return cate_updated_org_id;
	}
	
	public void setCate_updated_org_id(String cate_updated_org_id) {
		this.cate_updated_org_id = cate_updated_org_id;
	}
	
	public String getCate_title() {
		return cate_title;
	}
	
	public void setCate_title(String cate_title) {
		this.cate_title = cate_title;
	}
	
	public String getCate_phone_img() {
		return cate_phone_img;
	}
	
	public void setCate_phone_img(String cate_phone_img) {
		this.cate_phone_img = cate_phone_img;
	}
	
	public String getCate_img() {
		return cate_img;
	}
	
	public void setCate_img(String cate_img) {
		this.cate_img = cate_img;
	}
	
	public int getCate_scale() {
		return cate_scale;
	}
	
	public void setCate_scale(int cate_scale) {
		this.cate_scale = cate_scale;
	}
	
	public String getCate_english() {
		return cate_english;
	}
	
	public void setCate_english(String cate_english) {
		this.cate_english = cate_english;
	}
	
	public String getCate_pid() {
		return cate_pid;
	}
	
	public void setCate_pid(String cate_pid) {
		this.cate_pid = cate_pid;
	}
	
	public int getCate_is_highlight() {
		return cate_is_highlight;
	}
	
	public void setCate_is_highlight(int cate_is_highlight) {
		this.cate_is_highlight = cate_is_highlight;
	}
	
	public String getCate_keywords() {
		return cate_keywords;
	}
	
	public void setCate_keywords(String cate_keywords) {
		this.cate_keywords = cate_keywords;
	}
	
	public String getCate_name() {
		return cate_name;
	}
	
	public void setCate_name(String cate_name) {
		this.cate_name = cate_name;
	}
	
	public int getCate_is_recommend() {
		return cate_is_recommend;
	}
	
	public void setCate_is_recommend(int cate_is_recommend) {
		this.cate_is_recommend = cate_is_recommend;
	}
	
	public String getCate_id() {
		return cate_id;
	}
	
	public void setCate_id(String cate_id) {
		this.cate_id = cate_id;
	}
	
	public int getCate_leve() {
		return cate_leve;
	}
	
	public void setCate_leve(int cate_leve) {
		this.cate_leve = cate_leve;
	}
	
	public int getCate_stick() {
		return cate_stick;
	}
	
	public void setCate_stick(int cate_stick) {
		this.cate_stick = cate_stick;
	}
	
	public int getCate_flag() {
		return cate_flag;
	}
	
	public void setCate_flag(int cate_flag) {
		this.cate_flag = cate_flag;
	}
	
	public String getCate_intro() {
		return cate_intro;
	}
	
	public void setCate_intro(String cate_intro) {
		this.cate_intro = cate_intro;
	}
	
	public String getCate_tier_leve() {
		return cate_tier_leve;
	}
	
	public void setCate_tier_leve(String cate_tier_leve) {
		this.cate_tier_leve = cate_tier_leve;
	}
	
	public String getCate_description() {
		return cate_description;
	}
	
	public void setCate_description(String cate_description) {
		this.cate_description = cate_description;
	}
	
	/**
	 * May return null, for example after the no-argument constructor, so check it before unboxing.
	 */
	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
}
