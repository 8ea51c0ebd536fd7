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
     * 房子总价(万元)
     */
    public double principal;


    /**
     * 贷款年限
     */
    public int type;


    /**
     * 按揭成数, 如 0.7
     */
    public float rate;


    /**
     * 月还款额
     */
    public double monthlyPayment;


    /**
     * 商业贷款利率(%)
     */
    public double totalInterest;

    /**
     * 首付款
     */
    public double downPayment;


    /**
     * 公积金贷款利率(%)
     */
    public double tax;


    /**
     * 贷款类型: 1 商业, 2 公积金, 3 组合
     */
    public int years;


    /**
     * 备注
     */
    public String note;

    /**
     * 商业贷款金额(万元)
     */
    public double commercialAmount;

    /**
     * 公积金贷款金额(万元)
     */
    public double fundAmount;

}
