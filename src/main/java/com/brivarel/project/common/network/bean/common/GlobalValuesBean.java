/*
 * Keeps one process-wide GlobalDisposeBean, which stays null until setGlobalDisposeModel is
 * called.
 */
package com.brivarel.project.common.network.bean.common;

public class GlobalValuesBean {

    private static GlobalValuesBean mInstance;

    private GlobalDisposeBean globalDisposeModel;

    /**
     * Checks for null, then locks the class and checks again, so two callers that both pass the
     * first check still create only one instance.
     */
    public static GlobalValuesBean getInstance() {
        if (mInstance == null) {
            synchronized (GlobalValuesBean.class) {
                if (mInstance == null) {
                    mInstance = new GlobalValuesBean();
                }
            }
        }
        return mInstance;
    }

    public void setGlobalDisposeModel(GlobalDisposeBean globalDisposeModel) {
        this.globalDisposeModel = globalDisposeModel;
    }

    public GlobalDisposeBean getGlobalDisposeModel() {
        return this.globalDisposeModel;
    }
}
