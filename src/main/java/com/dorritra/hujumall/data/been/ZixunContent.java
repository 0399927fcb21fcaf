/*
 * Holds one content record with text, int counters and flags, and four lists that link it to SKU
 * entries, product entries and further records of the same type. Because conList holds
 * ZixunContent objects, one instance can carry a tree of nested records. The class is
 * Serializable, and each accessor pair reads or writes one field with no checks, so lists are
 * shared rather than copied.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class ZixunContent implements Serializable{

    /**
     * int fields such as base_read_count and page_view_count read 0 when never set, so an absent
     * value and a real zero look the same.
     */
    private int base_read_count;
    private String eng_name;
    private int page_view_count;
    private String con_expand_img;
    private String cate_name;
    /**
     * consult_type, status, consult_goods and flag are bare ints with no named constants or range
     * checks here; any int is accepted.
     */
    private int consult_type;
    private String cate_eng_name;
    private int status;
    private String keyword;
    private String con_expand;
    private int consult_goods;
    /**
     * id, pid and code_id are held as String; code_pid below is the only id-like field stored as
     * int.
     */
    private String pid;
    private String tag_name;
    private String id;
    private String url;
    private String con_tag_id;
    private String title;
    private String intro;
    /**
     * content and intro hold whatever text was set, with no length limit or escaping done here.
     */
    private String content;
    private String description;
    private String cate_keyword;
    private String name;
    private String img;
    private String type;
    private String cate_title;
    private String code_id;
    private int flag;
    private int groom_type;//推荐狀態
    private int code_pid;//二级推荐状态

    /**
     * Java serialization of this object walks every non-null list, so each list implementation and
     * every CommoditySku and ProductBean element must itself be Serializable, or writeObject
     * throws NotSerializableException.
     */
    private List<CommoditySku> skuList;
    /**
     * A record can contain child records, each with its own conList, so serialization writes the
     * whole nested tree; a record that lists itself is written once and linked back rather than
     * looping.
     */
    private List<ZixunContent> conList;
    private List<ProductBean> spuList;
    /**
     * skuList and conSkuList share the element type but are separate fields; filling one leaves
     * the other null.
     */
    private List<CommoditySku> conSkuList;
    /**
     * con_expand, con_expand_pc and con_expand_app are three independent strings; nothing here
     * falls back from one to another when a value is null.
     */
    private String con_expand_pc;
    private String con_expand_app;
    private String other_name;
    private String create_time;
    private String cate_description;

    public String getCate_title() {
        return cate_title;
    }

    public void setCate_title(String cate_title) {
        this.cate_title = cate_title;
    }

    /**
     * Returns 0 when the value was never set, since an int field cannot be null.
     */
    public int getGroom_type() {
        return groom_type;
    }

    public void setGroom_type(int groom_type) {
        this.groom_type = groom_type;
    }

    /**
     * Read and written as int, unlike code_id, which is a String.
     */
    public int getCode_pid() {
        return code_pid;
    }

    public void setCode_pid(int code_pid) {
        this.code_pid = code_pid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCate_keyword() {
        return cate_keyword;
    }

    public void setCate_keyword(String cate_keyword) {
        this.cate_keyword = cate_keyword;
    }

    public String getCode_id() {
        return code_id;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCon_expand_app() {
        return con_expand_app;
    }

    public void setCon_expand_app(String con_expand_app) {
        this.con_expand_app = con_expand_app;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCon_tag_id() {
        return con_tag_id;
    }

    public void setCon_tag_id(String con_tag_id) {
        this.con_tag_id = con_tag_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBase_read_count() {
        return base_read_count;
    }

    public void setBase_read_count(int base_read_count) {
        this.base_read_count = base_read_count;
    }

    public String getEng_name() {
        return eng_name;
    }

    public void setEng_name(String eng_name) {
        this.eng_name = eng_name;
    }

    public int getPage_view_count() {
        return page_view_count;
    }

    public void setPage_view_count(int page_view_count) {
        this.page_view_count = page_view_count;
    }

    public String getCon_expand_img() {
        return con_expand_img;
    }

    public void setCon_expand_img(String con_expand_img) {
        this.con_expand_img = con_expand_img;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public int getConsult_type() {
        return consult_type;
    }

    public void setConsult_type(int consult_type) {
        this.consult_type = consult_type;
    }

    public String getCate_eng_name() {
        return cate_eng_name;
    }

    public void setCate_eng_name(String cate_eng_name) {
        this.cate_eng_name = cate_eng_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCon_expand() {
        return con_expand;
    }

    public void setCon_expand(String con_expand) {
        this.con_expand = con_expand;
    }

    public int getConsult_goods() {
        return consult_goods;
    }

    public void setConsult_goods(int consult_goods) {
        this.consult_goods = consult_goods;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getCon_expand_pc() {
        return con_expand_pc;
    }

    public void setCon_expand_pc(String con_expand_pc) {
        this.con_expand_pc = con_expand_pc;
    }

    public String getOther_name() {
        return other_name;
    }

    public void setOther_name(String other_name) {
        this.other_name = other_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCate_description() {
        return cate_description;
    }

    public void setCate_description(String cate_description) {
        this.cate_description = cate_description;
    }

    /**
     * Returns the stored list itself, not a copy: adding or removing items through it changes this
     * record. The result is null until setSkuList runs.
     */
    public List<CommoditySku> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<CommoditySku> skuList) {
        this.skuList = skuList;
    }

    /**
     * May be null or empty; code walking nested records must stop there, since this class puts no
     * bound on depth.
     */
    public List<ZixunContent> getConList() {
        return conList;
    }

    public void setConList(List<ZixunContent> conList) {
        this.conList = conList;
    }

    /**
     * Same sharing rule as the other list getters: the caller receives this record's own list.
     */
    public List<ProductBean> getSpuList() {
        return spuList;
    }

    public void setSpuList(List<ProductBean> spuList) {
        this.spuList = spuList;
    }

    public List<CommoditySku> getConSkuList() {
        return conSkuList;
    }

    /**
     * Stores the given reference directly, so later changes the caller makes to that list show up
     * here.
     */
    public void setConSkuList(List<CommoditySku> conSkuList) {
        this.conSkuList = conSkuList;
    }
}
