// Stand-in for MVPArms (com.jess.arms), which no registry here serves: the model side of an MVP pair.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
