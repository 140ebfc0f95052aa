package com.solnotor.zhaonimei.pay;

/** * 支付参数接口 * 所有支付方式的参数对象都需要实现此接口 */
public interface PayParams {
    // 标记接口，无需定义具体方法
}
