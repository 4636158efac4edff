package com.norbevan.zhixin.module.questionanswer.credittest.credit.model;

/**
 * One entry of the user's score summary. The credit and points screens ask for the list but read
 * no field of it, so none is mapped here.
 */
public class CreditActivityData {
}
