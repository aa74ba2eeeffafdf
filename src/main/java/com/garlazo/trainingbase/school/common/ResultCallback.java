package com.garlazo.trainingbase.school.common;

/**
 * 对给定操作成功或失败时的回调接口.
 */
public interface ResultCallback<Result> {

    /**
     * 操作成功时的回调.
     *
     * @param result 结果
     */
    void onSuccess(Result result);

    /**
     * 操作失败时的回调.
     *
     * @param errorCode 错误码
     */
    void onFail(int errorCode);

}
