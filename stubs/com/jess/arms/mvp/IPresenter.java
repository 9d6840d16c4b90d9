// Stand-in for MVPArms (com.jess.arms), which no registry here serves: a presenter's lifecycle.
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
