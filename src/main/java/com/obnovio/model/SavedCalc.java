package com.obnovio.model;

import java.io.Serializable;

/**
 * 房贷计算数据类
 */
public class SavedCalc implements Serializable {

    /**
     * 名称
     */
    public String name;

    /**
     * 贷款总金额
     */
    public double principal;


    /**
     * 划款类型
     */
    public int type;


    /**
     * 利率
     */
    public float rate;


    /**
     * 月还款额
     */
    public double monthlyPayment;


    /**
     * 总利息
     */
    public double totalInterest;

    /**
     * 首付款
     */
    public double downPayment;


    /**
     * 税率
     */
    public double tax;


    /**
     * 贷款年限
     */
    public int years;


    /**
     * 备注
     */
    public String note;

}
