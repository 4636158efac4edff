package com.norbevan.zhixin.module.questionanswer.credittest.credit.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.contract.CreditContract;

import io.reactivex.Observable;

/**
 * 学分/积分明细的Model：分页查询积分流水（api/integralflow/getIntegralFlow.do）。
 */
public class CreditModel implements CreditContract.ICreditModel {

    /**
     * Holds no state, so each call gives an independent instance.
     */
    public static CreditModel newInstance() {
        return new CreditModel();
    }

    /**
     * The fragments pass the flow kind (1 积分, 2 学分), the page number, the page size and the
     * direction (null 全部, 1 使用, 2 获取) in this order, which is the order of the API fields.
     */
    @Override
    public Observable<BaseResponse<BasePage<CreditFragmentData>>> getSubjectTypeByNumber(int indexs, int pageNo, int pageSize, Integer entryExit) {
        // entryExit stays an Integer so that null can stand for 全部. A plain int would force a
        // direction on every request.
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getCreaitAllList(indexs, pageNo, pageSize, entryExit);
    }
}
