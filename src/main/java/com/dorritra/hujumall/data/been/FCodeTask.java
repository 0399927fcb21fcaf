/*
 * Holds one invitation-code task as plain values: an id, name, icon, rule text, a point reward, a
 * limit and three yes/no flags, each kept as a String behind a getter and setter pair. Nothing is
 * parsed or checked here, so numbers and flags stay text that callers must convert, and a field
 * never set reads as null. It implements Serializable with no serialVersionUID, so the runtime
 * derives one from the class shape, and adding or removing a field stops earlier saved instances
 * from being read back.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 邀请码任务
 */
public class FCodeTask implements Serializable{

    private String itask_id; // 任务id
    private String itask_astrict_num; // 限制数量
    private String itask_code_type; // 邀请码类型
    private String itask_img; // 任务图标
    /**
     * The reward is text, so arithmetic needs a parse first; a null or non-numeric value fails at
     * that parse, not when it is set.
     */
    private String itask_integral_num; // 积分奖励数量
    /**
     * All three flags are stored as raw strings with no conversion, so callers compare the text
     * itself.
     */
    private String itask_is_fcode; // 是否需要邀请码
    private String itask_is_finish; // 用户是否完成
    private String itask_is_repetition; // 是否可重复
    private String itask_name; // 任务名称
    private String itask_rule_explain; // 规则说明

    public String getItask_id() {
        return itask_id;
    }

    public void setItask_id(String itask_id) {
        this.itask_id = itask_id;
    }

    public String getItask_astrict_num() {
        return itask_astrict_num;
    }

    public void setItask_astrict_num(String itask_astrict_num) {
        this.itask_astrict_num = itask_astrict_num;
    }

    public String getItask_code_type() {
        return itask_code_type;
    }

    public void setItask_code_type(String itask_code_type) {
        this.itask_code_type = itask_code_type;
    }

    public String getItask_img() {
        return itask_img;
    }

    public void setItask_img(String itask_img) {
        this.itask_img = itask_img;
    }

    public String getItask_integral_num() {
        return itask_integral_num;
    }

    public void setItask_integral_num(String itask_integral_num) {
        this.itask_integral_num = itask_integral_num;
    }

    public String getItask_is_fcode() {
        return itask_is_fcode;
    }

    public void setItask_is_fcode(String itask_is_fcode) {
        this.itask_is_fcode = itask_is_fcode;
    }

    public String getItask_is_finish() {
        return itask_is_finish;
    }

    public void setItask_is_finish(String itask_is_finish) {
        this.itask_is_finish = itask_is_finish;
    }

    public String getItask_is_repetition() {
        return itask_is_repetition;
    }

    public void setItask_is_repetition(String itask_is_repetition) {
        this.itask_is_repetition = itask_is_repetition;
    }

    public String getItask_name() {
        return itask_name;
    }

    public void setItask_name(String itask_name) {
        this.itask_name = itask_name;
    }

    public String getItask_rule_explain() {
        return itask_rule_explain;
    }

    public void setItask_rule_explain(String itask_rule_explain) {
        this.itask_rule_explain = itask_rule_explain;
    }
}
