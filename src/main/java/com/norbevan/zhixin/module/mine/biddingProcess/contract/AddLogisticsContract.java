package com.norbevan.zhixin.module.mine.biddingProcess.contract;

/**
 * <p>功能描述：物流信息录入 契约接口</p>
 */
public interface AddLogisticsContract {

}
