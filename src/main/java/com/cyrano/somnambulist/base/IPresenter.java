package com.cyrano.somnambulist.base;

/**
 * MVP 中 Presenter 的基础接口。
 */
public interface IPresenter<V extends IBaseView> {

    /**
     * 关联View
     */
    void attachView(V view);

    /**
     * 解除关联
     */
    void detachView();
}
